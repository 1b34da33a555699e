/*
 * Holds one bookkeeping category as a Serializable bean whose public fields also have plain
 * getters and setters, with no checks in any of them.
 */
package com.elrolia.basic.base;

import java.io.Serializable;

/**
 * A bookkeeping category of the income or payout icon list.
 */
public class AccountBean implements Serializable {
    /**
     * The fields are public, so callers may write them directly; the getters and setters read and
     * write these same fields.
     */
    public String id;
    public String name;
    public String icon;
    /**
     * Defaults to 0 until set, and setType accepts any int.
     */
    public int type;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
