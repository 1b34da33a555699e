package com.elrolia.basic.constants;

/**
 * Keys of the third-party services and of stored values. The services are stand-ins in this
 * build, so their ids and secrets are placeholders that unlock nothing.
 */
public class KeyConstant {
    /**
     * Broadcast action carrying the WeChat sign-in code back from WXEntryActivity.
     */
    public static final String WX_CODE_BROADCAST = "com.elrolia.basic.WX_CODE_BROADCAST";
    /**
     * Extra of that broadcast holding the code.
     */
    public static final String WX_CODE = "wx_code";
    /**
     * Stored phone number of the signed-in user.
     */
    public static final String IPHONE = "iphone";
    /**
     * Stored sign-in answer (LoginBean as JSON).
     */
    public static final String LOGININFO = "login_info";

    public static final String WECHAT_APP_ID = "wx0000000000000000";
    public static final String WWCHAT_APP_ID = "ww0000000000000000";
    public static final String WWCHAT_AGENT = "0000000";

    public static final String UMENG_APPKEY = "000000000000000000000000";
    public static final String UMENG_MESSAGE_SECRET = "00000000000000000000000000000000";
    public static final String UMENG_MEIZU_APPID = "000000";
    public static final String UMENG_MEIZU_APPKEY = "00000000000000000000000000000000";
    public static final String MI_APPID = "0000000000000000000";
    public static final String MI_APPKEY = "0000000000000";
    public static final String UMENG_OPPO_APPKEY = "00000000000000000000000000000000";
    public static final String UMENG_OPPO_SECRET = "00000000000000000000000000000000";

    /**
     * AES key of the video feed's token (16 bytes, also its IV).
     */
    public static final String ACCESS_TOKEN = "0000000000000000";
}
