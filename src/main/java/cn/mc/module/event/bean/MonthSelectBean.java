/*
 * Pairs a month string with a selected flag; the constructor sets both, setSelected changes the
 * flag later, and toString prints both, e.g. MonthSelectBean{isSelected=true, month='m'} for month
 * m.
 */
package cn.mc.module.event.bean;

public class MonthSelectBean {
    private boolean isSelected;
    private String month;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public MonthSelectBean(boolean isSelected, String month) {
        this.isSelected = isSelected;
        this.month = month;
    }

    @Override
    public String toString() {
        return "MonthSelectBean{" +
                "isSelected=" + isSelected +
                ", month='" + month + '\'' +
                '}';
    }
}
