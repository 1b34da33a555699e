package com.elrolia.basic.bean;

import java.io.Serializable;

/**
 * A hint text suggested under the voice input.
 */
public class SmartHintText implements Serializable {
    public int id;
    public String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
