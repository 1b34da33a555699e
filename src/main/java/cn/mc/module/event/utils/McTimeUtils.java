/*
 * Turns a day offset, passed as a numeric string, into a Chinese relative-day label.
 */
package cn.mc.module.event.utils;

public class McTimeUtils {


    /**
     * @param interval 0 今天  1 明天  2 后天
     */
    public static String getIntervalDay(String interval) {
        String time = "";
        switch (interval) {
            case "0":
                time = "今天";
                break;
            case "1":
                time = "明天";
                break;
            case "2":
                time = "后天";
                break;
            default:
                // Other values are parsed first, so "05" gives 5天后 and "00" gives 0天后; non-numeric
                // text throws NumberFormatException.
                time = Integer.valueOf(interval) + "天后";
                break;

        }
        return time;
    }

}
