/*
 * Stores the group name and selection type kept for a footer, with plain accessors over public
 * fields.
 */
package com.elrolia.basic.bean;

public class CacheFooterBean {
    /**
     * A shared key constant that, being static and final, is not part of any instance's state.
     */
    public final static String CACHE_KEY = "cache_key";
    public String todoGroupName;
    public int selectType;

    public String getTodoGroupName() {
        return todoGroupName;
    }

    public void setTodoGroupName(String todoGroupName) {
        this.todoGroupName = todoGroupName;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
