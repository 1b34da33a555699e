package com.elrolia.basic.constants;

public class PlatStatusConstants {
    /**
     * 当前上报CID为新增 0继续 1暂停 2删除
     **/
    public static final int STATUS_GO_ON = 0;

    public static final int STATUS_PAUSE = 1;

    public static final int STATUS_DELETE = 2;

    //终端操作系统类型 1 Android  2 IOS  3 WP8
    public static final int OSTYPE = 1;

    //推送服务平台类型 1：TPNS；2：个推；3:极光
    public static final int PLATFORMTYPE = 1;

    //版本号
    public static final String MC_VERSION = "2.0";

    public static final int SettingFragment_NOTIFY_MULTIPLE = 2;

    /**
     * 记事默认加载数量
     */
    public final String HEAD_LINE_DEF_NUMBER = "5";

    /**
     * 微信授权回调是否成功
     */
    public static boolean isWeChatSuccess;
}
