package cn.mc.module.event.bean;

/**
 * A date label with a selection flag, listed by DateMothAdapter and DateYearAdapter.
 */
public class DateSelectBean {
    /**
     * Only the selection flag can change; the date is fixed when the bean is made.
     */
    private boolean isSelected;
    private String date;

    public DateSelectBean(boolean isSelected, String date) {
        this.isSelected = isSelected;
        this.date = date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDate() {
        return date;
    }
}
