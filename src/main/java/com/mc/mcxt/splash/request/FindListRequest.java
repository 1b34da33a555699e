/*
 * Request bean carrying one public field, lastUpdateDate, taken from the constructor argument.
 */
package com.mc.mcxt.splash.request;

import com.elrolia.basic.base.BaseRequestBean;

public class FindListRequest extends BaseRequestBean {
    public String lastUpdateDate;

    public FindListRequest(String content) {
        lastUpdateDate = content;
    }
}
