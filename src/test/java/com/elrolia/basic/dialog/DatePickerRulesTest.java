package com.elrolia.basic.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.TimePickerDialog;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.utils.ChinaDate;
import com.elrolia.basic.dialog.picker.utils.LunarCalendar;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The date pickers' rules: the solar wheels stay inside the picker's min/max dates (the wheels
 * above set the range of the ones below), and the lunar wheels list leap months and days right.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerRulesTest {

    private static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() zeroes the time, so these are midnights, the same instants the picker reports.
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    private static void spin(WheelView wheel, int item) {
        // The scroll is animated. Two seconds of main-looper time let it settle, so the lower
        // wheels are rebuilt before the counts are read.
        wheel.setCurrentItem(item, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static int count(WheelView wheel) {
        return wheel.getViewAdapter().getItemsCount();
    }

    @Test
    public void solarWheelsStayInsideTheRange() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PickerConfig config = new PickerConfig();
        config.mMinCalendar = new WheelCalendar(millis(2020, 3, 15));
        config.mMaxCalendar = new WheelCalendar(millis(2024, 2, 10));
        config.mCurrentCalendar = new WheelCalendar(millis(2025, 6, 1));
        final long[] chosen = {0};
        config.mCallBack = (view, millseconds) -> chosen[0] = millseconds;

        TimePickerDialog picker = TimePickerDialog.newIntance(config);
        picker.show(activity.getSupportFragmentManager(), "picker");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Dialog dialog = picker.getDialog();
        WheelView year = dialog.findViewById(R.id.year);
        WheelView month = dialog.findViewById(R.id.month);
        WheelView day = dialog.findViewById(R.id.day);

        // A date after the range opens on the latest date; its year offers January and February,
        // its February the days up to the 10th.
        assertEquals(millis(2024, 2, 10), picker.getCurrentMillSeconds());
        // 2020 to 2024 makes 5 years.
        assertEquals(5, count(year));
        assertEquals(2, count(month));
        assertEquals(10, count(day));

        // A year inside the range offers all months; February 2023 has 28 days.
        spin(year, 3);
        assertEquals(12, count(month));
        assertEquals(28, count(day));
        assertEquals(millis(2023, 2, 10), picker.getCurrentMillSeconds());

        // The earliest year starts at March, and its March at the 15th.
        spin(year, 0);
        assertEquals(10, count(month));
        assertEquals(17, count(day));
        assertEquals(millis(2020, 3, 15), picker.getCurrentMillSeconds());

        // In the earliest year, April has all its days; confirm reports the date shown.
        spin(month, 1);
        assertEquals(30, count(day));
        spin(day, 29);
        dialog.findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(millis(2020, 4, 30), chosen[0]);
        assertFalse(picker.isAdded());
    }

    @Test
    public void lunarWheelsListLeapMonthsAndDays() {
        // 2023 has a leap second month (闰二月, 29 days) from 2023-03-22.
        assertArrayEquals(new int[]{2023, 2, 1, 1}, LunarCalendar.solarToLunar(2023, 3, 22));
        assertArrayEquals(new int[]{2023, 3, 22}, LunarCalendar.lunarToSolar(2023, 2, 1, true));
        // The ordinary second month starts a month earlier, on 2023-02-20.
        assertArrayEquals(new int[]{2023, 2, 20}, LunarCalendar.lunarToSolar(2023, 2, 1, false));
        assertArrayEquals(new int[]{2023, 12, 30, 0}, LunarCalendar.solarToLunar(2024, 2, 9));
        assertEquals(2, ChinaDate.leapMonth(2023));
        assertEquals(29, ChinaDate.leapDays(2023));
        assertEquals(0, ChinaDate.leapDays(2024));
        assertEquals(30, ChinaDate.monthDays(2023, 12));

        // The month wheel: the leap month right after its ordinary month, or left out.
        assertEquals(Arrays.asList("正月", "二月", "闰二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"),
                ChinaDate.getMonths(2023));
        assertEquals(12, ChinaDate.getMonths(2023, false).size());
        // The last argument adds the leap month when the maximum month is the leap one.
        assertEquals(Arrays.asList("正月", "二月"), ChinaDate.getMaxMonths(2023, 2, false));
        assertEquals(Arrays.asList("正月", "二月", "闰二月"), ChinaDate.getMaxMonths(2023, 2, true));
        // The leap month maps to the same number as its ordinary month; the leap flag is kept
        // apart.
        assertEquals(2, ChinaDate.getReverseChinaDate("闰二月"));
        assertEquals(12, ChinaDate.getReverseChinaDate("腊月"));

        // The day wheel.
        assertEquals(Arrays.asList("初一", "初二", "初三"), ChinaDate.getLunarDays(3));
        // Day names use 初 up to the 10th, 十 for 11–19, then 二十, 廿 for 21–29, and 三十.
        assertEquals(Arrays.asList("初十", "十一", "十九", "二十", "廿一", "廿九", "三十"),
                Arrays.asList(ChinaDate.getChinaDate(10), ChinaDate.getChinaDate(11), ChinaDate.getChinaDate(19),
                        ChinaDate.getChinaDate(20), ChinaDate.getChinaDate(21), ChinaDate.getChinaDate(29),
                        ChinaDate.getChinaDate(30)));
    }
}
