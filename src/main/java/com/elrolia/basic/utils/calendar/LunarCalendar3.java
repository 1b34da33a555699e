package com.elrolia.basic.utils.calendar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The 24 solar terms of a year as a map from "yyyy-MM-dd" to the term's name; and, for a moment,
 * the stem-branch (干支) names of its lunar year, month (from the solar terms), day and hour.
 */
public final class LunarCalendar3 {
    /**
     * Keyed by Gregorian year and never emptied. The map handed out is the cached one itself, so a
     * caller that changes it changes later answers.
     */
    private static final Map<Integer, Map<String, String>> CACHE = new HashMap<>();
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /**
     * Sun longitudes of the 节 that open the months 寅 .. 丑 (立春 .. 小寒).
     */
    private static final int[] JIE_LONGITUDES = {315, 345, 15, 45, 75, 105, 135, 165, 195, 225, 255, 285};

    private final LunarDate lunarDate;

    public LunarCalendar3(long millis) {
        lunarDate = new LunarDate(millis);
    }

    public LunarDate getLunarDateClassObj() {
        return lunarDate;
    }

    private static String ganZhi(int index) {
        int i = ((index % 60) + 60) % 60;
        return GAN[i % 10] + ZHI[i % 12];
    }

    /**
     * The stem-branch names of one moment (local time).
     */
    public static class LunarDate {
        private final int lunarYear;
        private final String era_Month;
        private final String era_Day;
        private final String era_Time;

        LunarDate(long millis) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(millis);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int jdn = LunarCalendarUtils.toJdn(year, month, day);
            // The lunar year comes from the local calendar date, while the months are found from
            // Beijing days.
            lunarYear = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(year, month, day)).lunarYear;

            // month: count the 节 passed since 立春; the year of the month stems starts at 立春
            int springYear = jdn >= LunarCalendarUtils.solarTermJdn(year, 315) ? year : year - 1;
            int monthIndex = 0;
            for (int i = 1; i < JIE_LONGITUDES.length; i++) {
                // Index 11 is 小寒 (285°), which falls in January after springYear ends. 立春 .. 大雪
                // (indices 0-10) fall within springYear itself.
                int termYear = i == 11 ? springYear + 1 : springYear;
                if (jdn >= LunarCalendarUtils.solarTermJdn(termYear, JIE_LONGITUDES[i])) {
                    monthIndex = i;
                }
            }
            // 甲 is 0. For example, 2024 gives (2024 - 4) % 10 = 0, which is 甲.
            int yearStem = ((springYear - 4) % 10 + 10) % 10;
            // Stem of the 寅 month: 甲/己 years start at 丙 (2) and 乙/庚 years at 戊 (4), giving
            // yearStem % 5 * 2 + 2.
            int firstMonthStem = (yearStem % 5 * 2 + 2) % 10;
            era_Month = GAN[(firstMonthStem + monthIndex) % 10] + ZHI[(2 + monthIndex) % 12];

            // day: 2000-01-01 (JDN 2451545) was 戊午, number 54 of the cycle
            int dayIndex = jdn - 11;
            era_Day = ganZhi(dayIndex);

            // hour: 子 from 23:00, which already counts with the next day's stem
            int branch = (hour + 1) / 2 % 12;
            int dayStem = (((hour == 23 ? dayIndex + 1 : dayIndex) % 60) + 60) % 60 % 10;
            // Hour stem: on 甲/己 days the 子 hour is 甲, so the stem is dayStem % 5 * 2 + branch.
            era_Time = GAN[(dayStem % 5 * 2 + branch) % 10] + ZHI[branch];
        }

        /**
         * One past the day's lunar year: its caller (DayDetailView's year column) takes one off.
         */
        public int getLunarYearInt_Obj_() {
            return lunarYear + 1;
        }

        public String getChineseEra_Month() {
            return era_Month;
        }

        public String getChineseEra_Day() {
            return era_Day;
        }

        public String getChineseEra_Time() {
            return era_Time;
        }
    }

    public static synchronized Map<String, String> set24SolarTermByMap(int year) {
        Map<String, String> map = CACHE.get(year);
        if (map == null) {
            map = new HashMap<>();
            for (int[] term : LunarCalendarUtils.solarTermsOfYear(year)) {
                int[] ymd = LunarCalendarUtils.fromJdn(term[0]);
                // Locale.US keeps the digits ASCII, so the keys match "yyyy-MM-dd" strings built
                // elsewhere whatever the default locale.
                map.put(String.format(Locale.US, "%04d-%02d-%02d", ymd[0], ymd[1], ymd[2]),
                        LunarCalendarUtils.SOLAR_TERMS[term[1]]);
            }
            CACHE.put(year, map);
        }
        return map;
    }
}
