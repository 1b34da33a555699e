/*
 * Click listener that forwards a click to onMultiClick only when at least 300 ms have passed since
 * the last forwarded one.
 */
package cn.mc.module.event.utils;

import android.view.View;

/**
 * 防止多次点击事件响应
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    // 两次点击按钮之间的点击间隔不能少于300毫秒
    private static final int MIN_CLICK_DELAY_TIME = 300;   //单位毫秒
    /**
     * Static, so every instance shares it: a forwarded click on one listener also suppresses
     * others for 300 ms.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    /**
     * 在debounce时间间隔之内的点击事件不响应
     *
     * @param v view
     */
    public abstract void onMultiClick(View v);
}
