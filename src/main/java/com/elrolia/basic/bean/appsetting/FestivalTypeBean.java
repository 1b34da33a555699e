package com.elrolia.basic.bean.appsetting;

import java.io.Serializable;

/**
 * A festival type the calendar shows or hides.
 */
public class FestivalTypeBean implements Serializable {
    public int id;
    public String name;
    /**
     * True when this festival type is ticked in the list. It is false in a new instance.
     */
    public boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
