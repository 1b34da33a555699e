/*
 * Holds SMS code purposes as the strings "1" to "6", logging event kinds "1" to "3", and mutable
 * static flags shared across the process.
 */
package com.elrolia.basic.constants;

/**
 * 公共常量
 *
 */

public class PublicConstants {
    //公共常量--异或加/解密key
    public static String xorKey = "u";

    // 短信验证码类型 1 注册
    public static final String SMS_REGISTER = "1";
    // 短信验证码类型 2 登录
    public static final String SMS_LOGIN = "2";
    // 短信验证码类型 3 找回密码
    public static final String SMS_BACK_PASSWORD = "3";
    // 短信验证码类型 4 绑定手机
    public static final String SMS_BIND_MOBILE = "4";
    // 短信验证码类型 5 设置自己新手机
    public static final String SMS_SET_NOBILE = "5";
    // 短信验证码类型 6 原手机号收验证码
    public static final String SMS_NOTICE_MOBILE = "6";

    /**
     * Mutable static int, 0 until some code assigns it.
     */
    public static int eventType;

    public static String LOGGER_LAUNCHER = "1";
    public static String LOGGER_CLICK = "2";
    public static String LOGGER_BROWSE = "3";

    /**
     * 是否待办事项
     */
    public static boolean toEvent;

    /**
     * Static boolean, false until some code assigns it.
     */
    public static boolean isRunInBackground;

}
