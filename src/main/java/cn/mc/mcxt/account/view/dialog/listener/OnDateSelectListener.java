package cn.mc.mcxt.account.view.dialog.listener;

/**
 * Told what SelectYearAndMonthDialog picked: the text shown for it, its time in milliseconds, and
 * whether a month (true) or a whole year (false) was chosen.
 */
public interface OnDateSelectListener {
    /**
     * currentClickTimeInterval is in milliseconds. isMonth false means a whole year.
     */
    void onSelectChange(String selectTimeString, long currentClickTimeInterval, boolean isMonth);
}
