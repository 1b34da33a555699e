/*
 * Opens the dialogs that DialogDateBindInterface.getInstance builds, on a bare Activity, and
 * drives them by clicking visible labels. choose shows a dialog for a fixed instant, clicks the
 * given labels in order, confirms with "确定" and returns what Result captured. millis and ymd
 * convert between the tests' year, month and day and a Calendar, with months counted from 1 on the
 * test side.
 */
package com.elrolia.basic.calendardialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.calendardialog.dialog.DateTimeSeletorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;

/**
 * The solar/lunar date dialog the calendar, events and profile open through
 * DialogDateBindInterface: switching calendars keeps the date, a leap month is reported as such,
 * and the wheels stop at the dialog's latest date.
 */
@RunWith(RobolectricTestRunner.class)
public class DateSelectorDialogTest {

    /** What the dialog reported on confirm: date, isLunar, isLeap, year, month, day. */
    private static class Result extends OnLunarDateSetListener {
        /**
         * These fields are filled only by onDateSetBirthday and stay null until confirm.
         */
        Date date;
        boolean lunar, leap;
        String[] ymd;

        /**
         * Left empty: the tests read only what onDateSetBirthday stores.
         */
        @Override
        public void onDateSet(EventDialogOfcsrq view, Date date, boolean isLunar, boolean hideYear, boolean has) {
        }

        @Override
        public void onDateSetBirthday(EventDialogOfcsrq view, Date date, boolean isLunar, boolean isLeap, boolean isNewUser, String... strings) {
            this.date = date;
            this.lunar = isLunar;
            this.leap = isLeap;
            this.ymd = strings;
        }
    }

    /**
     * JUnit makes a new test instance per test, so each test gets its own plain Activity to use as
     * the dialogs' context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current seconds and milliseconds, so millis(2023, 3, 22) is exactly 22
        // March 2023 at 09:30 local time. Month - 1 is needed because Calendar months start at 0.
        c.clear();
        c.set(year, month - 1, day, 9, 30);
        return c.getTimeInMillis();
    }

    private static String ymd(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The month goes back to counting from 1 and nothing is zero-padded, so 15 May 2023 reads
        // "2023-5-15", the same form as the dialog's joined strings.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    private static void click(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // A label that is present but has no size could not be pressed by a user, so the test
        // fails instead of clicking it.
        assertTrue(text + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        // Runs the work the click posted before the next click or check.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first and returns the first visible TextView whose text equals the label, in
     * child order, or null.
     */
    private static View find(View view, String text) {
        // contentEquals compares the displayed CharSequence directly, and isShown skips labels
        // inside hidden parts of the dialog.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Result choose(long at, String... clicks) {
        Result result = new Result();
        Dialog dialog = DialogDateBindInterface.getInstance(activity, DialogDateBindInterface.DIALOG_DATE_CHOSE, at, result);
        dialog.show();
        ShadowLooper.idleMainLooper();
        for (String text : clicks) {
            click(dialog, text);
        }
        click(dialog, "确定");
        // Confirm must close the dialog, and Result is read only after that.
        assertFalse(dialog.isShowing());
        return result;
    }

    @Test
    public void lunarAndSolarSwitchKeepTheDateAndALeapMonthIsReported() {
        // 2023-03-22 is the first day of the leap second month (闰二月初一).
        Result leap = choose(millis(2023, 3, 22), "农历");
        assertTrue(leap.lunar);
        assertTrue(leap.leap);
        // The reported strings are lunar year, month and day; the leap month still reads as month
        // 2, and the leap flag carries the difference.
        assertEquals("2023-2-1", String.join("-", leap.ymd));
        assertEquals("2023-3-22", ymd(leap.date));

        // 2023-05-15 is 三月廿六, a month after the leap month: the wheel sits one place further on.
        Result after = choose(millis(2023, 5, 15), "农历");
        assertFalse(after.leap);
        assertEquals("2023-3-26", String.join("-", after.ymd));
        assertEquals("2023-5-15", ymd(after.date));

        // There and back again gives the same solar day.
        Result back = choose(millis(2023, 5, 15), "农历", "公历");
        assertFalse(back.lunar);
        assertEquals("2023-5-15", String.join("-", back.ymd));
        assertEquals("2023-5-15", ymd(back.date));

        // Lunar new year's eve falls in the solar year after the lunar one.
        Result eve = choose(millis(2024, 2, 9), "农历");
        assertEquals("2023-12-30", String.join("-", eve.ymd));
        assertEquals("2024-2-9", ymd(eve.date));
    }

    @Test
    public void theDateTimeDialogKeepsItsDayInTheLunarCalendar() {
        // The event time dialog: in lunar mode its day wheel counts from the lunar new year
        // (2023-01-22), and the day it works with is still the day shown.
        DateTimeSeletorDialog dialog = (DateTimeSeletorDialog) DialogDateBindInterface.getInstance(activity,
                DialogDateBindInterface.DIALOG_MONDAY, millis(2023, 5, 15), new Result());
        dialog.show();
        ShadowLooper.idleMainLooper();
        click(dialog, "农历");
        // getCurrentDate returns a Calendar that, after the switch to lunar, must still be the
        // solar day the dialog opened on.
        assertEquals("2023-5-15", ymd(dialog.getCurrentDate().getTime()));
    }

    @Test
    public void anAnniversaryCannotBeSetAfterToday() {
        Calendar today = Calendar.getInstance();
        Result result = new Result();
        Dialog dialog = DialogDateBindInterface.getInstance(activity, DialogDateBindInterface.DIALOG_DATE_ANNIVERSARY,
                today.getTimeInMillis(), result);
        dialog.show();
        ShadowLooper.idleMainLooper();
        WheelView month = dialog.findViewById(R.id.month);
        WheelView day = dialog.findViewById(R.id.day);
        // In this year the months stop at this month, and in this month the days at today.
        assertEquals(today.get(Calendar.MONTH) + 1, month.getViewAdapter().getItemsCount());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), day.getViewAdapter().getItemsCount());
        click(dialog, "确定");
        // With the wheels left where they started, confirm reports today.
        assertEquals(ymd(today.getTime()), ymd(result.date));
    }
}
