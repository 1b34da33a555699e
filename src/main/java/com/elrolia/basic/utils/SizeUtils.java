package com.elrolia.basic.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unit conversion and view size/margin/padding helpers.
 */
public final class SizeUtils {
    /**
     * Width in dp of the layouts the designs were drawn for.
     */
    private static final float DESIGN_WIDTH_DP = 375f;

    private SizeUtils() {
    }

    public static int dp2px(float dp) {
        float density = Utils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds a positive result to the nearest pixel: 16dp at density 3 gives 48.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        float density = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int sp2px(float sp) {
        float scaled = Utils.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaled + 0.5f);
    }

    /**
     * dp of the design scaled to this screen's width, for blocks that fill the width.
     */
    public static int dp2px_N(float dp) {
        int screenWidth = Utils.getContext().getResources().getDisplayMetrics().widthPixels;
        // Scales from the 375dp design width: 100dp on a screen 1080px wide gives 100 * 1080 / 375
        // = 288px.
        return (int) (dp * screenWidth / DESIGN_WIDTH_DP + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        return Utils.getStatusBarHeight(context);
    }

    /**
     * Side of a feedback picture: four to a row across the screen less 16dp edges and 8dp gaps.
     */
    public static int getFeedbackImgWidth() {
        int screenWidth = Utils.getContext().getResources().getDisplayMetrics().widthPixels;
        // Two 16dp edges and three 8dp gaps between four pictures. At 1080px wide and density 3:
        // (1080 - 96 - 72) / 4 = 228px.
        return (screenWidth - dp2px(16) * 2 - dp2px(8) * 3) / 4;
    }

    private static int size(boolean isDp, int value) {
        // Only dp values are converted; pixel values pass through unchanged.
        return isDp ? dp2px(value) : value;
    }

    /**
     * Sets the margins; isDp tells whether the values are dp or pixels.
     */
    public static void setViewMargin(View view, boolean isDp, int left, int right, int top, int bottom) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Params without margins are left untouched; setViewMargin2 handles those views.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
        // setMargins takes left, top, right, bottom, while this method's parameters are ordered
        // left, right, top, bottom.
        mp.setMargins(size(isDp, left), size(isDp, top), size(isDp, right), size(isDp, bottom));
        view.setLayoutParams(mp);
    }

    /**
     * Like setViewMargin, but also gives a view without margin params a new set of them.
     */
    public static void setViewMargin2(View view, boolean isDp, int left, int right, int top, int bottom) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mp;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            mp = (ViewGroup.MarginLayoutParams) params;
        } else if (params != null) {
            // Keeps the width and height of the old params.
            mp = new ViewGroup.MarginLayoutParams(params);
        } else {
            // A view with no params yet gets wrap_content on both sides.
            mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mp.setMargins(size(isDp, left), size(isDp, top), size(isDp, right), size(isDp, bottom));
        view.setLayoutParams(mp);
        view.requestLayout();
    }

    /**
     * The parameter order here is left, top, right, bottom, unlike setViewMargin.
     */
    public static void setViewPadding(View view, boolean isDp, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        view.setPadding(size(isDp, left), size(isDp, top), size(isDp, right), size(isDp, bottom));
    }

    /**
     * Width in pixels.
     */
    public static void setViewWidthSize(View view, int width) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view with no params gets wrap_content height alongside the given width.
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        view.setLayoutParams(params);
    }
}
