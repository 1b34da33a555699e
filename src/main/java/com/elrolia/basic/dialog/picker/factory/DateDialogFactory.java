/*
 * Turns an int type code into a ready-built EventDialogOfcsrq. Each branch configures a new
 * Builder with a millisecond range, the caller's localTime as the starting selection, the caller's
 * listener, and flags for heading, week display, hidden day or month columns and titles. Upper
 * bounds are either the fixed maxMill or System.currentTimeMillis() read when getDialog runs, so a
 * dialog built earlier keeps the moment of its creation as its limit. Codes outside the eight
 * constants yield null.
 */
package com.elrolia.basic.dialog.picker.factory;

import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;

public class DateDialogFactory {
    /**
     * Type codes 0 to 7 understood by getDialog; each name's number is one above its value, so
     * EVENT_DOUBLE_DIALOG_DATE5 is 4.
     */
    public static final int EVENT_DOUBLE_DIALOG_DATE1 = 0;
    public static final int EVENT_DOUBLE_DIALOG_DATE2 = 1;
    public static final int EVENT_DOUBLE_DIALOG_DATE3 = 2;
    public static final int EVENT_DOUBLE_DIALOG_DATE4 = 3;
    public static final int EVENT_DOUBLE_DIALOG_DATE5 = 4;
    public static final int EVENT_DOUBLE_DIALOG_DATE6 = 5;
    public static final int EVENT_DOUBLE_DIALOG_DATE7 = 6;
    //选择年份
    public static final int EVENT_DOUBLE_DIALOG_DATE8 = 7;

    /**
     * Shared epoch-millisecond bounds for the branches that don't pass literal ones; minMill is
     * negative, so it lies before the Unix epoch.
     */
    static long  maxMill= 2526445657000L;
    static long  minMill= -2206425600000L;

    /**
     * Branches test DATE5, 1, 2, 3, 7, 4, 6 and 8 in that order; the values are distinct, so the
     * order does not change the result, and a new dialog is built on every call.
     */
    public static EventDialogOfcsrq getDialog(int type,long  localTime, OnLunarDateSetListener mDateSetListener) {
            if(type==EVENT_DOUBLE_DIALOG_DATE5){
                // DATE5 and DATE2 share the same range capped at the current time and differ only
                // in the value passed to setShowYearOrBorthday.
                return   new EventDialogOfcsrq.Builder()
                    .setMinMillseconds(minMill)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setShowYearOrBorthday(false)
                    .setCurrentMillseconds(localTime)
                    .setOnLunarDateSetListener(mDateSetListener)
                    .build();
        }else if(type==EVENT_DOUBLE_DIALOG_DATE1){
            return  new EventDialogOfcsrq.Builder()
                    .setMinMillseconds(minMill)
                    .setMaxMillseconds(maxMill)
                    .setShowYearOrBorthday(false)
                    .setCurrentMillseconds(localTime)
                    .setOnLunarDateSetListener(mDateSetListener)
                    .build();
        }else if(type==EVENT_DOUBLE_DIALOG_DATE2){
                //出生日期
                return   new EventDialogOfcsrq.Builder()
                        .setMinMillseconds(minMill)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setShowYearOrBorthday(true)
                        .setOnLunarDateSetListener(mDateSetListener).setCurrentMillseconds(localTime)
                        .build();
        }else if(type==EVENT_DOUBLE_DIALOG_DATE3){
           return     new EventDialogOfcsrq.Builder()
                    .setMinMillseconds(minMill)
                    .setMaxMillseconds(maxMill)
                    .setOnLunarDateSetListener(mDateSetListener).title("开始日期")
                    .setHeadView(false).setShowWeek(true).setCurrentMillseconds(localTime)
                    .build();
        }else if (type==EVENT_DOUBLE_DIALOG_DATE7){
                // DATE7 hides the day column and DATE8 also hides the month, both using the same
                // literal lower bound as DATE6.
                return     new EventDialogOfcsrq.Builder()
                        .setMinMillseconds(1420041600000L)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setOnLunarDateSetListener(mDateSetListener).title("选择月份")
                        .setHeadView(false).setShowWeek(false).setHideDay(true).setCurrentMillseconds(localTime)
                        .build();
            }else if(type==EVENT_DOUBLE_DIALOG_DATE4) {
            // DATE4 and DATE6 finish with build1() and build2() rather than build(), so those two
            // dialogs come from separate Builder methods.
            return    new EventDialogOfcsrq.Builder()
                        .setMinMillseconds(1484116057000L)
                        .setMaxMillseconds(maxMill)
                        .setShowYearOrBorthday(false)
                        .setOnLunarDateSetListener(mDateSetListener).setCurrentMillseconds(localTime).setShowWeek(true).setHeadView(true)
                       .build1();
        }else if(type==EVENT_DOUBLE_DIALOG_DATE6) {
             return     new EventDialogOfcsrq.Builder()
                     .setMinMillseconds(1420041600000L)
                     .setMaxMillseconds(System.currentTimeMillis())
                     .setShowYearOrBorthday(false)
                     .setOnLunarDateSetListener(mDateSetListener).setCurrentMillseconds(localTime).setShowWeek(true).setHeadView(true)
                     .build2();
        }else if(type==EVENT_DOUBLE_DIALOG_DATE8){
                return     new EventDialogOfcsrq.Builder()
                        .setMinMillseconds(1420041600000L)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setOnLunarDateSetListener(mDateSetListener).title("选择年份")
                        .setHeadView(false).setShowWeek(false).setHideDay(true).setHideMonth(true).setCurrentMillseconds(localTime)
                        .build();
            }
        // Any other code, such as 8 or -1, returns null, so callers must check the result before
        // showing a dialog.
        return null;
    }
}
