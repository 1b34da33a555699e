package com.elrolia.basic.bean.appsetting;

import java.io.Serializable;

/**
 * One menstrual reminder: which (type), on or off, how many days before, at what time.
 */
public class MenstrualRemindSetting implements Serializable {
    /**
     * type picks which reminder this is. Its values are not checked here.
     */
    public int type;
    public boolean open;
    public int days;
    /**
     * time is text, not a number, so its format is whatever the writer stored.
     */
    public String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
