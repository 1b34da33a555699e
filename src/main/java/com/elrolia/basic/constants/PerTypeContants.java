package com.elrolia.basic.constants;

/**
 * 个人模式，记事分类的常量 (通讯录 重要 生日 纪念日)
 */

public class PerTypeContants {
    //分组类型
        public static final String TYPE_CARD_PER = "1";

    //重要
    public static final String TYPE_IMPORTANT_PER = "2";

    //生日
    public static final String TYPE_BIRTHADY_PER = "3";

    //纪念日
    public static final String TYPE_ANNIVER_PER = "4";

}
