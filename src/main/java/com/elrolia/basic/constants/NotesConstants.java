/*
 * Defines change keys, note style codes 1 to 7 with gray at 0, and two 0/1 pairs that choose
 * create or update, one for the action and one for which timestamp a lookup uses. An int left at
 * its default of 0 therefore reads as gray and as create.
 */
package com.elrolia.basic.constants;

public class NotesConstants {

    /**
     * Compare these keys with equals, which matches by content.
     */
    public static final String KEY_INSERT = "insert";
    public static final String KEY_UPDATE = "update";
    public static final String KEY_DELETE = "delete";

    /**
     * 黄色样式
     */
    public static final int YELLOW_STYLE_TYPE = 1;
    /**
     * 红色样式
     */
    public static final int RED_STYLE_TYPE = 2;
    /**
     * 粉色样式
     */
    public static final int POWDER_STYLE_TYPE = 3;
    /**
     * 紫色样式
     */
    public static final int PURPLE_STYLE_TYPE = 4;
    /**
     * 蓝色样式
     */
    public static final int BLUE_STYLE_TYPE = 5;
    /**
     * 绿色样式
     */
    public static final int GREEN_STYLE_TYPE = 6;
    /**
     * 白色样式
     */
    public static final int WHITE_STYLE_TYPE = 7;
    /**
     * 灰色样式
     */

    public static final int GRAY_STYLE_TYPE = 0;
    /**
     * 创建记事
     */
    public static final int CREATE_NOTES = 0;
    /**
     * 更新记事
     */
    public static final int UPDATE_NOTES = 1;
    /**
     * 通过创建记事时间获取
     */
    public static final int NOTES_CREATE_TIME_TAG = 0;
    /**
     * 通过更新记事时间获取
     */
    public static final int NOTES_UPDATE_TIME_TAG = 1;

}
