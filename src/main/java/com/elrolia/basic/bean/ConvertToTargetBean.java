/*
 * A request body that adds a single notice message text to the base request fields.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseRequestBean;

public class ConvertToTargetBean extends BaseRequestBean {
    public String noticeMsg;
}
