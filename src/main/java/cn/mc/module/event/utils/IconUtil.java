/*
 * Groups drawable resource IDs into category arrays and offers them as ordered maps.
 * getMedcineView, getImportantView and getBirthdayView each wrap their arrays in a LinkedHashMap
 * keyed by a Chinese category label, so iterating a map follows the order the categories were put
 * in. birthdayRes3 also backs the zodiac lookups: getChineseZodiacIconResStr returns a resource
 * name and getChineseZodiacIconResId returns an ID. Both rely on the array listing the twelve
 * animals in the same order as their switch cases. The default icons are kept as resource names,
 * not IDs.
 */
package cn.mc.module.event.utils;

import cn.mc.module.event.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 存放用到的图片
 */
public class IconUtil {

    /**
     * Medicine icons, 15 entries; the only category in getMedcineView, and medicineDefault names
     * its first entry.
     */
    private static int[] medcineRes = {
            R.drawable.drugicon_01_01,
            R.drawable.drugicon_01_02,
            R.drawable.drugicon_01_03,
            R.drawable.drugicon_01_04,
            R.drawable.drugicon_01_05,
            R.drawable.drugicon_01_06,
            R.drawable.drugicon_01_07,
            R.drawable.drugicon_01_08,
            R.drawable.drugicon_01_09,
            R.drawable.drugicon_01_10,
            R.drawable.drugicon_01_11,
            R.drawable.drugicon_01_12,
            R.drawable.drugicon_01_13,
            R.drawable.drugicon_01_14,
            R.drawable.drugicon_01_15,
    };

    /**
     * First event category, 18 entries, filed under the first key of getImportantView;
     * eventDefault names its first entry and anniversaryDefault its eighth (index 7).
     */
    private static int[] importantRes1 = {
            R.drawable.eventicon_01_01,
            R.drawable.eventicon_01_02,
            R.drawable.eventicon_01_03,
            R.drawable.eventicon_01_04,
            R.drawable.eventicon_01_05,
            R.drawable.eventicon_01_06,
            R.drawable.eventicon_01_07,
            R.drawable.eventicon_01_08,
            R.drawable.eventicon_01_09,
            R.drawable.eventicon_01_10,
            R.drawable.eventicon_01_11,
            R.drawable.eventicon_01_12,
            R.drawable.eventicon_01_13,
            R.drawable.eventicon_01_14,
            R.drawable.eventicon_01_15,
            R.drawable.eventicon_01_16,
            R.drawable.eventicon_01_17,
            R.drawable.eventicon_01_18,
    };

    /**
     * Second event category, 18 entries.
     */
    private static int[] importantRes2 = {
            R.drawable.eventicon_02_01,
            R.drawable.eventicon_02_02,
            R.drawable.eventicon_02_03,
            R.drawable.eventicon_02_04,
            R.drawable.eventicon_02_05,
            R.drawable.eventicon_02_06,
            R.drawable.eventicon_02_07,
            R.drawable.eventicon_02_08,
            R.drawable.eventicon_02_09,
            R.drawable.eventicon_02_10,
            R.drawable.eventicon_02_11,
            R.drawable.eventicon_02_12,
            R.drawable.eventicon_02_13,
            R.drawable.eventicon_02_14,
            R.drawable.eventicon_02_15,
            R.drawable.eventicon_02_16,
            R.drawable.eventicon_02_17,
            R.drawable.eventicon_02_18,
    };

    /**
     * Third event category, 25 entries.
     */
    private static int[] importantRes3 = {
            R.drawable.eventicon_03_01,
            R.drawable.eventicon_03_02,
            R.drawable.eventicon_03_03,
            R.drawable.eventicon_03_04,
            R.drawable.eventicon_03_05,
            R.drawable.eventicon_03_06,
            R.drawable.eventicon_03_07,
            R.drawable.eventicon_03_08,
            R.drawable.eventicon_03_09,
            R.drawable.eventicon_03_10,
            R.drawable.eventicon_03_11,
            R.drawable.eventicon_03_12,
            R.drawable.eventicon_03_13,
            R.drawable.eventicon_03_14,
            R.drawable.eventicon_03_15,
            R.drawable.eventicon_03_16,
            R.drawable.eventicon_03_17,
            R.drawable.eventicon_03_18,
            R.drawable.eventicon_03_19,
            R.drawable.eventicon_03_20,
            R.drawable.eventicon_03_21,
            R.drawable.eventicon_03_22,
            R.drawable.eventicon_03_23,
            R.drawable.eventicon_03_24,
            R.drawable.eventicon_03_25,
    };

