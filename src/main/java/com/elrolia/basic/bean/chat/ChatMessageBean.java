package com.elrolia.basic.bean.chat;

import java.io.Serializable;
import java.util.List;

/**
 * A page of chat messages from the server.
 */
public class ChatMessageBean implements Serializable {
    /**
     * 1 when more pages follow.
     */
    public int has;
    public long lastUpdateTime;
    /**
     * Messages of this page. The list is null until the response fills it, so check before
     * iterating.
     */
    public List<RevicerMessageBean> rows;

    /**
     * One message as the server keeps it.
     */
    public static class RevicerMessageBean implements Serializable {
        public long id;
        /**
         * clientMsgId is the only field with a getter, so tools that go by accessors see just this
         * one.
         */
        public String clientMsgId;
        public int conversationType;
        public int type;
        public String from;
        public String to;
        public String payload;
        public String digest;
        /**
         * Send status as text ("5" failed; for scheduled messages non-"0" means deleted).
         */
        public String status;
        public long createTime;
        /**
         * When a scheduled message goes out, and whether that time was picked as a lunar date.
         */
        public long time;
        public int lunar;

        public String getClientMsgId() {
            return clientMsgId;
        }
    }
}
