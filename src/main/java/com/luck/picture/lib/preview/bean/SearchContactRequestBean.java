/*
 * Request bean with three values, infoKey, nameAlias and an int channel, added on top of whatever
 * BaseRequestBean already carries. Each field is only set and read through plain accessors;
 * nothing is checked or defaulted here.
 */
package com.luck.picture.lib.preview.bean;

import com.elrolia.basic.base.BaseRequestBean;

public class SearchContactRequestBean extends BaseRequestBean {
    private String infoKey;
    private int reqChannel;//查询渠道
    private String nameAlias;

    public String getInfoKey() {
        return infoKey;
    }

    public void setInfoKey(String infoKey) {
        this.infoKey = infoKey;
    }

    public int getReqChannel() {
        return reqChannel;
    }

    public void setReqChannel(int reqChannel) {
        this.reqChannel = reqChannel;
    }

    public String getNameAlias() {
        return nameAlias;
    }

    public void setNameAlias(String nameAlias) {
        this.nameAlias = nameAlias;
    }
}
