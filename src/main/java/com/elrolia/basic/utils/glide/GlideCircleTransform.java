/*
 * Cuts the centred square out of the source, paints it through a clamped shader as a filled circle
 * onto a pooled or new square bitmap, then strokes the ring on top. The cache id carries the color
 * and width, so rings that differ are cached apart.
 */
package com.elrolia.basic.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops the image to a centred circle and rings it with a 1dp border of the given color (a color
 * value, not a resource id); a transparent color draws no ring.
 */
public class GlideCircleTransform extends BitmapTransformation {
    private final int borderColor;
    private final float borderWidth;

    public GlideCircleTransform(Context context, int borderColor) {
        super(context);
        this.borderColor = borderColor;
        // Density is the pixel count of 1dp, e.g. 2px at density 2.
        this.borderWidth = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // E.g. 300x200 gives size 200, x 50, y 0.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // The top byte is alpha, so any fully transparent color skips the ring.
        if ((borderColor >>> 24) != 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // The stroke is centred on the path; pulling it in by half keeps it inside the bitmap.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public String getId() {
        return "GlideCircleTransform" + borderColor + "_" + borderWidth;
    }
}
