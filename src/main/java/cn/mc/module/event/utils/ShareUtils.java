/*
 * Resizes a view to a fixed 720x1280 or 1080x1920 by screen width, and restores it to wrap its
 * content.
 */
package cn.mc.module.event.utils;

import android.view.View;
import android.view.ViewGroup;

import com.elrolia.basic.utils.ScreenUtils;

public class ShareUtils {

    /**
     * 根据屏幕大小设置大小
     */
    public static void setHeightAndWidth(View view){
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Widths of 700 or below, and exactly 1000, fall in neither branch, so the params are
        // reapplied unchanged; e.g. width 900 gives 720x1280.
        if (width > 700 && width < 1000) {
            layoutParams.height = 1280;
            layoutParams.width = 720;
        } else if (width > 1000) {
            layoutParams.height = 1920;
            layoutParams.width = 1080;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * 恢复布局
     */
    public static void recoveryLayout(View view){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }
}
