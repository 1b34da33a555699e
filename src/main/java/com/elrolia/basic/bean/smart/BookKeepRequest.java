/*
 * Holds a bookkeeping voice-input text and an optional module name as public fields, added to the
 * shared base request bean.
 */
package com.elrolia.basic.bean.smart;

import com.elrolia.basic.base.BaseRequestBean;

public class BookKeepRequest extends BaseRequestBean {
    public String content;
    public String request_module;
    /**
     * @param content 记账相关的语音输入内容
     * @param request_module 记账内容如果用户指定了模块名，则必填
     */
    public BookKeepRequest(String content, String request_module) {
        this.content = content;
        this.request_module = request_module;
    }

}
