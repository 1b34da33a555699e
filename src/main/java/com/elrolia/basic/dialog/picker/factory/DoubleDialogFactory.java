/*
 * Creates a new BaseDoubleColumnDialog subclass for a type code, one instance per call, so no
 * dialog is shared between callers. getDiaLoig covers the codes whose dialogs take no arguments,
 * while the DoubleColumnDialogjssj dialog needs three time strings and is created only through
 * getTimeDiaLoig.
 */
package com.elrolia.basic.dialog.picker.factory;

import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogWeek;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogjgsj;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogjssj;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogjxtx;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogkssj;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogtxsj;

public class DoubleDialogFactory {
    /**
     * Codes 0 to 5 accepted by getDiaLoig.
     */
    public static final int EVENT_DOUBLE_DIALOG_JGSJ = 0;
    public static final int EVENT_DOUBLE_DIALOG_JXTX = 1;
    public static final int EVENT_DOUBLE_DIALOG_KSSJ = 2;
    public static final int EVENT_DOUBLE_DIALOG_JSSJ = 3;
    public static final int EVENT_DOUBLE_DIALOG_TXSJ = 4;
    public static final int EVENT_DOUBLE_DIALOG_WEEK = 5;

    /**
     * Returns null both for EVENT_DOUBLE_DIALOG_JSSJ, whose branch is empty, and for any code
     * outside 0 to 5.
     */
    public static BaseDoubleColumnDialog getDiaLoig(int type) {
        if (type == EVENT_DOUBLE_DIALOG_JGSJ) {
            return new DoubleColumnDialogjgsj();
        } else if (type == EVENT_DOUBLE_DIALOG_JXTX) {
            return new DoubleColumnDialogjxtx();
        } else if (type == EVENT_DOUBLE_DIALOG_KSSJ) {
            return new DoubleColumnDialogkssj();
        } else if (type == EVENT_DOUBLE_DIALOG_JSSJ) {
            // needs start/end/current times, see getTimeDiaLoig
        } else if (type == EVENT_DOUBLE_DIALOG_TXSJ) {
            return new DoubleColumnDialogtxsj();
        } else if (type == EVENT_DOUBLE_DIALOG_WEEK) {
            return new DoubleColumnDialogWeek();
        }
        return null;
    }

    /**
     * The three strings go to the DoubleColumnDialogjssj constructor unchanged; their expected
     * format is set by that class.
     */
    public static BaseDoubleColumnDialog getTimeDiaLoig(String startTime , String endTime, String thisTime) {

        return new DoubleColumnDialogjssj(startTime,endTime,thisTime);
    }

}
