package com.elrolia.basic.utils.calendar;

/**
 * Chinese texts of lunar dates.
 */
public final class ChinaDate {
    /**
     * Lunar month names by month number (index 0 unused).
     */
    public static final String[] N_STR1 = {"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] N_STR2 = {"初", "十", "廿", "卅"};
    private static final String[] DAY_DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final char[] NUMERALS = {'〇', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    private ChinaDate() {
    }

    /**
     * "初一" .. "三十".
     */
    public static String getChinaDay(int day) {
        // These three are special because the general rule would give "十十", "廿十" and "卅十"; it
        // covers days 1..30, and from 40 up the index runs past N_STR2.
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        return N_STR2[day / 10] + DAY_DIGITS[day % 10];
    }

    /**
     * Stem-branch name of a lunar year with "年", e.g. 2020 gives "庚子年".
     */
    public static String getLunarYearText(int lunarYear) {
        // 60-year cycle counted from year 4, the double modulo keeping years below 4 in range:
        // 2020 gives 36, stem 6 (庚), branch 0 (子).
        int index = ((lunarYear - 4) % 60 + 60) % 60;
        return GAN[index % 10] + ZHI[index % 12] + "年";
    }

    /**
     * Arabic digits written as Chinese numerals one by one: "2019" gives "二〇一九".
     */
    public static String toChinese(String digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(i);
            // Characters other than ASCII digits are copied unchanged.
            sb.append(c >= '0' && c <= '9' ? NUMERALS[c - '0'] : c);
        }
        return sb.toString();
    }
}
