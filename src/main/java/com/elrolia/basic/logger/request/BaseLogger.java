/*
 * Wraps a list of LoggerBean log entries in its public text field as a request bean that extends
 * BaseRequestBean.
 */
package com.elrolia.basic.logger.request;

import com.elrolia.basic.base.BaseRequestBean;

import java.util.List;

public class BaseLogger extends BaseRequestBean {
    public List<LoggerBean> text;

    public BaseLogger(List<LoggerBean> text) {
        this.text = text;
    }
}
