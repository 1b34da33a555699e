/*
 * Shared base for the news details, holding the id, data type, subtype, new label, read state,
 * source and remind time.
 */
package com.elrolia.basic.bean.news;

public class NewsDetailBase {
    public long detailId;

    public int responseDataType;

    public int subType;

    public boolean isNewLabel;

    /**
     * 读取状态 未读0 已读1
     */
    public int readStatus;

    /**
     * 消息来源 订阅1
     */
    public int readType;

    public long remindTime;
}
