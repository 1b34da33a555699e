// Stand-in for the picture library's long-image SubsamplingScaleImageView: subsampling-scale-image-view 3.10.0's view, taking this library's ImageSource, with restoreState and an overridable bitmap recycle.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    /**
     * The bitmap shown when the image came from ImageSource.bitmap; null for files.
     */
    private Bitmap heldBitmap;

    public SubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public final void setImage(ImageSource imageSource) {
        setImage(imageSource, null);
    }

    /**
     * A bitmap shown before and not shown again is let go through onRecycleBitmap.
     */
    public final void setImage(ImageSource imageSource, ImageViewState state) {
        if (heldBitmap != null && heldBitmap != imageSource.getBitmap()) {
            onRecycleBitmap();
        }
        heldBitmap = imageSource.getBitmap();
        setImage(imageSource.getSource(), state);
    }

    /**
     * Moves the shown image to the given scale (limited to what the view allows), source center
     * and orientation.
     */
    public final void restoreState(ImageViewState state) {
        if (state == null) {
            return;
        }
        setOrientation(state.getOrientation());
        setScaleAndCenter(state.getScale(), state.getCenter());
    }

    /**
     * The bitmap given through ImageSource.bitmap; for a file, a drawing of what the view shows
     * (null before the image is ready).
     */
    public Bitmap getBitmap() {
        if (heldBitmap != null && !heldBitmap.isRecycled()) {
            return heldBitmap;
        }
        if (!isReady() || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap drawing = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(drawing));
        return drawing;
    }

    @Override
    public void recycle() {
        super.recycle();
        onRecycleBitmap();
    }

    /**
     * Drops the image and recycles the bitmap it was given, if any. Subclasses that must keep the
     * bitmap override this.
     */
    protected void onRecycleBitmap() {
        super.recycle();
        if (heldBitmap != null) {
            if (!heldBitmap.isRecycled()) {
                heldBitmap.recycle();
            }
            heldBitmap = null;
        }
    }
}
