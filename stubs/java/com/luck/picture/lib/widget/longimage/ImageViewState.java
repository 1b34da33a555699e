// Stand-in for the picture library's long-image ImageViewState: scale, center and orientation of subsampling-scale-image-view 3.10.0's ImageViewState.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState extends com.davemorrissey.labs.subscaleview.ImageViewState {

    public ImageViewState(float scale, PointF center, int orientation) {
        super(scale, center, orientation);
    }
}