    /**
     * Fourth event category, 17 entries.
     */
    private static int[] importantRes4 = {
            R.drawable.eventicon_04_01,
            R.drawable.eventicon_04_02,
            R.drawable.eventicon_04_03,
            R.drawable.eventicon_04_04,
            R.drawable.eventicon_04_05,
            R.drawable.eventicon_04_06,
            R.drawable.eventicon_04_07,
            R.drawable.eventicon_04_08,
            R.drawable.eventicon_04_09,
            R.drawable.eventicon_04_10,
            R.drawable.eventicon_04_11,
            R.drawable.eventicon_04_12,
            R.drawable.eventicon_04_13,
            R.drawable.eventicon_04_14,
            R.drawable.eventicon_04_15,
            R.drawable.eventicon_04_16,
            R.drawable.eventicon_04_17,
    };

    /**
     * Fifth event category, 15 entries.
     */
    private static int[] importantRes5 = {
            R.drawable.eventicon_05_01,
            R.drawable.eventicon_05_02,
            R.drawable.eventicon_05_03,
            R.drawable.eventicon_05_04,
            R.drawable.eventicon_05_05,
            R.drawable.eventicon_05_06,
            R.drawable.eventicon_05_07,
            R.drawable.eventicon_05_08,
            R.drawable.eventicon_05_09,
            R.drawable.eventicon_05_10,
            R.drawable.eventicon_05_11,
            R.drawable.eventicon_05_12,
            R.drawable.eventicon_05_13,
            R.drawable.eventicon_05_14,
            R.drawable.eventicon_05_15,
    };

    /**
     * Sixth event category, 14 entries.
     */
    private static int[] importantRes6 = {
            R.drawable.eventicon_06_01,
            R.drawable.eventicon_06_02,
            R.drawable.eventicon_06_03,
            R.drawable.eventicon_06_04,
            R.drawable.eventicon_06_05,
            R.drawable.eventicon_06_06,
            R.drawable.eventicon_06_07,
            R.drawable.eventicon_06_08,
            R.drawable.eventicon_06_09,
            R.drawable.eventicon_06_10,
            R.drawable.eventicon_06_11,
            R.drawable.eventicon_06_12,
            R.drawable.eventicon_06_13,
            R.drawable.eventicon_06_14,
    };

    /**
     * Seventh event category, 18 entries.
     */
    private static int[] importantRes7 = {
            R.drawable.eventicon_07_01,
            R.drawable.eventicon_07_02,
            R.drawable.eventicon_07_03,
            R.drawable.eventicon_07_04,
            R.drawable.eventicon_07_05,
            R.drawable.eventicon_07_06,
            R.drawable.eventicon_07_07,
            R.drawable.eventicon_07_08,
            R.drawable.eventicon_07_09,
            R.drawable.eventicon_07_10,
            R.drawable.eventicon_07_11,
            R.drawable.eventicon_07_12,
            R.drawable.eventicon_07_13,
            R.drawable.eventicon_07_14,
            R.drawable.eventicon_07_15,
            R.drawable.eventicon_07_16,
            R.drawable.eventicon_07_17,
            R.drawable.eventicon_07_18,
    };

    /**
     * Eighth event category and the largest, 36 entries.
     */
    private static int[] importantRes8 = {
            R.drawable.eventicon_08_01,
            R.drawable.eventicon_08_02,
            R.drawable.eventicon_08_03,
            R.drawable.eventicon_08_04,
            R.drawable.eventicon_08_05,
            R.drawable.eventicon_08_06,
            R.drawable.eventicon_08_07,
            R.drawable.eventicon_08_08,
            R.drawable.eventicon_08_09,
            R.drawable.eventicon_08_10,
            R.drawable.eventicon_08_11,
            R.drawable.eventicon_08_12,
            R.drawable.eventicon_08_13,
            R.drawable.eventicon_08_14,
            R.drawable.eventicon_08_15,
            R.drawable.eventicon_08_16,
            R.drawable.eventicon_08_17,
            R.drawable.eventicon_08_18,
            R.drawable.eventicon_08_19,
            R.drawable.eventicon_08_20,
            R.drawable.eventicon_08_21,
            R.drawable.eventicon_08_22,
            R.drawable.eventicon_08_23,
            R.drawable.eventicon_08_24,
            R.drawable.eventicon_08_25,
            R.drawable.eventicon_08_26,
            R.drawable.eventicon_08_27,
            R.drawable.eventicon_08_28,
            R.drawable.eventicon_08_29,
            R.drawable.eventicon_08_30,
            R.drawable.eventicon_08_31,
            R.drawable.eventicon_08_32,
            R.drawable.eventicon_08_33,
            R.drawable.eventicon_08_34,
            R.drawable.eventicon_08_35,
            R.drawable.eventicon_08_36,
    };

