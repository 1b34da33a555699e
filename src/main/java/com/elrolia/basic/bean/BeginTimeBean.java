/*
 * Holds one start-time choice: its label, display text, position and whether it is chosen.
 */
package com.elrolia.basic.bean;

/**
 * 开始时间
 */
public class BeginTimeBean {
    public String beginString;//时间显示
    public int index;//日期选择
    public String name;//名字
    public boolean select;//选中

    /**
     * The arguments come name first, unlike the field order, so check the positions when calling.
     */
    public BeginTimeBean(String name, String beginString, int index, boolean select) {
        this.beginString = beginString;
        this.index = index;
        this.name = name;
        this.select = select;
    }
}
