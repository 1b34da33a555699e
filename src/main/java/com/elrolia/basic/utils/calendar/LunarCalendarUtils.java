package com.elrolia.basic.utils.calendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Chinese lunisolar calendar, computed from the sky: new moons (Meeus' series) and the sun's
 * longitude give, in Beijing time (UTC+8), the first day of every month and the 24 solar terms.
 * The month holding the winter solstice is the 11th; in a year of 13 months the first month
 * without a principal term (中气) is the leap month. Dates are handled as Julian day numbers.
 */
public final class LunarCalendarUtils {
    private static final double SYNODIC_MONTH = 29.530588861;
    private static final double BEIJING_OFFSET = 8.0 / 24.0;
    /**
     * Keyed by the year passed to sui and never emptied. The lists are shared between callers.
     */
    private static final Map<Integer, List<Month>> SUI_CACHE = new HashMap<>();

    /**
     * Solar term names in order of the sun's longitude from 0° (春分) in 15° steps.
     */
    public static final String[] SOLAR_TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑",
            "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};

    private LunarCalendarUtils() {
    }

    /**
     * A Gregorian date.
     */
    public static class Solar {
        public int solarYear;
        public int solarMonth;
        public int solarDay;

        public Solar() {
        }

        public Solar(int solarYear, int solarMonth, int solarDay) {
            this.solarYear = solarYear;
            this.solarMonth = solarMonth;
            this.solarDay = solarDay;
        }
    }

    /**
     * A lunar date; isLeap marks a day of a leap month.
     */
    public static class Lunar {
        public int lunarYear;
        public int lunarMonth;
        public int lunarDay;
        public boolean isLeap;

        public Lunar() {
        }

        public Lunar(boolean isLeap, int lunarYear, int lunarMonth, int lunarDay) {
            this.isLeap = isLeap;
            this.lunarYear = lunarYear;
            this.lunarMonth = lunarMonth;
            this.lunarDay = lunarDay;
        }
    }

    /**
     * A lunar month: its first day (Julian day number), number, leap flag and lunar year.
     */
    static final class Month {
        final int startJdn;
        final int number;
        final boolean leap;
        final int lunarYear;
        int days;

        Month(int startJdn, int number, boolean leap, int lunarYear) {
            this.startJdn = startJdn;
            this.number = number;
            this.leap = leap;
            this.lunarYear = lunarYear;
        }
    }

    // ---------------------------------------------------------------- Julian day numbers

    public static int toJdn(int year, int month, int day) {
        // Counts years from March (a = 1 for January and February), so the leap day falls at the
        // end of the counted year. Example: 2000-01-01 gives 2451545.
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    /**
     * {year, month, day} of a Julian day number.
     */
    public static int[] fromJdn(int jdn) {
        // Inverse of toJdn. The integer divisions assume jdn + 32044 is not negative.
        int a = jdn + 32044;
        int b = (4 * a + 3) / 146097;
        int c = a - 146097 * b / 4;
        int d = (4 * c + 3) / 1461;
        int e = c - 1461 * d / 4;
        int m = (5 * e + 2) / 153;
        int day = e - (153 * m + 2) / 5 + 1;
        int month = m + 3 - 12 * (m / 10);
        int year = 100 * b + d - 4800 + m / 10;
        return new int[]{year, month, day};
    }

    /**
     * Beijing calendar day of an instant given as a Julian date in universal time.
     */
    private static int beijingJdn(double jdUt) {
        // A Julian date starts at noon: +0.5 moves the day boundary to midnight and +8h moves it
        // to Beijing time. floor keeps negative values rounding down.
        return (int) Math.floor(jdUt + BEIJING_OFFSET + 0.5);
    }

    /**
     * ΔT = TT − UT in days, a smooth approximation good to about a minute over 1800-2200.
     */
    private static double deltaT(double jd) {
        double year = 2000 + (jd - 2451545.0) / 365.25;
        double seconds;
        if (year < 1900) {
            double t = (year - 1860) / 100.0;
            seconds = 7.62 + 57.37 * t - 251.754 * t * t;
        } else if (year < 1920) {
            double t = year - 1900;
            seconds = -2.79 + 1.494119 * t - 0.0598939 * t * t + 0.0061966 * t * t * t;
        } else if (year < 1941) {
            double t = year - 1920;
            seconds = 21.20 + 0.84493 * t - 0.076100 * t * t + 0.0020936 * t * t * t;
        } else if (year < 1961) {
            double t = year - 1950;
            seconds = 29.07 + 0.407 * t - t * t / 233 + t * t * t / 2547;
        } else if (year < 1986) {
            double t = year - 1975;
            seconds = 45.45 + 1.067 * t - t * t / 260 - t * t * t / 718;
        } else if (year < 2005) {
            double t = year - 2000;
            seconds = 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * t * t * t;
        } else if (year < 2050) {
            double t = year - 2000;
            seconds = 62.92 + 0.32217 * t + 0.005589 * t * t;
        } else {
            double u = (year - 1820) / 100.0;
            seconds = -20 + 32 * u * u - 0.5628 * (2150 - year);
        }
        return seconds / 86400.0;
    }

    // ---------------------------------------------------------------- the moon

    /**
     * Julian date (TT) of new moon number k (k = 0 near 2000-01-06).
     */
    private static double newMoonTt(double k) {
        double t = k / 1236.85;
        double t2 = t * t;
        double t3 = t2 * t;
        double t4 = t3 * t;
        double jde = 2451550.09766 + SYNODIC_MONTH * k + 0.00015437 * t2 - 0.000000150 * t3 + 0.00000000073 * t4;
        double e = 1 - 0.002516 * t - 0.0000074 * t2;
        double m = Math.toRadians(2.5534 + 29.10535670 * k - 0.0000014 * t2 - 0.00000011 * t3);
        double mp = Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t2 + 0.00001238 * t3 - 0.000000058 * t4);
        double f = Math.toRadians(160.7108 + 390.67050284 * k - 0.0016118 * t2 - 0.00000227 * t3 + 0.000000011 * t4);
        double om = Math.toRadians(124.7746 - 1.56375588 * k + 0.0020672 * t2 + 0.00000215 * t3);
        double c = -0.40720 * Math.sin(mp)
                + 0.17241 * e * Math.sin(m)
                + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f)
                + 0.00739 * e * Math.sin(mp - m)
                - 0.00514 * e * Math.sin(mp + m)
                + 0.00208 * e * e * Math.sin(2 * m)
                - 0.00111 * Math.sin(mp - 2 * f)
                - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m)
                - 0.00042 * Math.sin(3 * mp)
                + 0.00042 * e * Math.sin(m + 2 * f)
                + 0.00038 * e * Math.sin(m - 2 * f)
                - 0.00024 * e * Math.sin(2 * mp - m)
                - 0.00017 * Math.sin(om)
                - 0.00007 * Math.sin(mp + 2 * m)
                + 0.00004 * Math.sin(2 * mp - 2 * f)
                + 0.00004 * Math.sin(3 * m)
                + 0.00003 * Math.sin(mp + m - 2 * f)
                + 0.00003 * Math.sin(2 * mp + 2 * f)
                - 0.00003 * Math.sin(mp + m + 2 * f)
                + 0.00003 * Math.sin(mp - m + 2 * f)
                - 0.00002 * Math.sin(mp - m - 2 * f)
                - 0.00002 * Math.sin(3 * mp + m)
                + 0.00002 * Math.sin(4 * mp);
        double[] a = {299.77 + 0.107408 * k - 0.009173 * t2, 251.88 + 0.016321 * k, 251.83 + 26.651886 * k,
                349.42 + 36.412478 * k, 84.66 + 18.206239 * k, 141.74 + 53.303771 * k, 207.14 + 2.453732 * k,
                154.84 + 7.306860 * k, 34.52 + 27.261239 * k, 207.19 + 0.121824 * k, 291.34 + 1.844379 * k,
                161.72 + 24.198154 * k, 239.56 + 25.513099 * k, 331.55 + 3.592518 * k};
        double[] coef = {0.000325, 0.000165, 0.000164, 0.000126, 0.000110, 0.000062, 0.000060, 0.000056,
                0.000047, 0.000042, 0.000040, 0.000037, 0.000035, 0.000023};
        double w = 0;
        for (int i = 0; i < a.length; i++) {
            w += coef[i] * Math.sin(Math.toRadians(a[i]));
        }
        return jde + c + w;
    }

    /**
     * Beijing day of new moon number k.
     */
    private static int newMoonJdn(int k) {
        double tt = newMoonTt(k);
        // newMoonTt is in TT; ΔT is taken off before the instant is turned into a Beijing day.
        return beijingJdn(tt - deltaT(tt));
    }

    /**
     * Number of the last new moon whose Beijing day is on or before this day.
     */
    private static int newMoonOnOrBefore(int jdn) {
        // First guess from the mean month. The loops correct for the true new moon drifting from
        // the mean, so the result keeps newMoonJdn(k) <= jdn < newMoonJdn(k + 1).
        int k = (int) Math.floor((jdn - 2451550.09766) / SYNODIC_MONTH);
        while (newMoonJdn(k) > jdn) {
            k--;
        }
        while (newMoonJdn(k + 1) <= jdn) {
            k++;
        }
        return k;
    }

    // ---------------------------------------------------------------- the sun

    /**
     * Apparent longitude of the sun in degrees at a Julian date (TT), to about 0.01°.
     */
    private static double sunLongitude(double jde) {
        // Julian centuries since 2000-01-01 12:00 TT.
        double t = (jde - 2451545.0) / 36525.0;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m)
                + 0.000289 * Math.sin(3 * m);
        double om = Math.toRadians(125.04 - 1934.136 * t);
        double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(om);
        // Java's % keeps the sign, so a negative remainder gets 360 added to land in [0, 360).
        lambda %= 360;
        return lambda < 0 ? lambda + 360 : lambda;
    }

    /**
     * Universal time (Julian date) when the sun reaches this longitude, the first time after
     * jdStart.
     */
    private static double sunReachesUt(double longitude, double jdStart) {
        double lon = sunLongitude(jdStart);
        double diff = longitude - lon;
        // The forward gap lies in [0, 360), so the first guess, at the mean rate of 365.2422 days
        // per 360°, never falls before jdStart.
        diff = ((diff % 360) + 360) % 360;
        double jd = jdStart + diff * 365.2422 / 360.0;
        for (int i = 0; i < 6; i++) {
            double d = longitude - sunLongitude(jd);
            // Wrapped into [-180, 180) so that near 0°/360° a correction does not jump a whole
            // year.
            d = ((d + 540) % 360) - 180;
            jd += d * 365.2422 / 360.0;
            if (Math.abs(d) < 1e-7) {
                break;
            }
        }
        // The iteration works in TT; the answer is given in UT.
        return jd - deltaT(jd);
    }

    /**
     * Beijing day on which the sun reaches this longitude in the given Gregorian year.
     */
    public static int solarTermJdn(int year, double longitude) {
        // the term falls between this start and a year later: 285° (小寒) opens the year
        double start = toJdn(year, 1, 1) - 0.5 - 20 + ((longitude - 280 + 360) % 360) * 365.2422 / 360.0;
        // The guess assumes the mean rate. Starting 10 days earlier keeps the search before the
        // term despite the sun's uneven speed.
        return beijingJdn(sunReachesUt(longitude, start - 10));
    }

    /**
     * The 24 solar terms of a Gregorian year, as {Julian day number, index in SOLAR_TERMS}, in date
     * order from 小寒 to 冬至.
     */
    public static int[][] solarTermsOfYear(int year) {
        int[][] terms = new int[24][2];
        for (int i = 0; i < 24; i++) {
            // i = 0 gives index 19 (小寒, 285°), and i = 23 gives index 18 (冬至, 270°).
            int index = (19 + i) % 24; // 小寒 first
            double longitude = index * 15.0;
            terms[i][0] = solarTermJdn(year, longitude);
            terms[i][1] = index;
        }
        return terms;
    }

    // ---------------------------------------------------------------- lunar months

    /**
     * The months from the 11th month holding the winter solstice of year-1 up to (not including)
     * the one holding the winter solstice of year.
     */
    private static synchronized List<Month> sui(int year) {
        List<Month> months = SUI_CACHE.get(year);
        if (months != null) {
            return months;
        }
        // Both ends are months holding a winter solstice, so the list always starts with an 11th
        // month.
        int ws1 = solarTermJdn(year - 1, 270);
        int ws2 = solarTermJdn(year, 270);
        int k1 = newMoonOnOrBefore(ws1);
        int k2 = newMoonOnOrBefore(ws2);
        int count = k2 - k1;
        // Thirteen new moons between two solstices mean one month of the span is a leap month.
        boolean leapYear = count == 13;
        months = new ArrayList<>();
        int number = 11;
        boolean leapFound = false;
        int lunarYear = year - 1;
        for (int k = k1; k < k2; k++) {
            int start = newMoonJdn(k);
            int next = newMoonJdn(k + 1);
            boolean leap = false;
            // k > k1 keeps the 11th month itself from being leap. Only the first month without a
            // principal term is marked.
            if (leapYear && !leapFound && k > k1 && !hasPrincipalTerm(start, next)) {
                leap = true;
                leapFound = true;
            }
            // A leap month repeats the number of the month before it.
            if (!leap && k > k1) {
                // Counts 11, 12, 1, 2 ... Months 11 and 12 belong to lunar year year - 1, and the
                // year changes at the 1st month.
                number = number % 12 + 1;
                if (number == 1) {
                    lunarYear = year;
                }
            }
            Month month = new Month(start, number, leap, lunarYear);
            // Whole Beijing days between two new moons, 29 or 30.
            month.days = next - start;
            months.add(month);
        }
        SUI_CACHE.put(year, months);
        return months;
    }

    /**
     * Whether a principal term (sun at a multiple of 30°) falls on a day in [start, next).
     */
    private static boolean hasPrincipalTerm(int start, int next) {
        // The month's first Beijing midnight in UT: start - 0.5 is 0h UT of that date, and 8h
        // earlier is 0h Beijing.
        double jd = start - 0.5 - BEIJING_OFFSET;
        double lon = sunLongitude(jd);
        double target = Math.ceil(lon / 30.0) * 30.0 % 360;
        // Searching from a day early catches a term at the month's very first instant. If the term
        // found lies before start, the next one, 30° on, is taken instead.
        int day = beijingJdn(sunReachesUt(target, jd - 1));
        if (day < start) {
            target = (target + 30) % 360;
            day = beijingJdn(sunReachesUt(target, jd));
        }
        return day < next;
    }

    private static Month monthOf(int jdn) {
        int[] ymd = fromJdn(jdn);
        // sui(y + 1) begins with the 11th month holding the December solstice of y. Dates before
        // that month's start fall back to sui(y), so one of the two spans always holds the date.
        List<Month> months = sui(ymd[0] + 1);
        if (jdn < months.get(0).startJdn) {
            months = sui(ymd[0]);
        }
        Month found = null;
        // Months are in start order; the last one starting on or before jdn holds it.
        for (Month m : months) {
            if (m.startJdn <= jdn) {
                found = m;
            } else {
                break;
            }
        }
        return found;
    }

    /**
     * The months of a lunar year, from its 1st month to its 12th (with the leap month in place).
     */
    static List<Month> monthsOfLunarYear(int lunarYear) {
        List<Month> result = new ArrayList<>();
        // sui(L) holds months 1 .. 10 of L (after 11 and 12 of L - 1); sui(L + 1) holds months 11
        // and 12 of L. Reading them in this order keeps the months in sequence.
        for (Month m : sui(lunarYear)) {
            if (m.lunarYear == lunarYear) {
                result.add(m);
            }
        }
        for (Month m : sui(lunarYear + 1)) {
            if (m.lunarYear == lunarYear) {
                result.add(m);
            }
        }
        return result;
    }

    public static Lunar solarToLunar(Solar solar) {
        int jdn = toJdn(solar.solarYear, solar.solarMonth, solar.solarDay);
        Month month = monthOf(jdn);
        return new Lunar(month.leap, month.lunarYear, month.number, jdn - month.startJdn + 1);
    }

    /**
     * The Gregorian date of a lunar date; a day past the month's end moves into the next month.
     */
    public static Solar lunarToSolar(Lunar lunar) {
        for (Month m : monthsOfLunarYear(lunar.lunarYear)) {
            if (m.number == lunar.lunarMonth && m.leap == lunar.isLeap) {
                int[] ymd = fromJdn(m.startJdn + lunar.lunarDay - 1);
                return new Solar(ymd[0], ymd[1], ymd[2]);
            }
        }
        if (lunar.isLeap) {
            // no such leap month in that year: take the ordinary month
            return lunarToSolar(new Lunar(false, lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay));
        }
        // null when the year has no month with that number.
        return null;
    }

    /**
     * The leap month of a lunar year, 0 when it has none.
     */
    public static int leapMonth(int lunarYear) {
        for (Month m : monthsOfLunarYear(lunarYear)) {
            if (m.leap) {
                return m.number;
            }
        }
        return 0;
    }

    /**
     * Days (29 or 30) of a month of a lunar year; 0 when there is no such month.
     */
    public static int daysInMonth(int lunarYear, int month, boolean leap) {
        for (Month m : monthsOfLunarYear(lunarYear)) {
            if (m.number == month && m.leap == leap) {
                return m.days;
            }
        }
        return 0;
    }

    public static int daysInLunarYear(int lunarYear) {
        int days = 0;
        // Sums 12 or 13 months, so a leap month is counted.
        for (Month m : monthsOfLunarYear(lunarYear)) {
            days += m.days;
        }
        return days;
    }

    /**
     * Name of the solar term on this day, "" when there is none.
     */
    public static String getSolarTerm(int year, int month, int day) {
        int jdn = toJdn(year, month, day);
        // solarTermJdn places every term within its Gregorian year, so only that year's terms can
        // match.
        for (int[] term : solarTermsOfYear(year)) {
            if (term[0] == jdn) {
                return SOLAR_TERMS[term[1]];
            }
        }
        return "";
    }

    /**
     * Lunar festival of a Gregorian day: 春节, 元宵节, 龙抬头, 端午节, 七夕节, 中元节, 中秋节, 重阳节, 腊八节,
     * 小年 (23rd of the 12th month), 除夕 (the last day of the year); "" when none.
     */
    public static String getLunarHoliday(int year, int month, int day) {
        Lunar lunar = solarToLunar(new Solar(year, month, day));
        // Days of a leap month get no festival, so the 5th day of a leap 5th month is not 端午节.
        if (lunar.isLeap) {
            return "";
        }
        int m = lunar.lunarMonth;
        int d = lunar.lunarDay;
        if (m == 12) {
            int jdn = toJdn(year, month, day);
            // The 12th month ends on its 29th or 30th day, so 除夕 is found by the next day being
            // the 1st of the 1st month.
            Lunar next = solarToLunar(fromJdnToSolar(jdn + 1));
            if (next.lunarMonth == 1 && next.lunarDay == 1 && !next.isLeap) {
                return "除夕";
            }
        }
        if (m == 1 && d == 1) {
            return "春节";
        } else if (m == 1 && d == 15) {
            return "元宵节";
        } else if (m == 2 && d == 2) {
            return "龙抬头";
        } else if (m == 5 && d == 5) {
            return "端午节";
        } else if (m == 7 && d == 7) {
            return "七夕节";
        } else if (m == 7 && d == 15) {
            return "中元节";
        } else if (m == 8 && d == 15) {
            return "中秋节";
        } else if (m == 9 && d == 9) {
            return "重阳节";
        } else if (m == 12 && d == 8) {
            return "腊八节";
        } else if (m == 12 && d == 23) {
            return "小年";
        }
        return "";
    }

    /**
     * Gregorian festival of a day, including the ones fixed to a weekday (母亲节 the second Sunday
     * of May, 父亲节 the third Sunday of June, 感恩节 the fourth Thursday of November); "" when
     * none. The millis are not needed for the answer.
     */
    public static String getHolidayFromSolar(long millis, int year, int month, int day) {
        // Month and day as one number, e.g. October 1 gives 1001.
        switch (month * 100 + day) {
            case 101:
                return "元旦";
            case 214:
                return "情人节";
            case 308:
                return "妇女节";
            case 312:
                return "植树节";
            case 401:
                return "愚人节";
            case 501:
                return "劳动节";
            case 504:
                return "青年节";
            case 601:
                return "儿童节";
            case 701:
                return "建党节";
            case 801:
                return "建军节";
            case 910:
                return "教师节";
            case 1001:
                return "国庆节";
            case 1224:
                return "平安夜";
            case 1225:
                return "圣诞节";
            default:
                break;
        }
        // 2000-01-01 has JDN 2451545, and (2451545 + 1) % 7 = 6, Saturday.
        int weekday = (toJdn(year, month, day) + 1) % 7; // 0 = Sunday
        // Which occurrence of its weekday the day is in the month: days 8-14 give 2.
        int nth = (day - 1) / 7 + 1;
        if (month == 5 && weekday == 0 && nth == 2) {
            return "母亲节";
        } else if (month == 6 && weekday == 0 && nth == 3) {
            return "父亲节";
        } else if (month == 11 && weekday == 4 && nth == 4) {
            return "感恩节";
        }
        return "";
    }

    static Solar fromJdnToSolar(int jdn) {
        int[] ymd = fromJdn(jdn);
        return new Solar(ymd[0], ymd[1], ymd[2]);
    }
}
