/*
 * Gives each wheel its limits from the config's min and max calendars. A field takes the bound's
 * value only when Utils.isTimeEquals matches the higher fields against that bound; otherwise it
 * gets the field's full range. Without a bound, years default to 1900-2100. Day maxima come from
 * the real month length via Calendar.
 */
package com.elrolia.basic.dialog.picker.data.source;

import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.utils.Utils;

import java.util.Calendar;

/**
 * The ranges each wheel may show, from the config's min and max calendars. The wheels above
 * decide the range below: e.g. in the min year months start at the min month.
 */
public class TimeRepository {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;
    private static final int MIN_MONTH = 1;
    private static final int MAX_MONTH = 12;
    private static final int MIN_DAY = 1;
    private static final int MIN_HOUR = 0;
    private static final int MAX_HOUR = 23;
    private static final int MIN_MINUTE = 0;
    private static final int MAX_MINUTE = 59;

    private final PickerConfig mPickerConfig;
    private final WheelCalendar mCalendarMin;
    private final WheelCalendar mCalendarMax;
    /**
     * These flags are read once at construction, matching the calendar references kept above.
     */
    private final boolean mIsMinNoRange;
    private final boolean mIsMaxNoRange;

    public TimeRepository(PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
        mCalendarMin = pickerConfig.mMinCalendar;
        mCalendarMax = pickerConfig.mMaxCalendar;
        mIsMinNoRange = mCalendarMin.isNoRange();
        mIsMaxNoRange = mCalendarMax.isNoRange();
    }

    public int getMinYear() {
        if (mIsMinNoRange) return MIN_YEAR;
        return mCalendarMin.year;
    }

    public int getMaxYear() {
        if (mIsMaxNoRange) return MAX_YEAR;
        return mCalendarMax.year;
    }

    public int getMinMonth(int year) {
        // For example, with a min of 2020-03-15, months start at 3 only in the year matched to the
        // min calendar and at 1 in every other year.
        if (!mIsMinNoRange && Utils.isTimeEquals(mCalendarMin, year)) return mCalendarMin.month;
        return MIN_MONTH;
    }

    public int getMaxMonth(int year) {
        if (!mIsMaxNoRange && Utils.isTimeEquals(mCalendarMax, year)) return mCalendarMax.month;
        return MAX_MONTH;
    }

    public int getMinDay(int year, int month) {
        // The same pattern applies one level down: the min day applies only in the min calendar's
        // year and month.
        if (!mIsMinNoRange && Utils.isTimeEquals(mCalendarMin, year, month)) return mCalendarMin.day;
        return MIN_DAY;
    }

    public int getMaxDay(int year, int month) {
        if (!mIsMaxNoRange && Utils.isTimeEquals(mCalendarMax, year, month)) return mCalendarMax.day;
        // Outside the max bound's month, the length of the actual month is used; month is 1-based,
        // hence month - 1. For example, February 2024 gives 29 and February 2023 gives 28.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMinHour(int year, int month, int day) {
        if (!mIsMinNoRange && Utils.isTimeEquals(mCalendarMin, year, month, day)) return mCalendarMin.hour;
        return MIN_HOUR;
    }

    public int getMaxHour(int year, int month, int day) {
        if (!mIsMaxNoRange && Utils.isTimeEquals(mCalendarMax, year, month, day)) return mCalendarMax.hour;
        return MAX_HOUR;
    }

    public int getMinMinute(int year, int month, int day, int hour) {
        if (!mIsMinNoRange && Utils.isTimeEquals(mCalendarMin, year, month, day, hour)) return mCalendarMin.minute;
        return MIN_MINUTE;
    }

    public int getMaxMinute(int year, int month, int day, int hour) {
        if (!mIsMaxNoRange && Utils.isTimeEquals(mCalendarMax, year, month, day, hour)) return mCalendarMax.minute;
        return MAX_MINUTE;
    }

    /**
     * Unlike the getters above, these checks do not consult mIsMinNoRange; they call
     * Utils.isTimeEquals directly.
     */
    public boolean isMinYear(int year) {
        return Utils.isTimeEquals(mCalendarMin, year);
    }

    public boolean isMinMonth(int year, int month) {
        return Utils.isTimeEquals(mCalendarMin, year, month);
    }

    public boolean isMinDay(int year, int month, int day) {
        return Utils.isTimeEquals(mCalendarMin, year, month, day);
    }

    public boolean isMinHour(int year, int month, int day, int hour) {
        return Utils.isTimeEquals(mCalendarMin, year, month, day, hour);
    }

    /**
     * The date the wheels open on: the config's current date, held inside the min/max range.
     */
    public WheelCalendar getDefaultCalendar() {
        WheelCalendar current = mPickerConfig.mCurrentCalendar;
        // Times are compared in milliseconds after each calendar is rebuilt at minute precision.
        long millis = current.getCalendar().getTimeInMillis();
        // The bound object itself is returned, so the wheels open on the min date when the current
        // date is earlier; a side with no range is skipped.
        if (!mIsMinNoRange && millis < mCalendarMin.getCalendar().getTimeInMillis()) {
            return mCalendarMin;
        }
        if (!mIsMaxNoRange && millis > mCalendarMax.getCalendar().getTimeInMillis()) {
            return mCalendarMax;
        }
        return current;
    }
}
