/*
 * Shows one wheel row per day of a chosen year, clipped to a fixed overall start and end. Rows are
 * labelled either as solar month/day through a SimpleDateFormat or as lunar month/day.
 * setCurrentYear (solar) or setIsLunnar (lunar, through inflatLunnarDate) sets calendarStartDate
 * and count for that year. getItemText, getMonthCacheByKey and getMonthPositionByCache all measure
 * day offsets from calendarStartDate. calendarStart is a shared scratch Calendar that these
 * methods reset and advance, and getCalendarStart exposes it, so its value reflects whichever call
 * ran last. count is 0, and the wheel empty, until a year setter runs.
 */
package com.elrolia.basic.calendardialog.viewadapters;

import android.content.Context;

import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.SolarEntity;
import com.elrolia.basic.calendardialog.utils.LunarSolarConverter;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.utils.Lunar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MonthDayAdapter extends AbstractWheelTextAdapter {

    /**
     * These bound the whole picker. Only the years equal to minYear or maxYear are clipped to
     * them.
     */
    private final Date start, end;
    private int count;
    private Calendar endCurrent, calendarStart;
    private Date calendarStartDate;
    private SimpleDateFormat dateFormat;
    private boolean isLunnar;
    private boolean isMinYear;
    private int minYear;
    private int maxYear;

    public MonthDayAdapter(Context context, int maxYear, int minYear, long end,
                           long start, String monthUnit, String dayUnit) {
        super(context);

        this.maxYear = maxYear;
        this.minYear = minYear;

        this.start = new Date(start);
        this.end = new Date(end);
        endCurrent = Calendar.getInstance();
        calendarStart = Calendar.getInstance();
        calendarStartDate = this.start;
        calendarStart.setTime(calendarStartDate);
        // The unit strings are placed in the pattern unquoted, so any letters they contain are
        // read as pattern letters. Units "/" and "" give the pattern "M/d".
        dateFormat = new SimpleDateFormat("M" + monthUnit + "d" + dayUnit);
    }

    /**
     * Sets count to the inclusive day span of the year. minYear is tested first, so when minYear
     * equals maxYear the span runs from start to end. For a middle non-leap year the span is 1
     * January to 31 December: daysBetween gives 364, plus 1 makes 365 rows.
     */
    public void setCurrentYear(int year) {
        // calendarStartDate is set back to the original start here, so the first year keeps the
        // original start date, not 1 January.
        if (year == minYear) {
            calendarStartDate = start;
            // endCurrent keeps the time of day from its creation; only the date fields change.
            endCurrent.set(Calendar.YEAR, year);
            endCurrent.set(Calendar.MONTH, Calendar.DECEMBER);
            endCurrent.set(Calendar.DAY_OF_MONTH, 31);
            count = LunarSolarConverter.daysBetween(calendarStartDate,
                    year == maxYear ? end : endCurrent.getTime()) + 1;
        } else if (year == maxYear) {
            // For the last year, the rows run from 1 January to the overall end.
            calendarStart.set(Calendar.YEAR, year);
            calendarStart.set(Calendar.MONTH, Calendar.JANUARY);
            calendarStart.set(Calendar.DAY_OF_MONTH, 1);
            calendarStartDate = calendarStart.getTime();
            count = LunarSolarConverter.daysBetween(calendarStart.getTime(), end) + 1;
        } else {
            calendarStart.set(Calendar.YEAR, year);
            calendarStart.set(Calendar.MONTH, Calendar.JANUARY);
            calendarStart.set(Calendar.DAY_OF_MONTH, 1);
            endCurrent.set(Calendar.YEAR, year);
            endCurrent.set(Calendar.MONTH, Calendar.DECEMBER);
            endCurrent.set(Calendar.DAY_OF_MONTH, 31);
            calendarStartDate = calendarStart.getTime();
            count = LunarSolarConverter.daysBetween(calendarStart.getTime(), endCurrent.getTime()) + 1;
        }
        // Tells the wheel to re-read count and labels for the new year.
        notifyDataInvalidatedEvent();
    }

    @Override
    public CharSequence getItemText(int index) {
        // calendarStart is reset to calendarStartDate each time, so index is an absolute offset
        // from the first row and not added on to the previous call.
        if (index >= 0 && index < getItemsCount()) {
            calendarStart.setTime(calendarStartDate);
            calendarStart.add(Calendar.DATE, index);
            if (isLunnar) {
                SolarEntity solarEntity = new SolarEntity();
                solarEntity.solarYear = calendarStart.get(Calendar.YEAR);
                solarEntity.solarMonth = calendarStart.get(Calendar.MONTH) + 1;
                solarEntity.solarDay = calendarStart.get(Calendar.DATE);

                LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
                String text = Lunar.getChinaMonthDayString(lunarEntity.lunarMonth,
                        lunarEntity.lunarDay);
                return lunarEntity.isleap ? "闰" + text
                        : text;
            } else {
                return dateFormat.format(calendarStart.getTime());
            }

        }
        // Out-of-range rows get null rather than an empty label.
        return null;
    }

    /**
     * Always builds the lunar label, whatever isLunnar is. key is not checked against count, and
     * calendarStart is left moved to that day.
     */
    public String getMonthCacheByKey(int key) {
        calendarStart.setTime(calendarStartDate);
        calendarStart.add(Calendar.DATE, key);
        SolarEntity solarEntity = new SolarEntity();
        solarEntity.solarYear = calendarStart.get(Calendar.YEAR);
        solarEntity.solarMonth = calendarStart.get(Calendar.MONTH) + 1;
        solarEntity.solarDay = calendarStart.get(Calendar.DATE);

        LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
        String result = Lunar.getChinaMonthDayString(lunarEntity.lunarMonth,
                lunarEntity.lunarDay);
        return lunarEntity.isleap ? "闰" + result : result;
    }

    /**
     * Parses a lunar month/day label into numbers, pairs them with a lunar year, converts the
     * result to a solar date and returns its day offset from calendarStartDate. That offset is the
     * row index, and it is not limited to 0..count-1.
     */
    public int getMonthPositionByCache(String monthStr) {
        int[] al = Lunar.lunnarFormatToNumFormat(monthStr);
        LunarEntity lunarEntity = new LunarEntity();
        // The lunar year is taken from calendarStart after it is reset to calendarStartDate.
        calendarStart.setTime(calendarStartDate);
        lunarEntity.lunarYear = calendarStart.get(Calendar.YEAR);
        lunarEntity.lunarMonth = al[0];
        lunarEntity.lunarDay = al[1];
        SolarEntity solarEntity = LunarSolarConverter.LunarToSolar(lunarEntity);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, solarEntity.solarYear);
        calendar.set(Calendar.MONTH, solarEntity.solarMonth - 1);
        calendar.set(Calendar.DATE, solarEntity.solarDay);

        if (calendar.before(calendarStartDate)) {
            lunarEntity.lunarYear = calendarStart.get(Calendar.YEAR) + 1;
            SolarEntity solarEntity1 = LunarSolarConverter.LunarToSolar(lunarEntity);
            calendar.set(Calendar.YEAR, solarEntity1.solarYear);
            calendar.set(Calendar.MONTH, solarEntity1.solarMonth - 1);
            calendar.set(Calendar.DATE, solarEntity1.solarDay);
        }
        return LunarSolarConverter.daysBetween(calendarStartDate, calendar.getTime());
    }

    @Override
    public int getItemsCount() {
        return count;
    }

    public int temp;

    /**
     * Only inflatLunnarDate reads this flag, so it must be set before setIsLunnar for the chosen
     * start to apply.
     */
    public void setIsMinYear(boolean isMinYear) {
        this.isMinYear = isMinYear;
    }

    /**
     * Recomputes the range for currentYear in the new mode. In solar mode, setCurrentYear has
     * already notified, so listeners are told twice.
     */
    public void setIsLunnar(boolean isLunnar, int currentYear) {
        this.isLunnar = isLunnar;
        if (isLunnar) {
            inflatLunnarDate(currentYear);
        } else {
            setCurrentYear(currentYear);
        }
        notifyDataInvalidatedEvent();
    }

    /**
     * Converts the lunar start and lunar 12/last-day of currentYear to solar dates, then picks the
     * range. If the start's solar year is minYear, rows run from the overall start to the lunar
     * year's end. Otherwise, if the end's solar year is maxYear, rows run from 1 January of the
     * start's solar year to the overall end. Otherwise rows cover the whole lunar year in solar
     * days.
     */
    private void inflatLunnarDate(int currentYear) {
        if (isLunnar) {
            LunarEntity lunarEntity = new LunarEntity();
            if (isMinYear) {
                lunarEntity.lunarYear = currentYear;
                // With isMinYear, currentYear 2017 starts at lunar 11/15; every other year starts
                // at lunar 1/1.
                lunarEntity.lunarMonth = currentYear == 2017 ? 11 : 1;
                lunarEntity.lunarDay = currentYear == 2017 ? 15 : 1;
            } else {
                lunarEntity.lunarYear = currentYear;
                lunarEntity.lunarMonth = 1;
                lunarEntity.lunarDay = 1;
            }

            LunarEntity endEntity = new LunarEntity();
            endEntity.lunarYear = currentYear;
            endEntity.lunarMonth = 12;
            // The last lunar day of month 12 comes from Lunar.monthDays, so the range ends on the
            // final day of that lunar year.
            endEntity.lunarDay = Lunar.monthDays(currentYear, 12);

            SolarEntity solarEntity = LunarSolarConverter.LunarToSolar(lunarEntity);
            SolarEntity endSolarEntity = LunarSolarConverter.LunarToSolar(endEntity);

            // This branch ignores maxYear, so a lunar year touching both limits ends at the lunar
            // year's end, not at end.
            if (solarEntity.solarYear == minYear) {
                calendarStartDate = start;
                endCurrent.set(Calendar.YEAR, endSolarEntity.solarYear);
                endCurrent.set(Calendar.MONTH, endSolarEntity.solarMonth - 1);
                endCurrent.set(Calendar.DAY_OF_MONTH, endSolarEntity.solarDay);
                count = LunarSolarConverter.daysBetween(calendarStartDate, endCurrent.getTime()) + 1;
            } else if (endSolarEntity.solarYear == maxYear) {
                calendarStart.set(Calendar.YEAR, solarEntity.solarYear);
                calendarStart.set(Calendar.MONTH, Calendar.JANUARY);
                calendarStart.set(Calendar.DAY_OF_MONTH, 1);
                calendarStartDate = calendarStart.getTime();
                count = LunarSolarConverter.daysBetween(calendarStart.getTime(), end) + 1;
            } else {
                calendarStart.set(Calendar.YEAR, solarEntity.solarYear);
                calendarStart.set(Calendar.MONTH, solarEntity.solarMonth - 1);
                calendarStart.set(Calendar.DAY_OF_MONTH, solarEntity.solarDay);
                endCurrent.set(Calendar.YEAR, endSolarEntity.solarYear);
                endCurrent.set(Calendar.MONTH, endSolarEntity.solarMonth - 1);
                endCurrent.set(Calendar.DAY_OF_MONTH, endSolarEntity.solarDay);
                calendarStartDate = calendarStart.getTime();
                count = LunarSolarConverter.daysBetween(calendarStart.getTime(), endCurrent.getTime()) + 1;
            }
        }
    }

    /**
     * Returns the shared scratch Calendar, which sits on whatever day the last label or lookup
     * call set.
     */
    public Calendar getCalendarStart() {
        return calendarStart;
    }

    /**
     * The solar date of row 0 for the current year and mode.
     */
    public Date getStart() {
        return calendarStartDate;
    }
}
