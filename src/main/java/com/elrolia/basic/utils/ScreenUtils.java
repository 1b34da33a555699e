/*
 * Gives screen sizes and converts dp and sp to pixels, rounding to the nearest whole pixel. Sizes
 * asked for without a context come from Utils.getContext(), which must be set by then.
 */
package com.elrolia.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes, unit conversion and text measuring.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * Height of the app's area (without the navigation bar).
     */
    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getHeight() {
        return getScreenHeight();
    }

    public static int[] getScreenWH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * Height of the whole display, navigation and status bars included.
     */
    public static int getRealScreenHeight() {
        WindowManager wm = (WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight();
        }
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        // getRealSize counts the system bars as well, unlike the display metrics.
        display.getRealSize(point);
        return point.y;
    }

    /**
     * Height left for the app's content: the display less the status bar.
     */
    public static int getRealHeight() {
        // For example, a height of 1920 with a 72-pixel status bar gives 1848.
        return getScreenHeight() - Utils.getStatusBarHeight(Utils.getContext());
    }

    /**
     * The visible height of the activity's window, without the navigation bar.
     */
    public static int getScreenHeightWithoutVirtualBarNotContainsNav(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = rect.bottom - rect.top;
        // Before the window is laid out the frame is empty, so the display metrics height is used.
        return height > 0 ? height : getScreenHeight();
    }

    /**
     * Tall screens (at least 1.97 : 1) count as full screen.
     */
    public static boolean isFullScreen() {
        // The shorter and longer sides are taken so orientation doesn't matter: 1080×2160 gives
        // 2.0, which counts as full screen, while 1080×1920 gives about 1.78, which does not.
        float width = Math.min(getScreenWidth(), getRealScreenHeight());
        float height = Math.max(getScreenWidth(), getRealScreenHeight());
        return width > 0 && height / width >= 1.97f;
    }

    public static int getStatusBarHeight(Context context) {
        return Utils.getStatusBarHeight(context);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cut rounds positive values: 10dp at density 2.75 gives 27.5 + 0.5,
        // which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getFontWidth(Paint paint, String text) {
        // measureText's float width is cut to whole pixels; null text gives 0.
        return text == null ? 0 : (int) paint.measureText(text);
    }

    public static int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full glyph height without leading,
        // rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
