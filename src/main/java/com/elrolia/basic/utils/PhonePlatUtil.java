/*
 * Each check compares Build.MANUFACTURER, ignoring case, with one fixed name, so it tests the
 * device maker rather than the installed system build.
 */
package com.elrolia.basic.utils;

import android.os.Build;

public final  class PhonePlatUtil {

    /**
     * 判断是否是小米手机
     * @return
     */
    public static  boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) ? true : false;
    }

    /**
     * 判断是否是华为手机
     * @return
     */
    public static  boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) ? true : false;
    }

    /**
     * 判断是否是魅族手机
     * @return
     */
    public static  boolean isMeizu() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER) ? true : false;
    }

}
