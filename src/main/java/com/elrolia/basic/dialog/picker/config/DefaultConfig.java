package com.elrolia.basic.dialog.picker.config;

import com.elrolia.basic.dialog.picker.data.Type;

/**
 * Defaults of the picker settings; the colours may be changed by the app before a picker is built.
 */
public class DefaultConfig {
    public static final Type TYPE = Type.ALL;
    public static final int COLOR = 0xFFE60012;
    public static final int TOOLBAR_TV_COLOR = 0xFFFFFFFF;
    /**
     * Non-final values are copied into each PickerConfig when it is created, so changing them
     * affects only configs built afterwards.
     */
    public static int TV_NORMAL_COLOR = 0xFF999999;
    public static int TV_SELECTOR_COLOR = 0XFF404040;
    public static final int TV_SIZE = 16;
    public static final boolean CYCLIC = true;
    public static String CANCEL = "取消";
    public static String SURE = "确定";
    public static String TITLE = "TimePicker";
    public static String YEAR = "年";
    public static String MONTH = "月";
    public static String DAY = "日";
    public static String HOUR = "时";
    public static String MINUTE = "分";
}
