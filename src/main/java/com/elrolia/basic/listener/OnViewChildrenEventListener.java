package com.elrolia.basic.listener;

/**
 * @function 点击子View的监听事件，主要用于ViewHolder获取
 */


public interface OnViewChildrenEventListener {
    /**
     * 点击
     */
    void onViewChildrenClick(int position);
}
