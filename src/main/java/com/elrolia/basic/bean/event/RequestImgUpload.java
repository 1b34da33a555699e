package com.elrolia.basic.bean.event;

import com.elrolia.basic.base.BaseRequestBean;

import java.io.Serializable;

/**
 * Upload of an event icon as Base64.
 */
public class RequestImgUpload extends BaseRequestBean implements Serializable {
    /**
     * The image bytes as Base64 text, with four characters for every three bytes: 300 bytes become
     * 400 characters.
     */
    public String base64;

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public RequestImgUpload(String base64) {
        this.base64 = base64;
    }
}
