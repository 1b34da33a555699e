/*
 * Treats an int as a set of reminder-mode bit flags, with each constant a single power of two, and
 * offers tests, conversions and edits on that int. values() fixes the canonical flag order that
 * the map, list and filter methods walk. Single flags are read and changed through contains,
 * addItem and minusItem, which test for any shared bit. nodeListSort separately groups beans whose
 * mode is exactly one flag into a fixed display order.
 */
package cn.mc.module.event.utils;

import android.support.test.espresso.core.deps.guava.collect.Lists;
import android.support.test.espresso.core.deps.guava.collect.Maps;

import cn.mc.module.event.bean.BirthdayTimeModeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 提醒时间模式位标志工具类
 */
public class NoticeTimeMode {
    public static final int SOLAR = 1;
    public static final int LUNAR = 2;
    public static final int LEAP_MONTH = 4;
    public static final int PBT_30thDay = 8;
    public static final int PBT_100thDay = 16;
    public static final int PBT_6thMonth = 32;
    public static final int PBT_6thMonthOfLunar = 64;
    public static final int PBT_30thDayOfLunar = 128;

    //5个字段标识  30天  100天  6个月  农历30天  农历6个月
    private static List<BirthdayTimeModeBean> m30thDayList;
    /**
     * Scratch buckets for nodeListSort, replaced with new lists on every call and read only inside
     * it.
     */
    private static List<BirthdayTimeModeBean> m100thDayList;
    private static List<BirthdayTimeModeBean> m6thMonthList;
    private static List<BirthdayTimeModeBean> m6thMonthOfLunarList;
    private static List<BirthdayTimeModeBean> m30thDayOfLunarList;
    //3个字段标识  公历 农历 闰月
    private static List<BirthdayTimeModeBean> mSolarList;
    private static List<BirthdayTimeModeBean> mLunarList;
    private static List<BirthdayTimeModeBean> mLeapMonthList;
    /**
     * Built once in the static block and wrapped unmodifiable; values lists 1, 2, 4, then the five
     * flags of pbtValues as 8, 16, 32, 64, 128, and every loop below follows that order.
     */
    private static final List<Integer> pbtValues;
    private static final List<Integer> values;

    static {
        List<Integer> tempList = Lists.newArrayList();
        tempList.add(PBT_30thDay);
        tempList.add(PBT_100thDay);
        tempList.add(PBT_6thMonth);
        tempList.add(PBT_6thMonthOfLunar);
        tempList.add(PBT_30thDayOfLunar);

        pbtValues = Collections.unmodifiableList(tempList);

        List<Integer> tempValues = Lists.newArrayList();
        tempValues.add(SOLAR);
        tempValues.add(LUNAR);
        tempValues.add(LEAP_MONTH);
        tempValues.addAll(pbtValues);
        values = Collections.unmodifiableList(tempValues);
    }

    /**
     * True only when both the SOLAR and LUNAR bits are set, e.g. 3 or 7.
     */
    public static boolean isDoubleCalendar(int value) {
        return isSolar(value) && isLunar(value);
    }

    public static List<Integer> values() {
        return values;
    }

    public static List<Integer> getPbtValues() {
        return pbtValues;
    }

    /**
     * 根据提醒模式值得到各模式的开关情况
     * 0 开
     * 1 关
     */
    public static Map<Integer, Integer> getNoticeTimeModeMap(int value) {
        Map<Integer, Integer> noticeTimeModeMap = Maps.newHashMap();
        List<Integer> values = values();

        for (int time : values) {
            // 0 means on and 1 means off, and a non-positive value marks every flag off; e.g.
            // value 5 gives 0 for keys 1 and 4 and 1 for the other six.
            int mode = value > 0 && contains(value, time) ? 0 : 1;
            noticeTimeModeMap.put(time, mode);
        }

        return noticeTimeModeMap;
    }

    /**
     * 根据提醒模式值获得其包含的模式集合
     */
    public static List<Integer> getNoticeTimeModeList(int value) {
        List<Integer> tempList = Lists.newArrayList();

        // Non-positive values yield an empty list; value 9 yields [1, 8] in values() order.
        if (value > 0) {
            List<Integer> tempValues = values();

            for (int time : tempValues) {
                if (contains(value, time)) {
                    tempList.add(time);
                }
            }
        }

        return tempList;
    }

    public static int calc(List<Integer> timeModes) {
        int sum = 0;

        for (int value : timeModes) {
            // An entry is added only when it shares no bit with the running sum, so repeats count
            // once: [1, 8, 1] gives 9, and an empty list gives 0.
            if (!contains(sum, value)) {
                sum += value;
            }
        }

        return sum;
    }

    public static boolean isEffectiveItem(int item) {
        // Accepts only a positive single flag listed in values(); a combination such as 3 is
        // rejected.
        return item > 0 && values().indexOf(item) != -1;
    }

