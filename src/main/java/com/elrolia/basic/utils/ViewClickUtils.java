/*
 * Static helpers for touch handling: a debounce check for repeated clicks, and two tests that tell
 * a tap from a long press by movement and duration.
 */
package com.elrolia.basic.utils;

public class ViewClickUtils {

    private static final int MIN_DELAY_TIME = 500;  // 两次点击间隔不能少于500ms
    private static long lastClickTime;

    /**
     * lastClickTime is updated on every call, even one reported as fast, so rapid clicks at 1000,
     * 1300 and 1700 ms give false, true, true.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    public static boolean isClickEvent(float startX, float startY,
                                       float endX, float endY, long startTime,
                                       long endTime, long clickTime) {
        float offsetX = Math.abs(endX - startX);
        float offsetY = Math.abs(endY - startY);
        // Both axis movements must be at most 10, and the press must last strictly less than
        // clickTime, so a press lasting exactly clickTime is not a click.
        return offsetX <= 10 && offsetY <= 10 && (endTime - startTime < clickTime);
    }

    public static boolean isLongPressed(float downX, float downY, float upX,
                                        float upY, long pressDownTime, long pressUpTime, long longPressTime) {
        float moveDistanceX = Math.abs(upX - downX);
        float moveDistanceY = Math.abs(upY - downY);
        // Uses the same movement limit of 10 as isClickEvent, but the duration must reach at least
        // longPressTime, so with equal thresholds the two tests never both hold.
        return moveDistanceX <= 10 && moveDistanceY <= 10
                && pressUpTime - pressDownTime >= longPressTime;
    }
}
