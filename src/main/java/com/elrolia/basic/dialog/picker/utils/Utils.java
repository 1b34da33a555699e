/*
 * Small string, date and view helpers for the pickers: filtering out or stripping digits,
 * comparing a WheelCalendar's leading fields against year, month, day and hour, and hiding several
 * views at once.
 */
package com.elrolia.basic.dialog.picker.utils;

import android.view.View;

import com.elrolia.basic.dialog.picker.data.WheelCalendar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Removes every character outside 0 to 9, so a label like 1990年 becomes 1990.
     */
    public static String getNumber(String strings) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(strings);
        return m.replaceAll("");

    }

    /**
     * Does the opposite of getNumber by stripping digit runs, so 1990年 becomes 年.
     */
    public static String getYMDString(String strings) {
        return strings.replaceAll("\\d+", "");
    }

    /**
     * 判断日期是否相等
     *
     * @return 相等了true ，没相等 false
     */
    public static boolean isTimeEquals(WheelCalendar selectDate, int... times) {
        // The argument count chooses how many fields are compared, in order: one compares the
        // year, two adds the month, and four adds up to the hour; no arguments or more than four
        // give false. Example: (2020, 5) is true only for year 2020 and month 5.
        boolean equals;
        switch (times.length) {
            case 1:
                if (selectDate.year == times[0]) {
                    equals = true;
                } else {
                    equals = false;
                }
                break;
            case 2:
                if (selectDate.year == times[0] && selectDate.month == times[1]) {
                    equals = true;
                } else {
                    equals = false;
                }

                break;
            case 3:
                if (selectDate.year == times[0] && selectDate.month == times[1] && selectDate.day == times[2]) {
                    equals = true;
                } else {
                    equals = false;
                }

                break;
            case 4:
                if (selectDate.year == times[0] && selectDate.month == times[1] && selectDate.day == times[2] && selectDate.hour == times[3]) {
                    equals = true;
                } else {
                    equals = false;
                }
                break;
            default:
                equals = false;
                break;
        }
        return equals;
    }
    /**
     * 隐藏View
     *
     * @param views
     */
    public static void hideViews(View... views) {
        // Every view is set to GONE; a null element throws NullPointerException.
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
    }
}
