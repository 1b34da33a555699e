/*
 * Groups media file types, voice conversion states, image quality tags and color codes 0 to 4,
 * plus a helper that strips the quality tags from a client id.
 */
package com.elrolia.basic.constants;

/**
 * 媒体常量类
 */

public class MediaConstants {
    public static final int FILE_TYPE_NONE = 0;
    public static final int FILE_TYPE_VOICE = 1;
    public static final int FILE_TYPE_IMAGE = 2;
    public static final int FILE_TYPE_VIDEO = 3;

    public static final int VOICE_CHANGE_NONE=0;
    public static final int VOICE_CHANGE_CHANGEING=1;
    public static final int VOICE_CHANGE_SUCCESS=2;
    public static final int VOICE_CHANGE_FAIL=3;

    public static final String IMAGE_ORIGIN = "ORIGIN";
    public static final String IMAGE_HD = "HD";

    //白色
    public static final int COLOR_WHITE = 0;

    //红色
    public static final int COLOR_RED = 1;

    //黄色
    public static final int COLOR_YELLOW = 2;

    //蓝色
    public static final int COLOR_BLUE = 3;

    //绿色
    public static final int COLOR_GREEN = 4;

    /**
     * 去除clientId中的ORIGIN和HD标志
     */
    public static String reductionClientId(String clientId) {
        // String.replace removes every case-sensitive match anywhere in the string: "a1HD" gives
        // "a1" and "xHDyORIGIN" gives "xy"; a null clientId throws NullPointerException.
        return clientId.replace(IMAGE_ORIGIN, "")
                .replace(IMAGE_HD, "");
    }
}
