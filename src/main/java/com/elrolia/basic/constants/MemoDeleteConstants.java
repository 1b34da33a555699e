package com.elrolia.basic.constants;

/**
 * 记事操作常量
 */

public class MemoDeleteConstants {
    //记事分组类型
    public static final int TYPE_MEMO_GOUNP = 1;
    //记事回收站类型
    public static final int TYPE_MEMO_RECYCLE = 2;

}
