package com.elrolia.basic.bean.smart;

import java.io.Serializable;

/**
 * A follow-up action offered under a smart answer.
 */
public class TipsMenu implements Serializable {
    /**
     * name is the label. content is text whose meaning depends on type, which is not checked here.
     */
    public String name;
    public int type;
    public String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
