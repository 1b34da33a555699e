/*
 * Request body giving width and height as strings, not numbers, both set by the constructor.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestQrCodeBean extends BaseRequestBean {
    public String width;
    public String height;

    public RequestQrCodeBean(String width, String height) {
        this.width = width;
        this.height = height;
    }
}
