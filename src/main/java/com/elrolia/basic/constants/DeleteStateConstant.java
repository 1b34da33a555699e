package com.elrolia.basic.constants;

/**
 * Describe: 删除状态枚举
 */
public class DeleteStateConstant {
    /**
     * Stored as int delete states; 0 means the record is still active.
     */
    public static final int STATE_NORMAL = 0;//正常
    public static final int STATE_COMPLETELY = 1;//彻底删除
    public static final int STATE_RECYCLINGBIN = 2;//回收站
}
