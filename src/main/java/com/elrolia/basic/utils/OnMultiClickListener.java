/*
 * Click listener that calls onMultiClick only when at least 100 ms have passed since the last
 * accepted click. lastClickTime is static, so all instances share one interval.
 */
package com.elrolia.basic.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 100;

    private static long lastClickTime;

    @Override

    public void onClick(View v) {

        long curClickTime = System.currentTimeMillis();

        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {

            // 超过点击间隔后再将lastClickTime重置为当前点击时间

            lastClickTime = curClickTime;

            onMultiClick(v);

        }

    }

    public abstract void onMultiClick(View v);
}
