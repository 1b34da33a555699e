/*
 * Holds int codes for the smart screen's tabs, bottom bubble positions, modes, popups and text
 * gestures (5 to 8).
 */
package com.elrolia.basic.constants;

/**
 * Smart的常量类
 */

public class McSmartConstant {
    //生活提醒TAB
    public static final int MC_REMIND = 1;

    //智能记账TAB
    public static final int MC_ACCOUNT = 2;

    //语音备忘TAB
    public static final int MC_RECORDID = 3;

    //底部泡泡默认居左座位显示
    public static final int LEFTPOS = 1;

    //底部泡泡默认居右坐位显示
    public static final int RIGHTPOS = 2;

    //底部泡泡默认居中显示
    public static final int CENTERPOS = 3;

    /**
     * The reverse of McConstants, where MCNORMALMODE is 1 and MCTRANSMODE is 2, so mode values
     * from the two classes must not be compared directly.
     */
    public static final int NORMALMODE = 2;
    public static final int TRANSLATEMODE = 1;
    public static final int TRANSLATENULLMODE = 4;
    public static final int TRANSLATEPOP = 1;
    public static final int NORMALPOP = 2;

    //拖动底部泡泡出现3个操作按钮
    public static final int DELETEMULT = 3;

    public static final int DEFAULT_LONGTOUCH_ALL_TEXT = 5;
    public static final int DEFAULT_DRAG_TEXT = 6;
    public static final int TRANS_LONGTOUCH_ALL_TEXT = 7;
    public static final int TRANS_DRAG_TEXT = 8;
}