    /**
     * Ninth and last event category, 20 entries, put last in getImportantView.
     */
    private static int[] importantRes9 = {
            R.drawable.eventicon_09_01,
            R.drawable.eventicon_09_02,
            R.drawable.eventicon_09_03,
            R.drawable.eventicon_09_04,
            R.drawable.eventicon_09_05,
            R.drawable.eventicon_09_06,
            R.drawable.eventicon_09_07,
            R.drawable.eventicon_09_08,
            R.drawable.eventicon_09_09,
            R.drawable.eventicon_09_10,
            R.drawable.eventicon_09_11,
            R.drawable.eventicon_09_12,
            R.drawable.eventicon_09_13,
            R.drawable.eventicon_09_14,
            R.drawable.eventicon_09_15,
            R.drawable.eventicon_09_16,
            R.drawable.eventicon_09_17,
            R.drawable.eventicon_09_18,
            R.drawable.eventicon_09_19,
            R.drawable.eventicon_09_20,
    };

    /**
     * Unlike the other arrays this one is public, so callers can index it directly; its 5 names
     * run 01 to 05, so index k corresponds to number k+1, the number getBirthdayRes1Name takes.
     */
    public static int[] birthdayRes1 = {
            R.drawable.headoflifestar_01_01,
            R.drawable.headoflifestar_01_02,
            R.drawable.headoflifestar_01_03,
            R.drawable.headoflifestar_01_04,
            R.drawable.headoflifestar_01_05,
    };

    /**
     * Second birthday category, 28 entries.
     */
    private static int[] birthdayRes2 = {
            R.drawable.headoflifestar_02_01,
            R.drawable.headoflifestar_02_02,
            R.drawable.headoflifestar_02_03,
            R.drawable.headoflifestar_02_04,
            R.drawable.headoflifestar_02_05,
            R.drawable.headoflifestar_02_06,
            R.drawable.headoflifestar_02_07,
            R.drawable.headoflifestar_02_08,
            R.drawable.headoflifestar_02_09,
            R.drawable.headoflifestar_02_10,
            R.drawable.headoflifestar_02_11,
            R.drawable.headoflifestar_02_12,
            R.drawable.headoflifestar_02_13,
            R.drawable.headoflifestar_02_14,
            R.drawable.headoflifestar_02_15,
            R.drawable.headoflifestar_02_16,
            R.drawable.headoflifestar_02_17,
            R.drawable.headoflifestar_02_18,
            R.drawable.headoflifestar_02_19,
            R.drawable.headoflifestar_02_20,
            R.drawable.headoflifestar_02_21,
            R.drawable.headoflifestar_02_22,
            R.drawable.headoflifestar_02_23,
            R.drawable.headoflifestar_02_24,
            R.drawable.headoflifestar_02_25,
            R.drawable.headoflifestar_02_26,
            R.drawable.headoflifestar_02_27,
            R.drawable.headoflifestar_02_28,
    };


    /**
     * Twelve zodiac icons; index 0 to 11 must follow the case order of both zodiac methods, so
     * reordering or inserting entries changes which icon an animal gets.
     */
    private static int[] birthdayRes3 = {
            R.drawable.headoflifestar_03_01,
            R.drawable.headoflifestar_03_02,
            R.drawable.headoflifestar_03_03,
            R.drawable.headoflifestar_03_04,
            R.drawable.headoflifestar_03_05,
            R.drawable.headoflifestar_03_06,
            R.drawable.headoflifestar_03_07,
            R.drawable.headoflifestar_03_08,
            R.drawable.headoflifestar_03_09,
            R.drawable.headoflifestar_03_10,
            R.drawable.headoflifestar_03_11,
            R.drawable.headoflifestar_03_12,
    };


