package com.elrolia.basic.listener;

/**
 * @function 数据改变的时候监听，更新界面
 */

public interface OnDataChangListener {

    /**
     * 更新数据
     */
    void onDataChange();
}
