package com.elrolia.basic.bean.chat;

import java.io.Serializable;

/**
 * A friend invitation.
 */
public class ChatInvitationBean implements Serializable {
    public String id;
    /**
     * requestId has no getter or setter, so tools that go by bean accessors skip it. Read the
     * field directly.
     */
    public long requestId;
    /**
     * uniqueId, uniqueNumber, name and headPicUrl are the same fields PersonCard carries for a
     * user.
     */
    public String uniqueId;
    public String uniqueNumber;
    public String name;
    public String headPicUrl;
    public int status;
    public long lastTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUniqueNumber() {
        return uniqueNumber;
    }

    public void setUniqueNumber(String uniqueNumber) {
        this.uniqueNumber = uniqueNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
