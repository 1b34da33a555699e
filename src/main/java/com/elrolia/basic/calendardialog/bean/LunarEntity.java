package com.elrolia.basic.calendardialog.bean;

/**
 * A lunar date; month is 1-12 and isleap marks the leap month that follows an ordinary one.
 */
public class LunarEntity {
    public boolean isleap;
    public int lunarDay;
    public int lunarMonth;
    public int lunarYear;

    public LunarEntity() {
    }

    public LunarEntity(boolean isleap, int lunarDay, int lunarMonth, int lunarYear) {
        this.isleap = isleap;
        this.lunarDay = lunarDay;
        this.lunarMonth = lunarMonth;
        this.lunarYear = lunarYear;
    }

    @Override
    public String toString() {
        return lunarYear + "-" + (isleap ? "闰" : "") + lunarMonth + "-" + lunarDay;
    }
}
