package com.elrolia.basic.bean.superbell;

import java.io.Serializable;

/**
 * A super bell setting: name, volume (0-100), vibration and whether it rings all day.
 */
public class SuperBellTimeBean implements Serializable {
    public String name;
    /**
     * volume is a double here but an int in TempVolume and a long in WifiInfo. Casting drops the
     * fraction: 55.5 becomes 55.
     */
    public double volume;
    /**
     * isVibration is an int flag, unlike allDay and select, which are booleans.
     */
    public int isVibration;
    public boolean allDay;
    public boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getIsVibration() {
        return isVibration;
    }

    public void setIsVibration(int isVibration) {
        this.isVibration = isVibration;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
