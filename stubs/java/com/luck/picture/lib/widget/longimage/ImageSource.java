// Stand-in for the picture library's long-image ImageSource: wraps subsampling-scale-image-view 3.10.0's ImageSource and remembers a bitmap it was given.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {

    private final com.davemorrissey.labs.subscaleview.ImageSource source;
    private final Bitmap bitmap;

    private ImageSource(com.davemorrissey.labs.subscaleview.ImageSource source, Bitmap bitmap) {
        this.source = source;
        this.bitmap = bitmap;
    }

    /**
     * A file path, or a URI string (file://, content://, asset).
     */
    public static ImageSource uri(String uri) {
        return new ImageSource(com.davemorrissey.labs.subscaleview.ImageSource.uri(uri), null);
    }

    /**
     * The view decides when this bitmap is recycled (SubsamplingScaleImageView.onRecycleBitmap),
     * so it is handed on as a cached one that the library itself leaves alone.
     */
    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(com.davemorrissey.labs.subscaleview.ImageSource.cachedBitmap(bitmap), bitmap);
    }

    com.davemorrissey.labs.subscaleview.ImageSource getSource() {
        return source;
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
