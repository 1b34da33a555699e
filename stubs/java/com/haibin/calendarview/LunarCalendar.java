// Stand-in for the calendar library's LunarCalendar: fills a Calendar day with its lunar text, festivals and solar terms.
package com.haibin.calendarview;

import android.content.Context;

import com.elrolia.basic.utils.calendar.LunarCalendar3;

import java.util.ArrayList;
import java.util.List;

public final class LunarCalendar {

    private static final String[] MONTH_NAMES = {
            "正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_NAMES = {
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    /** Gregorian festivals as MMdd + name. */
    private static final String[] SOLAR_FESTIVALS = {
            "0101元旦", "0214情人节", "0308妇女节", "0312植树节", "0401愚人节", "0501劳动节",
            "0504青年节", "0601儿童节", "0701建党节", "0801建军节", "0910教师节", "1001国庆节",
            "1224平安夜", "1225圣诞节"};

    /** Lunar festivals as MMdd + name (not in leap months); 除夕 is handled on its own. */
    private static final String[] LUNAR_FESTIVALS = {
            "0101春节", "0115元宵节", "0202龙抬头", "0505端午节", "0707七夕", "0715中元节",
            "0815中秋节", "0909重阳节", "1208腊八节", "1223小年"};

    private LunarCalendar() {
    }

    /** The tables are built in, so there is nothing to load. */
    public static void init(Context context) {
    }

    /** Sets the day's lunar text and its festivals and solar terms (the app's own, LunarCalendar3's) from its year, month and day. */
    public static void setupLunarCalendar(Calendar calendar) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        int[] lunar = LunarUtil.solarToLunar(year, month, day);
        boolean leap = lunar[3] == 1;

        List<String> festivals = new ArrayList<>();
        String term = LunarCalendar3.set24SolarTermByMap(year).get(String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day));
        String md = String.format(java.util.Locale.US, "%02d%02d", month, day);
        for (String f : SOLAR_FESTIVALS) {
            if (f.startsWith(md)) {
                festivals.add(f.substring(4));
            }
        }
        if (!leap) {
            String lmd = String.format(java.util.Locale.US, "%02d%02d", lunar[1], lunar[2]);
            for (String f : LUNAR_FESTIVALS) {
                if (f.startsWith(lmd)) {
                    festivals.add(f.substring(4));
                }
            }
            if (lunar[1] == 12 && lunar[2] == LunarUtil.daysInLunarMonth(lunar[0], 12, false)) {
                festivals.add("除夕");
            }
        }
        if (term != null) {
            festivals.add(term);
        }
        calendar.setFestivals(festivals);

        String text;
        if (!festivals.isEmpty()) {
            text = festivals.get(0);
        } else if (lunar[2] == 1) {
            text = (leap ? "闰" : "") + MONTH_NAMES[lunar[1] - 1];
        } else {
            text = DAY_NAMES[lunar[2] - 1];
        }
        calendar.setLunar(text);
    }
}
