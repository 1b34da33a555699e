package com.elrolia.basic.utils.event;

import android.text.TextUtils;

import com.elrolia.basic.utils.ParseUtil;

/**
 * Weekday numbers of the repeat rules: 1 is Sunday, 2 Monday ... 7 Saturday.
 */
public final class WeekUtils {

    /**
     * Weekday names without "星期", indexed by weekday number; index 0 is unused.
     */
    static final String[] DAY_NAMES = {"", "日", "一", "二", "三", "四", "五", "六"};

    private WeekUtils() {
    }

    /**
     * "2,4,6" gives "一、三、五" (to follow "每个星期"); numbers outside 1 to 7 are skipped.
     */
    public static String replaceNumberByStr(String numbers) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(numbers)) {
            for (String number : numbers.split(",")) {
                int day = ParseUtil.parseInt(number.trim());
                // Numbers outside 1 to 7 are skipped; this also keeps the DAY_NAMES index in
                // range.
                if (day >= 1 && day <= 7) {
                    if (builder.length() > 0) {
                        builder.append("、");
                    }
                    builder.append(DAY_NAMES[day]);
                }
            }
        }
        return builder.toString();
    }
}
