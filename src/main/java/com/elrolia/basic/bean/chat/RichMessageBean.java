/*
 * Serializable image-and-text message payload that ConversationBean carries in its richMessageBean
 * field. Every field is private and reached only through its plain getter/setter pair, which
 * stores values as given without checks, so unset strings stay null and unset ints stay 0.
 */
package com.elrolia.basic.bean.chat;

import java.io.Serializable;

/**
 * 本地图文
 */

public class RichMessageBean implements Serializable {
    private String title;
    /**
     * Spelled descrition throughout, including getDescrition/setDescrition; renaming the field
     * changes the Java-serialized form.
     */
    private String descrition;
    private String jumpUrl;
    private int customerId;
    private int type;
    private String thumbImg;
    private String imageLink;
    /**
     * Pairs with isGroupSending, where 1 marks a group send, the same convention
     * MediaBean.isGroupSending uses. Nothing here requires the id to be set when the flag is 1.
     */
    private int groupSendingId;   // 群发id
    private int isGroupSending  ; // 1群发


    public int getGroupSendingId() {
        return groupSendingId;
    }

    public void setGroupSendingId(int groupSendingId) {
        this.groupSendingId = groupSendingId;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getDescrition() {
        return descrition;
    }

    public void setDescrition(String descrition) {
        this.descrition = descrition;
    }
    public int getIsGroupSending() {
        return isGroupSending;
    }

    public void setIsGroupSending(int isGroupSending) {
        this.isGroupSending = isGroupSending;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
