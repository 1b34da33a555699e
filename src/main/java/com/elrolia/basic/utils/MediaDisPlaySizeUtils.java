/*
 * Sizes views by writing into their existing layout params and reapplying them. The media helpers
 * read an image's pixel width and height from ImageGlideUtils and choose a box whose long side is
 * 180 dp. Near-square sources get 180 by 180 dp, and other images keep their aspect ratio with an
 * 80 dp floor on the short side. Video thumbnails get a fixed 180 by 135 dp box. The remaining
 * helpers apply given sizes in dp or pixels, with -1 meaning MATCH_PARENT.
 */
package com.elrolia.basic.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrolia.basic.utils.glide.ImageGlideUtils;

public class MediaDisPlaySizeUtils {

    /**
     * getLayoutParams must return non-null, so the view needs layout params already, as it has
     * once inflated into a parent; otherwise this throws NullPointerException.
     */
    public static void setImageSize(ImageView mRiImg, String url) {
        int[] size = ImageGlideUtils.getImageWidthHeight(url);
        int width = size[0];
        int height = size[1];

        ViewGroup.LayoutParams layoutParams = mRiImg.getLayoutParams();
        // Sizes within 20 pixels of each other count as square, so 500 by 515 gives 180 by 180 dp,
        // as does 0 by 0. This test also ensures that each division below has a divisor of at
        // least 20.
        if (Math.abs(width - height) < 20) {
            layoutParams.height = SizeUtils.dp2px(180);
            layoutParams.width = SizeUtils.dp2px(180);
        } else {
            if (width - height > 0) {
                // Landscape example: 1000 by 500 gives p1 0.5, so the height is half of 180 dp in
                // pixels. 1000 by 300 gives 0.3, about 54 dp, which is raised to the 80 dp floor.
                float p1 = ParseUtil.parseFloat(height + "") / ParseUtil.parseFloat(width + "");
                layoutParams.width = SizeUtils.dp2px(180);
                layoutParams.height = (int) (SizeUtils.dp2px(180) * p1) < SizeUtils.dp2px(80) ? SizeUtils.dp2px(80) : (int) (SizeUtils.dp2px(180) * p1);
            } else {
                // Portrait mirrors the landscape case: the width is scaled by width/height with
                // the same 80 dp floor, and the height is fixed at 180 dp.
                float p1 = ParseUtil.parseFloat(width + "") / ParseUtil.parseFloat(height + "");
                layoutParams.width = (int) (SizeUtils.dp2px(180) * p1) < SizeUtils.dp2px(80) ? SizeUtils.dp2px(80) : (int) (SizeUtils.dp2px(180) * p1);
                layoutParams.height = SizeUtils.dp2px(180);
            }
        }

        mRiImg.setLayoutParams(layoutParams);
    }

    /**
     * Same thresholds and arithmetic as setImageSize, applied to any View instead of only an
     * ImageView.
     */
    public static void setViewLayout(View mRiImg, String url) {
        int[] size = ImageGlideUtils.getImageWidthHeight(url);
        int width = size[0];
        int height = size[1];

        ViewGroup.LayoutParams layoutParams = mRiImg.getLayoutParams();
        if (Math.abs(width - height) < 20) {
            layoutParams.height = SizeUtils.dp2px(180);
            layoutParams.width = SizeUtils.dp2px(180);
        } else {
            if (width - height > 0) {
                float p1 = ParseUtil.parseFloat(height + "") / ParseUtil.parseFloat(width + "");
                layoutParams.width = SizeUtils.dp2px(180);
                layoutParams.height = (int) (SizeUtils.dp2px(180) * p1) < SizeUtils.dp2px(80) ? SizeUtils.dp2px(80) : (int) (SizeUtils.dp2px(180) * p1);
            } else {
                float p1 = ParseUtil.parseFloat(width + "") / ParseUtil.parseFloat(height + "");
                layoutParams.width = (int) (SizeUtils.dp2px(180) * p1) < SizeUtils.dp2px(80) ? SizeUtils.dp2px(80) : (int) (SizeUtils.dp2px(180) * p1);
                layoutParams.height = SizeUtils.dp2px(180);
            }
        }

        mRiImg.setLayoutParams(layoutParams);
    }


