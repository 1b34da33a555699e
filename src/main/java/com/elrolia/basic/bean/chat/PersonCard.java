package com.elrolia.basic.bean.chat;

import java.io.Serializable;

/**
 * A contact card sent in a chat.
 */
public class PersonCard implements Serializable {
    public String id;
    public String name;
    /**
     * headPicUrl may be null. Nothing here supplies a default picture.
     */
    public String headPicUrl;
    /**
     * uniqueNumber is text, not a number, so leading zeros and its exact form are kept.
     */
    public String uniqueNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUniqueNumber() {
        return uniqueNumber;
    }

    public void setUniqueNumber(String uniqueNumber) {
        this.uniqueNumber = uniqueNumber;
    }
}
