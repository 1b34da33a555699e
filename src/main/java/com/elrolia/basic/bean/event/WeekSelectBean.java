/*
 * Holds one week label with selected, enable and group flags; setSelected and setWeek return this
 * so calls can be chained, while setEnable and setGroup return void.
 */
package com.elrolia.basic.bean.event;

public class WeekSelectBean  {
    private boolean isSelected;
    private String week;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    private boolean enable;

    public WeekSelectBean(boolean isSelected, String week) {
        this.isSelected = isSelected;
        this.week = week;
    }

    /**
     * The (String, boolean) parameter order tells it apart from the (boolean, String) constructor;
     * it leaves isSelected false.
     */
    public WeekSelectBean(String week, boolean isGroup) {
        this.week = week;
        this.isGroup = isGroup;
    }

    private boolean isGroup;

    public WeekSelectBean() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public WeekSelectBean setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public String getWeek() {
        return week;
    }

    public WeekSelectBean setWeek(String week) {
        this.week = week;
        return this;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Prints only isSelected and week; enable and isGroup are left out of the string.
     */
    @Override
    public String toString() {
        return "WeekSelectBean{" +
                "isSelected=" + isSelected +
                ", week='" + week + '\'' +
                '}';
    }
}
