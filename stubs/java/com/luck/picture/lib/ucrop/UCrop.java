// Stand-in for the picture library's uCrop: builds the crop request and reads its result; the crop itself is done by UCropActivity.
package com.luck.picture.lib.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    static final String EXTRA_INPUT_URI = "com.luck.picture.lib.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.luck.picture.lib.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.luck.picture.lib.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.luck.picture.lib.ucrop.AspectRatioY";
    static final String EXTRA_COMPRESSION_QUALITY = "com.luck.picture.lib.ucrop.CompressionQuality";

    private final Bundle cropBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * Width to height of the crop; a zero or negative side keeps the whole image.
     */
    public UCrop withAspectRatio(float x, float y) {
        cropBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropBundle.putAll(options.optionBundle);
        return this;
    }

    /**
     * The result comes back to the activity under REQUEST_CROP.
     */
    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(cropBundle);
        return intent;
    }

    /**
     * The cropped image of a RESULT_OK result, or null.
     */
    public static Uri getOutput(Intent intent) {
        // A null intent gives null here; uCrop's getOutput reads the intent without a null check.
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * Crop settings. The plain crop screen has no toolbar, overlay or controls, so only the
     * compression quality changes its result; the other settings are kept in the request.
     */
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public void setCompressionQuality(int quality) {
            optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("com.luck.picture.lib.ucrop.ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("com.luck.picture.lib.ucrop.StatusBarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt("com.luck.picture.lib.ucrop.UcropToolbarWidgetColor", color);
        }

        public void setCircleDimmedLayer(boolean circle) {
            optionBundle.putBoolean("com.luck.picture.lib.ucrop.CircleDimmedLayer", circle);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean("com.luck.picture.lib.ucrop.ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean("com.luck.picture.lib.ucrop.ShowCropGrid", show);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("com.luck.picture.lib.ucrop.HideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean("com.luck.picture.lib.ucrop.FreeStyleCrop", enabled);
        }
    }
}
