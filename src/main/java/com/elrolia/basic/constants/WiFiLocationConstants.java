/*
 * Integer codes 0 to 4 for a Wi-Fi place type with Chinese labels, trigger keys with matching
 * positions 0 to 2, operation keys, record status codes 0 to 4, and default sound keys. The fields
 * without final can be reassigned at runtime. DEFAULT_SOUND and DEFAULT_LOCATION_SOUND hold the
 * same strings as WIFI_GIRL and POSITION_GIRL in TypeConstants.
 */
package com.elrolia.basic.constants;

public class WiFiLocationConstants {

    public static final int WIFI_NONE = 0;
    public static final int WIFI_HOME = 1;
    public static final int WIFI_COMPANY = 2;
    public static final int WIFI_CUSTOM = 3;
    public static final int WIFI_SCHOOL = 4;

    //手动输入,无,学校,公司,家,
    public static final String TEXT_WIFI_CUSTOM = "手动输入";
    public static final String TEXT_WIFI_NONE = "无";
    public static final String TEXT_WIFI_SCHOOL = "学校";
    public static final String TEXT_WIFI_COMPANY = "公司";
    public static final String TEXT_WIFI_HOME = "家";

    /**
     * ENTER, EXIT and ENTERANDEXIT line up with ENTER_POSITION 0, EXIT_POSITION 1 and
     * ENTERANDEXIT_POSITION 2.
     */
    public static String ENTER = "daodashi";
    public static String EXIT = "likaishi";
    public static String ENTERANDEXIT = "enter_and_exit";


    public static final String KEY_INSERT = "insert";
    public static final String KEY_UPDATE = "update";
    public static final String KEY_DELETE = "delete";

    public static final int WIFI_LOCATION_CREATE = 0;
    public static final int WIFI_LOCATION_EDIT = 1;
    public static final int WIFI_LOCATION_SYN_SUCCESS = 2;
    public static final int WIFI_LOCATION_MARK_STATUS_DELETE = 3;
    public static final int WIFI_LOCATION_UPDATE_STATUS = 4;
    public static final int ENTER_POSITION = 0;
    public static final int EXIT_POSITION = 1;
    public static final int ENTERANDEXIT_POSITION = 2;

    public static String WIFI_INFO_CLIENT_UUID = "wifi_info_client_uuid";
    public static String DEFAULT_SOUND = "wifi_girl";
    public static String DEFAULT_LOCATION_SOUND = "position_girl";

    public static String WIFIDOG_BREAKOFF = "wifidog_breakOff";
    public static String WIFIDOG_CONNECT = "wifidog_connect";
}
