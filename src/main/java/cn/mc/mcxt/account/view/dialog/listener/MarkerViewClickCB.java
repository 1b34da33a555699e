package cn.mc.mcxt.account.view.dialog.listener;

/**
 * Told when the marker of a line chart is tapped: the day it marks and the trade type (expense
 * or income) of the line.
 */
public interface MarkerViewClickCB {
    /**
     * type tells the expense line from the income line.
     */
    void onMarkerViewClick(int day, int type);
}
