/*
 * Turns the inherited onRecycleBitmap hook into a no-op, so the base view never recycles its
 * bitmap through it; only an explicit realRecycleBitmap call runs the base recycling.
 */
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;

public class PreviewLongImageView extends SubsamplingScaleImageView {
    public PreviewLongImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PreviewLongImageView(Context context) {
        super(context);
    }

    @Override
    protected void onRecycleBitmap() {
    }

    public void realRecycleBitmap(){
        super.onRecycleBitmap();
    }
}
