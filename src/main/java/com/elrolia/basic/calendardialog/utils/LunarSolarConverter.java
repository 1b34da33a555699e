package com.elrolia.basic.calendardialog.utils;

import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.SolarEntity;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Converts between solar and lunar dates (computed by LunarCalendarUtils) and compares dates
 * for the lunar/solar date dialogs.
 */
public class LunarSolarConverter {

    public static LunarEntity SolarToLunar(SolarEntity solar) {
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(
                new LunarCalendarUtils.Solar(solar.solarYear, solar.solarMonth, solar.solarDay));
        return new LunarEntity(lunar.isLeap, lunar.lunarDay, lunar.lunarMonth, lunar.lunarYear);
    }

    public static SolarEntity LunarToSolar(LunarEntity lunar) {
        LunarCalendarUtils.Solar solar = LunarCalendarUtils.lunarToSolar(
                new LunarCalendarUtils.Lunar(lunar.isleap, lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay));
        if (solar == null) {
            return new SolarEntity();
        }
        return new SolarEntity(solar.solarDay, solar.solarMonth, solar.solarYear);
    }

    /**
     * Calendar days from start to end (negative when end is earlier), whatever the times of day.
     */
    public static int daysBetween(Date start, Date end) {
        return (int) (dayNumber(end) - dayNumber(start));
    }

    private static long dayNumber(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / (24L * 60 * 60 * 1000);
    }

    /**
     * Whether the calendar has the given year, then month (1-12), then day, hour and minute, as
     * many as are given.
     */
    public static boolean isTimeEquals(Calendar calendar, int... times) {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        if (times.length == 0 || times.length > fields.length) {
            return false;
        }
        for (int i = 0; i < times.length; i++) {
            int value = calendar.get(fields[i]);
            if (fields[i] == Calendar.MONTH) {
                value += 1;
            }
            if (value != times[i]) {
                return false;
            }
        }
        return true;
    }
}
