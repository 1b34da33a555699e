package com.elrolia.basic.bean.superbell;

import java.io.Serializable;

/**
 * A time choice of the super bell list.
 */
public class SelectSuperBellTime implements Serializable {
    /**
     * time is kept as text, so entries compare by string equality, not by clock value.
     */
    public String time;
    public boolean select;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
