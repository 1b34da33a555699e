// Stand-in for the calendar library's LunarUtil: Gregorian to Chinese lunar date conversion from a per-year table of month lengths (lunar years 1900-2100).
package com.haibin.calendarview;

public final class LunarUtil {

    /**
     * One entry per lunar year from 1900: bit i (from 0) is set when the i-th month of the year,
     * counting a leap month in its place, has 30 days (else 29); bits 13-16 hold the number of
     * the month that is followed by a leap month, 0 when the year has none.
     */
    private static final int[] LUNAR_YEARS = {
            0x116d2, 0x00752, 0x00ea5, 0x0b64a, 0x0064b, 0x00a9b, 0x09556, 0x0056a, 0x00b59, 0x05752,
            0x00752, 0x0db25, 0x00b25, 0x00a4b, 0x0b4ab, 0x002ad, 0x0056b, 0x06b69, 0x00da9, 0x0fd92,
            0x00e92, 0x00d25, 0x0da4d, 0x00a56, 0x002b6, 0x095b5, 0x006d4, 0x00ea9, 0x05e92, 0x00e92,
            0x0cd26, 0x0052b, 0x00a57, 0x0b2b6, 0x00b5a, 0x006d4, 0x06ec9, 0x00749, 0x0f693, 0x00a93,
            0x0052b, 0x0ca5b, 0x00aad, 0x0056a, 0x09b55, 0x00ba4, 0x00b49, 0x05a93, 0x00a95, 0x0f52d,
            0x00536, 0x00aad, 0x0b5aa, 0x00db2, 0x00da4, 0x07d49, 0x00d4a, 0x10a95, 0x00a97, 0x00556,
            0x0cab5, 0x00ad5, 0x006d2, 0x08ea5, 0x00ea5, 0x0064a, 0x06c97, 0x00a9b, 0x0f55a, 0x0056a,
            0x00b69, 0x0b752, 0x00b52, 0x00b25, 0x0964b, 0x00a4b, 0x114ab, 0x002ad, 0x0056d, 0x0cb69,
            0x00da9, 0x00d92, 0x09d25, 0x00d25, 0x15a4d, 0x00a56, 0x002b6, 0x0e5b5, 0x006d5, 0x00ea9,
            0x0be92, 0x00e92, 0x00d26, 0x06a56, 0x00a57, 0x114d6, 0x0035a, 0x006d5, 0x0aec9, 0x00749,
            0x00693, 0x0952b, 0x0052b, 0x00a5b, 0x0555a, 0x0056a, 0x0fb55, 0x00ba4, 0x00b49, 0x0ba93,
            0x00a95, 0x0052d, 0x08a6d, 0x00ab5, 0x135aa, 0x005d2, 0x00da5, 0x0dd4a, 0x00e4a, 0x00c95,
            0x0952e, 0x00556, 0x00ab5, 0x055b2, 0x006d2, 0x0cea5, 0x00f25, 0x0064a, 0x0ac97, 0x004ab,
            0x0055b, 0x06ad6, 0x00b69, 0x17752, 0x00b52, 0x00b25, 0x0da4b, 0x00a4b, 0x004ab, 0x0a55b,
            0x005ad, 0x00b6a, 0x05b52, 0x00d92, 0x0fd25, 0x00d25, 0x00a55, 0x0b4ad, 0x004b6, 0x005b5,
            0x06daa, 0x00ec9, 0x11e92, 0x00e92, 0x00d26, 0x0ca56, 0x00a57, 0x004d6, 0x086d5, 0x00755,
            0x00749, 0x06e93, 0x00693, 0x0f52b, 0x0052b, 0x00a5b, 0x0b55a, 0x0056a, 0x00b65, 0x0974a,
            0x00b49, 0x11a95, 0x00a95, 0x0052d, 0x0caad, 0x00ab5, 0x005aa, 0x08ba5, 0x00da5, 0x00d4a,
            0x07c95, 0x00c96, 0x0f94e, 0x00556, 0x00ab5, 0x0b5b2, 0x006d2, 0x00ea5, 0x08e4a, 0x0068b,
            0x10c97, 0x004ab, 0x0055b, 0x0cad6, 0x00b6a, 0x00752, 0x09725, 0x00b45, 0x00a8b, 0x0549b,
            0x004ab
    };

    private static final int FIRST_YEAR = 1900;
    /** Days from 1970-01-01 to 1900-01-31, which is lunar 1900, first month, day 1. */
    private static final long FIRST_DAY = epochDay(1900, 1, 31);

    private LunarUtil() {
    }

    /**
     * The lunar date of a Gregorian date as {year, month, day, leap}: leap is 1 when the month is
     * the leap month that follows the month of the same number. Dates before the table give its
     * first day, dates after it its last.
     */
    public static int[] solarToLunar(int year, int month, int day) {
        long offset = epochDay(year, month, day) - FIRST_DAY;
        if (offset < 0) {
            return new int[]{FIRST_YEAR, 1, 1, 0};
        }
        for (int i = 0; i < LUNAR_YEARS.length; i++) {
            int info = LUNAR_YEARS[i];
            int leapMonth = info >> 13;
            int months = leapMonth > 0 ? 13 : 12;
            for (int m = 0; m < months; m++) {
                int length = (info & (1 << m)) != 0 ? 30 : 29;
                if (offset < length) {
                    int lunarMonth = leapMonth > 0 && m >= leapMonth ? m : m + 1;
                    int leap = leapMonth > 0 && m == leapMonth ? 1 : 0;
                    return new int[]{FIRST_YEAR + i, lunarMonth, (int) offset + 1, leap};
                }
                offset -= length;
            }
        }
        return new int[]{FIRST_YEAR + LUNAR_YEARS.length - 1, 12, 30, 0};
    }

    /** The number of days (29 or 30) of a lunar month; leap picks the leap month of that number. */
    static int daysInLunarMonth(int lunarYear, int lunarMonth, boolean leap) {
        int info = LUNAR_YEARS[lunarYear - FIRST_YEAR];
        int leapMonth = info >> 13;
        int index = lunarMonth - 1;
        if (leapMonth > 0 && (lunarMonth > leapMonth || (leap && lunarMonth == leapMonth))) {
            index++;
        }
        return (info & (1 << index)) != 0 ? 30 : 29;
    }

    /** {year, month, day} of a day counted from 1970-01-01. */
    static int[] fromEpochDay(long epochDay) {
        long z = epochDay + 719468;
        long era = Math.floorDiv(z, 146097);
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int day = (int) (doy - (153 * mp + 2) / 5 + 1);
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        long year = yoe + era * 400 + (month <= 2 ? 1 : 0);
        return new int[]{(int) year, month, day};
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date. */
    static long epochDay(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        long doy = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }
}