    /**
     * Adds the flag only when no bit overlaps: addItem(9, 2) is 11 and addItem(9, 8) stays 9;
     * minusItem(9, 8) likewise gives 1.
     */
    public static int addItem(int value, int item) {
        return !contains(value, item) ? value + item : value;
    }

    public static int minusItem(int value, int item) {
        return contains(value, item) ? value - item : value;
    }

    public static int getEffectiveNoticeTimeMode(int value, int max) {
        if (value > 0) {
            // Runs whenever value differs from max and clears each flag set in value but absent
            // from max; e.g. value 13 (1|4|8) with max 9 (1|8) becomes 9. Non-positive values come
            // back unchanged.
            if (value > max || value != max) {
                List<Integer> items = values();

                for (int item : items) {
                    if (contains(value, item) && !contains(max, item)) {
                        value = minusItem(value, item);
                    }
                }
            }
        }

        return value;
    }

    public static boolean needCheckValue(int value) {
        if (value > 0) {
            // Strips LUNAR and SOLAR and reports whether any other flag remains: 3 gives false, 7
            // gives true.
            return minusItem(minusItem(value, LUNAR), SOLAR) > 0;
        } else {
            return false;
        }
    }

    public static boolean isSolar(int value) {
        return contains(value, SOLAR);
    }

    public static boolean isLunar(int value) {
        return contains(value, LUNAR);
    }

    public static boolean isLeapMonth(int value) {
        return contains(value, LEAP_MONTH);
    }

    public static boolean isPbt_30thDay(int value) {
        return contains(value, PBT_30thDay);
    }

    public static boolean isPbt_100thDay(int value) {
        return contains(value, PBT_100thDay);
    }

    public static boolean isPbt_6thMonth(int value) {
        return contains(value, PBT_6thMonth);
    }

    public static boolean isPbt_6thMonthOfLunar(int value) {
        return contains(value, PBT_6thMonthOfLunar);
    }

    public static boolean isPbt_30thDayOfLunar(int value) {
        return contains(value, PBT_30thDayOfLunar);
    }

    public static List<BirthdayTimeModeBean> nodeListSort(List<BirthdayTimeModeBean> sortList) {
        mSolarList = Lists.newArrayList();
        mLunarList = Lists.newArrayList();
        mLeapMonthList = Lists.newArrayList();
        m30thDayList = Lists.newArrayList();
        m30thDayOfLunarList = Lists.newArrayList();
        m100thDayList = Lists.newArrayList();
        m6thMonthList = Lists.newArrayList();
        m6thMonthOfLunarList = Lists.newArrayList();
        List<BirthdayTimeModeBean> tmpList = new ArrayList<BirthdayTimeModeBean>();
        for (int i = 0; i < sortList.size(); i++) {
            BirthdayTimeModeBean addBean = sortList.get(i);
            // Matches use equality, not bit tests, so a bean whose mode combines flags or lies
            // outside the eight constants lands in no bucket and is left out of the result.
            if (addBean.getBirthdayNoticeTimeMode() == SOLAR) {
                mSolarList.add(addBean);
            }
            if (addBean.getBirthdayNoticeTimeMode() == LUNAR) {
                mLunarList.add(addBean);
            }
            if (addBean.getBirthdayNoticeTimeMode() == LEAP_MONTH) {
                mLeapMonthList.add(addBean);
            }
            if (addBean.getBirthdayNoticeTimeMode() == PBT_30thDay) {
                m30thDayList.add(addBean);
            }
            if (addBean.getBirthdayNoticeTimeMode() == PBT_30thDayOfLunar) {
                m30thDayOfLunarList.add(addBean);
            }
            if (addBean.getBirthdayNoticeTimeMode() == PBT_100thDay) {
                m100thDayList.add(addBean);
            }
            if (addBean.getBirthdayNoticeTimeMode() == PBT_6thMonth) {
                m6thMonthList.add(addBean);
            }
            if (addBean.getBirthdayNoticeTimeMode() == PBT_6thMonthOfLunar) {
                m6thMonthOfLunarList.add(addBean);
            }
        }
        // Output order is 30th day, lunar 30th day, 100th day, 6th month, lunar 6th month, then
        // solar, lunar, leap month; input order is kept within each bucket.
        tmpList.addAll(m30thDayList);
        tmpList.addAll(m30thDayOfLunarList);
        tmpList.addAll(m100thDayList);
        tmpList.addAll(m6thMonthList);
        tmpList.addAll(m6thMonthOfLunarList);
        tmpList.addAll(mSolarList);
        tmpList.addAll(mLunarList);
        tmpList.addAll(mLeapMonthList);
        return tmpList;
    }

    public static boolean contains(int noticeTimeMode, int addTimeMode) {
        // True when the two ints share any bit, so with a combined second argument it means
        // overlap, not full containment.
        return (noticeTimeMode & addTimeMode) != 0;
    }

    public static boolean equalToZero(int noticeTimeMode) {
        return noticeTimeMode == 0;
    }

    public static boolean greaterThanZero(int noticeTimeMode) {
        return noticeTimeMode > 0;
    }
}
