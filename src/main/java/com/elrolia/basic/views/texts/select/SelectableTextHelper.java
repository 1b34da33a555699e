package com.elrolia.basic.views.texts.select;

/**
 * Knows whether the user is selecting text in a text view right now, so a tap meant for the
 * selection is not taken as a tap on a link.
 */
public class SelectableTextHelper {

    /**
     * One static flag for the whole process; the last text view to report wins.
     */
    private static boolean sShow;

    /**
     * Set by a text view when a selection appears (true) or goes (false).
     */
    public static void setShow(boolean show) {
        sShow = show;
    }

    public static boolean isShow() {
        return sShow;
    }
}