    public static void setVideoSize(ImageView mRiImg, String url) {
        int[] size = ImageGlideUtils.getImageWidthHeight(url);
        int width = size[0];
        int height = size[1];
        ViewGroup.LayoutParams params = mRiImg.getLayoutParams();
        // Video boxes use a tighter 10 pixel square threshold and ignore the exact ratio. Any
        // landscape source gets 180 by 135 dp and any portrait source gets 135 by 180 dp.
        if (Math.abs(width - height) < 10) {
            params.height = SizeUtils.dp2px(180);
            params.width = SizeUtils.dp2px(180);
        } else {
            if (width - height > 0) {
                params.width = SizeUtils.dp2px(180);
                params.height = SizeUtils.dp2px(135);
            } else {
                params.width = SizeUtils.dp2px(135);
                params.height = SizeUtils.dp2px(180);
            }
        }
        mRiImg.setLayoutParams(params);
    }


    /**
     * Same sizing as setVideoSize, applied to a RelativeLayout.
     */
    public static void setRelativelayoutVideoSize(RelativeLayout mRiImg, String url) {
        int[] size = ImageGlideUtils.getImageWidthHeight(url);
        int width = size[0];
        int height = size[1];
        ViewGroup.LayoutParams params = mRiImg.getLayoutParams();
        if (Math.abs(width - height) < 10) {
            params.height = SizeUtils.dp2px(180);
            params.width = SizeUtils.dp2px(180);
        } else {
            if (width - height > 0) {
                params.width = SizeUtils.dp2px(180);
                params.height = SizeUtils.dp2px(135);
            } else {
                params.width = SizeUtils.dp2px(135);
                params.height = SizeUtils.dp2px(180);
            }
        }
        mRiImg.setLayoutParams(params);
    }

    public static void setRelativelayoutSize(RelativeLayout layout, int width, int height) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = SizeUtils.dp2px(height);
        params.width = SizeUtils.dp2px(width);
        layout.setLayoutParams(params);
    }

    /**
     * With isPx true, width and height are applied as given pixels, so layout constants such as -1
     * pass through unchanged. With isPx false, both are treated as dp and converted.
     */
    public static void setLayoutSize(View layout, int width, int height, boolean isPx) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (isPx) {
            params.height = height;
            params.width = width;
        } else {
            params.height = SizeUtils.dp2px(height);
            params.width = SizeUtils.dp2px(width);
        }
        layout.setLayoutParams(params);
    }

    public static void setLayoutSize(View layout, int width, int height) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = SizeUtils.dp2px(height);
        params.width = SizeUtils.dp2px(width);
        layout.setLayoutParams(params);
    }

    public static void setMatchParentLayoutSize(View layout) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its parent in both
        // directions.
        params.height = -1;
        params.width = -1;
        layout.setLayoutParams(params);
    }

    public static void setMatchParentWidthLayoutSize(View layout, int height) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = SizeUtils.dp2px(height);
        params.width = -1;
        layout.setLayoutParams(params);
    }

    /**
     * Unlike setMatchParentWidthLayoutSize, the height here is used as pixels with no dp
     * conversion.
     */
    public static void setViewHeightSize(View layout, int height) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = height;
        params.width = -1;
        layout.setLayoutParams(params);
    }


    /**
     * Both values are applied unconverted, as pixels or layout constants.
     */
    public static void setViewSize(View layout, int width, int height) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = width;
        params.height = height;
        layout.setLayoutParams(params);
    }

    /**
     * Gives the same result as setMatchParentWidthLayoutSize(View, int): height in dp and width
     * MATCH_PARENT.
     */
    public static void setMatchParentWidthLayoutSize2(View layout, int height) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = SizeUtils.dp2px(height);
        params.width = -1;
        layout.setLayoutParams(params);
    }

    /**
     * Width becomes MATCH_PARENT and height takes the given value, read as pixels or dp according
     * to isPx.
     */
    public static void setMatchParentHeightLayoutSize(View layout, int height, boolean isPx) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = -1;
        if (isPx) {
            params.height = height;
        } else {
            params.height = SizeUtils.dp2px(height);
        }

        layout.setLayoutParams(params);
    }

    public static void setMatchParentWidthLayoutSize(View layout, int width, boolean isPx) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = -1;
        if (isPx) {
            params.width = width;
        } else {
            // The dp path here goes through SizeUtils.dp2px_N rather than dp2px as in the other
            // helpers, while the height is always MATCH_PARENT.
            params.width = SizeUtils.dp2px_N(width);
        }

        layout.setLayoutParams(params);
    }


}
