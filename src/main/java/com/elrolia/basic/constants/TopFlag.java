package com.elrolia.basic.constants;

/**
 * 置顶的状态
 */
public class TopFlag {
    /** 置顶=1  */
    public static final int TOP = 1;

    /** 非置顶=0  */
    public static final int NOTOP = 0;}
