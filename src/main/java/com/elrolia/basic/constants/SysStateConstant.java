/*
 * Defines the two int user-state codes, 1 and 0, as constants.
 */
package com.elrolia.basic.constants;

public class SysStateConstant {
    /** 用户状态，用户存在  */
    public static final int SYS = 1;

    /** 用户状态，用户不存在  */
    public static final int NOTSYS = 0;
}
