// Stand-in for Umeng share's UMImage: holds the image source and the compression settings the app sets.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        QUALITY
    }

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;
    public boolean isLoadImgByCompress = true;

    private final Object source;

    public UMImage(Context context, String pathOrUrl) {
        this.source = pathOrUrl;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.source = resId;
    }
}
