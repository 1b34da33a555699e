package cn.mc.mcxt.account.view.dialog.listener;

/**
 * Told which slice of the pie chart was tapped: its marker text, its category id and its value.
 */
public interface ClickBack {
    /**
     * The arguments come in this order: marker text, category id, slice value.
     */
    void returnData(String getmMarker, String categoryId, double getmValue);
}
