package com.elrolia.basic.listener;

import android.view.View;

/**
 * @function 布局item中点击的子控件
 */

public interface OnRecyclerItemChildrenClickListener {
    /**
     * 点击
     */
    void onItemChildrenClick(int position, View view);
}