    /**
     * These defaults are resource names, not IDs, and must be resolved to an ID before they can be
     * drawn; each one names an entry of the arrays above.
     */
    public static String anniversaryDefault = "eventicon_01_08";
    public static String eventDefault = "eventicon_01_01";
    public static String medicineDefault = "drugicon_01_01";

    /**
     * 用药图标
     */
    public static Map<String, int[]> getMedcineView() {
        // A new map is built on every call, but it holds the shared static array, so writing into
        // a returned array changes it for every later caller.
        Map<String, int[]> result = new LinkedHashMap<>();
        result.put("常用图标", medcineRes);
        return result;
    }

    /**
     * 按分类返回事件图标
     */
    public static Map<String, int[]> getImportantView() {
        // Insertion order sets the category order: 9 keys, importantRes1 first through
        // importantRes9 last.
        Map<String, int[]> result = new LinkedHashMap<>();
        result.put("常用图标", importantRes1);
        result.put("交通出行", importantRes2);
        result.put("居家生活", importantRes3);
        result.put("社交通讯", importantRes4);
        result.put("商务办公", importantRes5);
        result.put("体育运动", importantRes6);
        result.put("娱乐游戏", importantRes7);
        result.put("字母数字", importantRes8);
        result.put("其他", importantRes9);
        return result;
    }

    public static Map<String, int[]> getBirthdayView() {
        // Three birthday categories in this order: birthdayRes1, birthdayRes2, then the zodiac set
        // birthdayRes3.
        Map<String, int[]> result = new LinkedHashMap<>();
        result.put("常用图标", birthdayRes1);
        result.put("人物头像", birthdayRes2);
        result.put("生肖头像", birthdayRes3);
        return result;
    }

    public static String getBirthdayRes1Name(int i) {
        // Zero-pads to two digits: i = 3 gives headoflifestar_01_03 and i = 12 gives
        // headoflifestar_01_12. There is no range check, so only 1 to 5 name an entry of
        // birthdayRes1; i = 0 gives headoflifestar_01_00.
        return i < 10 ? "headoflifestar_01_0" + i : "headoflifestar_01_" + i;
    }

    public static String getChineseZodiacIconResStr(String chinesezodiac) {
        // A switch on a String matches with equals, so only the exact single character matches;
        // null throws NullPointerException and any other text returns an empty string. The
        // returned numbers 01 to 12 follow birthdayRes3's order.
        switch (chinesezodiac) {
            case "鼠":
                return "headoflifestar_03_01";
            case "牛":
                return "headoflifestar_03_02";
            case "虎":
                return "headoflifestar_03_03";
            case "兔":
                return "headoflifestar_03_04";
            case "龙":
                return "headoflifestar_03_05";
            case "蛇":
                return "headoflifestar_03_06";
            case "马":
                return "headoflifestar_03_07";
            case "羊":
                return "headoflifestar_03_08";
            case "猴":
                return "headoflifestar_03_09";
            case "鸡":
                return "headoflifestar_03_10";
            case "狗":
                return "headoflifestar_03_11";
            case "猪":
                return "headoflifestar_03_12";
            default:
                return "";
        }
    }


    /**
     * 获取十二生肖图片的id
     *
     * @param chinesezodiac
     */
    public static int getChineseZodiacIconResId(String chinesezodiac) {
        // Uses the same animal order as getChineseZodiacIconResStr, so the ID and the name always
        // agree; unknown text gives 0, the value Android uses for no resource, and null throws
        // NullPointerException.
        switch (chinesezodiac) {
            case "鼠":
                return birthdayRes3[0];
            case "牛":
                return birthdayRes3[1];
            case "虎":
                return birthdayRes3[2];
            case "兔":
                return birthdayRes3[3];
            case "龙":
                return birthdayRes3[4];
            case "蛇":
                return birthdayRes3[5];
            case "马":
                return birthdayRes3[6];
            case "羊":
                return birthdayRes3[7];
            case "猴":
                return birthdayRes3[8];
            case "鸡":
                return birthdayRes3[9];
            case "狗":
                return birthdayRes3[10];
            case "猪":
                return birthdayRes3[11];
            default:
                return 0;
        }
    }

}
