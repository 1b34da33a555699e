package com.elrolia.basic.bean.chat;

import java.io.Serializable;

/**
 * Payload of a text chat message.
 */
public class MessageTextBean implements Serializable {
    public String clientMsgId;
    public int type;
    /**
     * text and originalText have no accessors, so only code that reads fields sees them.
     */
    public String text;
    public String originalText;

    public String getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
