/*
 * Adds a public iconUrl string to the fields inherited from BaseResultBean.
 */
package com.elrolia.basic.bean.event;

import com.elrolia.basic.base.BaseResultBean;

public class UploadImgResult extends BaseResultBean {
    public String iconUrl;
}
