/*
 * Records one edit step: the text acted on, its start, whether it was added or removed, and an
 * index. endCursor starts equal to startCursor and grows with setSelectCount. toString serialises
 * the object to JSON with fastjson.
 */
package com.elrolia.basic.richedit.util;

import com.alibaba.fastjson.JSON;

public class EditAction {

    CharSequence actionTarget;
    int startCursor;
    int endCursor;
    int index;
    boolean isAdd;

    public EditAction(CharSequence actionTarget, int startCursor, boolean isAdd) {
        this.actionTarget = actionTarget;
        this.startCursor = startCursor;
        this.endCursor = startCursor;
        this.isAdd = isAdd;
    }

    public void setSelectCount(int count) {
        // Adds to the end rather than setting it, so calls with 3 and then 2 leave the end 5 past
        // the start.
        this.endCursor += count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CharSequence getActionTarget() {
        return actionTarget;
    }

    public int getStartCursor() {
        return startCursor;
    }

    public int getEndCursor() {
        return endCursor;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public int getIndex(){
        return index;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
