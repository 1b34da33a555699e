package com.elrolia.basic.bean.smart;

import com.elrolia.basic.bean.request.BaseMqttRequestBean;

/**
 * des:智能陪伴主页面请求实体类
 */
public class McSmartRequest extends BaseMqttRequestBean {
    /**
     * Public fields are serialized directly as the request body, so renaming them changes the wire
     * format.
     */
    public String content;
    /**
     * Identifies the client the user is on; the values are defined by the server.
     */
    public int source;
    public String intent;
    public String bookId;

    /**
     * Only filled when entry comes from a bank card bookkeeping detail page; the shorter
     * constructors leave it and bookId null.
     */
    public String bankClientUuid;
    /**
     *
     * @param content 用户说的话
     * @param identify 标识位msgId
     * @param source 用户所在客户端
     */
    public McSmartRequest(String content, String identify, int source) {
        this.content = content;
        this.identify = identify;
        this.source = source;
    }

    /**
     * @param content 用户说的话
     * @param identify 标识位msgId
     * @param source 用户所在客户端
     * @param intent 传递参数表示意图
     */
    public McSmartRequest(String content, String identify, int source, String intent) {
        this.content = content;
        this.identify = identify;
        this.source = source;
        this.intent = intent;
    }

    /**
     * @param content 用户说的话
     * @param identify 标识位msgId
     * @param source 用户所在客户端
     * @param intent 传递参数表示意图
     * @param bookId 记账本id
     * @param bankClientUuid 如果用户是从银行卡记账详情页面点进来的，则需要传上来银行卡的clientUuid
     */
    public McSmartRequest(String content, String identify, int source, String intent,String bookId,String bankClientUuid) {
        // Full form used for bookkeeping from a specific book or bank card context.
        this.content = content;
        this.identify = identify;
        this.source = source;
        this.intent = intent;
        this.bookId = bookId;
        this.bankClientUuid = bankClientUuid;
    }
}
