package com.elrolia.basic.utils.calendar;

import android.content.Context;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Almanac (黄历) items of a day from its stem-branch names: the twelve officers (建除), the
 * sound element (纳音), the clash (冲煞), the day god (值神), the foetus god (胎神), the lunar
 * mansion (星宿), Pengzu's taboos (彭祖百忌) and the lucky hours (时辰吉凶).
 */
public final class TianGanDiZhiUtils {
    public static final String[] arrTian = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] arrDi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /**
     * Branches in the order of the lunar months: 寅 is the first month.
     */
    public static final String[] arrDi2 = {"寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥", "子", "丑"};
    private static final String[] OFFICERS = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] DAY_GODS = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};
    /**
     * The day gods that are 黄道 (lucky).
     */
    private static final boolean[] DAY_GOD_LUCKY = {true, true, false, false, true, true, false, true, false, false, true, false};
    /**
     * Each sound element covers two days in a row of the 60-day cycle, so day i uses NAYIN[i / 2].
     */
    private static final String[] NAYIN = {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水", "城头土",
            "白蜡金", "杨柳木", "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金", "山下火", "平地木", "壁上土",
            "金箔金", "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"};
    private static final String[] MANSIONS = {"角", "亢", "氐", "房", "心", "尾", "箕", "斗", "牛", "女", "虚", "危", "室", "壁",
            "奎", "娄", "胃", "昴", "毕", "觜", "参", "井", "鬼", "柳", "星", "张", "翼", "轸"};
    private static final String[] PENGZU_GAN = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃", "丁不剃头头必生疮",
            "戊不受田田主不祥", "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝", "壬不泱水更难提防", "癸不词讼理弱敌强"};
    private static final String[] PENGZU_ZHI = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝", "卯不穿井水泉不香",
            "辰不哭泣必主重丧", "巳不远行财物伏藏", "午不苫盖屋主更张", "未不服药毒气入肠", "申不安床鬼祟入房",
            "酉不会客醉坐颠狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};
    /**
     * Where the foetus god stays over the 60-day cycle: each place with the number of days in a
     * row, from 甲子.
     */
    private static final String[] TAI_PLACES = {"外东南", "外正南", "外西南", "外正西", "外西北", "外正北", "房内北", "房内中",
            "房内南", "房内东", "外东北", "外正东", "外东南"};
    /**
     * The counts add up to 60, so every day of the cycle finds a place. Changing one count means
     * changing another.
     */
    private static final int[] TAI_DAYS = {2, 5, 6, 5, 6, 5, 5, 2, 4, 5, 6, 5, 4};

    /**
     * Officer of a day: key month position in arrDi2 (1-12) + day branch.
     */
    public static final Map<String, String> jianChu = new HashMap<>();
    /**
     * Almanac key of a day's stem-branch (the database keys the days by their stem-branch).
     */
    public static final Map<String, String> tiandi = new HashMap<>();
    /**
     * Sound element of a day's stem-branch.
     */
    public static final Map<String, String> wuXing = new HashMap<>();
    /**
     * Clash of a day branch, e.g. 子 gives "冲马(午)".
     */
    public static final Map<String, String> chongMap = new HashMap<>();
    /**
     * Foetus god's place by the day's stem.
     */
    public static final Map<String, String> taiShentian = new HashMap<>();
    /**
     * Foetus god's place by the day's branch.
     */
    public static final Map<String, String> taiShendi = new HashMap<>();

    static {
        for (int m = 0; m < 12; m++) {
            // Position m + 1 in arrDi2 is branch (m + 2) % 12 in arrDi: position 1 is 寅.
            int monthBranch = (m + 2) % 12;
            for (int d = 0; d < 12; d++) {
                // 建 falls on the day whose branch equals the month branch. For example, in month 1
                // (寅) a 寅 day is 建 and a 卯 day is 除.
                jianChu.put((m + 1) + arrDi[d], OFFICERS[(d - monthBranch + 12) % 12]);
            }
        }
        for (int i = 0; i < 60; i++) {
            // Stem i % 10 and branch i % 12 give the 60 pairs of the cycle in order from 甲子.
            String gz = arrTian[i % 10] + arrDi[i % 12];
            tiandi.put(gz, gz);
            wuXing.put(gz, NAYIN[i / 2]);
        }
        for (int b = 0; b < 12; b++) {
            int clash = (b + 6) % 12;
            chongMap.put(arrDi[b], "冲" + ANIMALS[clash] + "(" + arrDi[clash] + ")");
        }
        String[] taiGan = {"占门", "碓磨", "厨灶", "仓库", "房床"};
        for (int s = 0; s < 10; s++) {
            taiShentian.put(arrTian[s], taiGan[s % 5]);
        }
        String[] taiZhi = {"碓", "厕", "炉", "门", "栖", "床"};
        for (int b = 0; b < 12; b++) {
            taiShendi.put(arrDi[b], taiZhi[b % 6]);
        }
    }

    private TianGanDiZhiUtils() {
    }

    private static int branchIndex(String branch) {
        for (int i = 0; i < arrDi.length; i++) {
            if (arrDi[i].equals(branch)) {
                return i;
            }
        }
        return -1;
    }

    private static int cycleIndex(String ganZhi) {
        for (int i = 0; i < 60; i++) {
            if ((arrTian[i % 10] + arrDi[i % 12]).equals(ganZhi)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Direction of the day's evil (煞): 申子辰 days south, 寅午戌 north, 亥卯未 west, 巳酉丑 east.
     */
    public static String getChongFx(String dayBranch) {
        int b = branchIndex(dayBranch);
        if (b < 0) {
            return "";
        }
        switch (b % 4) {
            case 0:
                return "煞南";
            case 1:
                return "煞东";
            case 2:
                return "煞北";
            default:
                return "煞西";
        }
    }

    /**
     * Day god of a day in a month: 青龙 falls on 子 in 寅/申 months and moves two branches on with
     * each later month pair.
     */
    public static String getTwelvezhiShen(String monthBranch, String dayBranch) {
        int m = branchIndex(monthBranch);
        int d = branchIndex(dayBranch);
        if (m < 0 || d < 0) {
            return "";
        }
        // 寅 and 申 months give 0 (子), and 卯 gives 2 (寅). Months six branches apart share the same
        // start.
        int start = ((m - 2 + 12) % 6) * 2;
        return DAY_GODS[(d - start + 12) % 12];
    }

    /**
     * Where the foetus god stays on this day of the 60-day cycle.
     */
    public static String gettaiShen(String ganZhi) {
        int index = cycleIndex(ganZhi);
        if (index < 0) {
            return "";
        }
        int day = 0;
        for (int i = 0; i < TAI_DAYS.length; i++) {
            day += TAI_DAYS[i];
            if (index < day) {
                return TAI_PLACES[i];
            }
        }
        return "";
    }

    /**
     * Weekday of the date, 0 Sunday .. 6 Saturday.
     */
    public static String getWeekOfDate(Calendar calendar) {
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        return String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * Lunar mansion of a day from its branch and weekday (0 Sunday): the 28 mansions run day by
     * day, each weekday keeping its four (Sunday 房虚昴星 ...); branch and weekday fix the day
     * within 84, and the mansion count is taken as (Julian day number + 11) mod 28.
     */
    public static String getXingxiu(String dayBranch, int weekday) {
        int b = branchIndex(dayBranch);
        if (b < 0) {
            return "";
        }
        // Julian day number J: J ≡ weekday - 1 (mod 7) and J ≡ branch + 11 (mod 12)
        for (int j = 0; j < 84; j++) {
            // Seven and twelve share no factor, so exactly one j in 0 .. 83 fits both. Because 28
            // divides 84, that j fixes J mod 28 and so the mansion.
            if (j % 7 == ((weekday - 1) % 7 + 7) % 7 && j % 12 == (b + 11) % 12) {
                return MANSIONS[(j + 11) % 28] + "宿";
            }
        }
        return "";
    }

    /**
     * Pengzu's two taboos of the day: the stem's and the branch's.
     */
    public static String getPzbj(String ganZhi) {
        int index = cycleIndex(ganZhi);
        if (index < 0) {
            return "";
        }
        return PENGZU_GAN[index % 10] + " " + PENGZU_ZHI[index % 12];
    }

    /**
     * The twelve hours of the day, "子-吉" .. "亥-凶": an hour is lucky when its god (counted as
     * the day gods are, the day branch taking the month's place) is 黄道.
     */
    public static String[] getShichenJx(Context context, String ganZhi) {
        int index = cycleIndex(ganZhi);
        String[] hours = new String[12];
        // A ganZhi that is not in the cycle is treated as a 子 day.
        int dayBranch = index < 0 ? 0 : index % 12;
        int start = ((dayBranch - 2 + 12) % 6) * 2;
        for (int h = 0; h < 12; h++) {
            // Same rule as getTwelvezhiShen, with the day branch in the month's place and the hour
            // in the day's.
            hours[h] = arrDi[h] + "-" + (DAY_GOD_LUCKY[(h - start + 12) % 12] ? "吉" : "凶");
        }
        return hours;
    }

    /**
     * Database keys of the day's lucky and unlucky activities: "officer-stem branch", the
     * officer from the month position (1-12 in arrDi2) and the day's branch.
     */
    public static String getJXGZByYiJi(int monthPosition, String dayGanZhi) {
        // substring(1) is the branch character of a two-character stem-branch.
        String officer = jianChu.get(monthPosition + dayGanZhi.substring(1));
        return officer + "-" + tiandi.get(dayGanZhi);
    }
}
