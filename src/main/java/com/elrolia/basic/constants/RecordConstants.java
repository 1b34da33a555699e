/*
 * Holds record settings as non-final statics; the sort order starts at 0, creation time, and can
 * change at runtime.
 */
package com.elrolia.basic.constants;

public class RecordConstants {
    /**
     * 记录分享设置显隐
     */
    public static String RECORD_SHARE_ENABLED = "record_share_enabled";

    /**
     * 最大文字数
     */
    public static int MAX_TEXT_LENGTH = 20000;

    /**
     * 记录是否是创建/修改时间排序0：创建  1：修改
     * 默认是创建时间排序
     */
    public static int RECORDSORT = 0;
}
