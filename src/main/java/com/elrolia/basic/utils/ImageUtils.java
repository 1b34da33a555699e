package com.elrolia.basic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures of views (a web page, a scroll view, an image view) and thumbnails.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * Frees the bitmap an image view shows.
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // The drawable is detached first, so the view never draws a recycled bitmap. Any other
        // holder of the bitmap can't draw it after this either.
        imageView.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * The bitmap an image view shows, or a drawing of the view.
     */
    public static Bitmap getBitmap(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                // This is the view's own bitmap, not a copy. Recycling it clears the view.
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        // Null when the view has no size yet.
        return viewBitmap(view, view.getWidth(), view.getHeight(), 0);
    }

    /**
     * The whole content of a scrolling view (its first child at full height) on this background
     * color resource.
     */
    public static Bitmap getScrollViewBitmap(ViewGroup scrollView, int colorRes) {
        int height = 0;
        // The children's laid-out heights are summed, so the content must be laid out. Before that
        // the sum is 0 and the result is null.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        int color = ContextCompat.getColor(scrollView.getContext(), colorRes);
        return viewBitmap(scrollView, scrollView.getWidth(), height, color);
    }

    /**
     * The whole page of a web view (its full content height), null when it has no size.
     */
    public static Bitmap longWebView(WebView webView) {
        int width = webView.getWidth();
        // Content height is in CSS pixels, so it is scaled by density: 2000 at density 3 gives
        // 6000 px.
        int height = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            // RGB_565 takes 2 bytes a pixel instead of 4, which matters for very long pages. It
            // has no alpha, so the page is drawn on white.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0xFFFFFFFF);
            webView.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private static Bitmap viewBitmap(View view, int width, int height, int background) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 0 stands for no background, so the bitmap stays transparent where the view draws
        // nothing.
        if (background != 0) {
            canvas.drawColor(background);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A JPEG thumbnail of the picture at most maxSide pixels on its longer side, written to
     * target; returns target's path (the source's path when it can't be made).
     */
    public static String productThumbnail(String source, String target, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            return source;
        }
        options.inJustDecodeBounds = false;
        // The decoder rounds the sample size down to a power of two: longer 4000 with maxSide 1000
        // gives 4, but 3000 gives 2.
        options.inSampleSize = Math.max(1, longer / maxSide);
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            return source;
        }
        // The sampled bitmap is then scaled so its longer side is at most maxSide. Smaller
        // pictures are not enlarged.
        float scale = Math.min(1f, maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        File file = new File(target);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            // On any failure the source path is returned, so the caller always gets a usable file.
            return source;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return source;
        } finally {
            FileUtils.closeQuietly(out);
        }
    }
}
