package com.elrolia.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Sizing, turning and compressing of the pictures shown in notes. Display bounds are
 * {width, height, JPEG quality}, fitted to a maximum width.
 */
public final class ImageCompressUtils {
    /**
     * JPEG quality of pictures shown in the notes.
     */
    private static final int QUALITY = 80;

    private ImageCompressUtils() {
    }

    /**
     * {width, height} of a picture file (not turned), {0, 0} when it can't be read.
     */
    public static int[] getImageBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the size is read, no pixels. An unreadable file leaves -1, which is raised to 0.
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * Display bounds of a bitmap at most maxWidth wide.
     */
    public static int[] getImageBounds(Bitmap bitmap, float maxWidth) {
        return fit(bitmap.getWidth(), bitmap.getHeight(), maxWidth);
    }

    /**
     * Display bounds of a video frame at most maxWidth wide.
     */
    public static int[] getImageVideoBounds(Bitmap frame, float maxWidth) {
        return fit(frame.getWidth(), frame.getHeight(), maxWidth);
    }

    /**
     * Display bounds of a picture file turned by degree, at most maxWidth wide.
     */
    public static int[] getImageVideoBoundsByDgress(int degree, String path, float maxWidth) {
        // The turn is applied before fitting, so a 90 degree 4000x3000 photo is fitted as
        // 3000x4000.
        int[] size = turned(degree, getImageBounds(path));
        return fit(size[0], size[1], maxWidth);
    }

    /**
     * Display bounds of a long picture turned by degree: always the full maxWidth wide.
     */
    public static int[] getImageBoundsByDegree(int degree, String path, float maxWidth) {
        int[] size = turned(degree, getImageBounds(path));
        if (size[0] <= 0) {
            return new int[]{(int) maxWidth, 0, QUALITY};
        }
        // Pictures narrower than maxWidth are enlarged too: 500x1000 at maxWidth 1000 gives
        // 1000x2000.
        return new int[]{(int) maxWidth, (int) (size[1] * maxWidth / size[0]), QUALITY};
    }

    private static int[] turned(int degree, int[] size) {
        // Only exactly 90 and 270 swap width and height. Any other value keeps the size.
        return degree == 90 || degree == 270 ? new int[]{size[1], size[0]} : size;
    }

    private static int[] fit(int width, int height, float maxWidth) {
        // Unreadable sizes give {0, 0}, never a division by zero.
        if (width <= 0 || height <= 0) {
            return new int[]{0, 0, QUALITY};
        }
        // Narrower pictures keep their size and are never enlarged.
        if (width <= maxWidth) {
            return new int[]{width, height, QUALITY};
        }
        // Height keeps the aspect ratio and is cut down: 2000x1500 at maxWidth 1000 gives
        // 1000x750.
        return new int[]{(int) maxWidth, (int) (height * maxWidth / width), QUALITY};
    }

    /**
     * Rotation of a photo from its EXIF data: 0, 90, 180 or 270.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Mirrored and transposed orientations also give 0, as does a missing tag.
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            // Unreadable files count as not turned.
            return 0;
        }
    }

    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        if (bitmap == null || degree == 0) {
            // Degree 0 returns the same bitmap. Otherwise a new one is made and the input is left
            // for the caller to free.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Largest power of two that keeps the decoded picture at least reqWidth x reqHeight.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // The zero checks stop a request of 0 from looping forever. Example: 4000x3000 for
            // 1000x750 halves to 2000x1500, then gives 2, then 4 (1000x750), then stops.
            while (reqHeight > 0 && reqWidth > 0 && halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The bitmap re-encoded as JPEG of this quality (0-100).
     */
    public static Bitmap compressImageByQuality(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Encoding and decoding again gives a new bitmap with the JPEG loss built in. The input is
        // not changed.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }

    public static Bitmap compressImageBySize(Bitmap bitmap, float width, float height) {
        // Sizes below 1 return the input unchanged. Fractions are cut off.
        if (bitmap == null || width < 1 || height < 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
    }

    /**
     * Scaled to width x height, then re-encoded at this quality.
     */
    public static Bitmap compressImageBySize(Bitmap bitmap, int width, int height, int quality) {
        // The ints widen to the float overload.
        return compressImageByQuality(compressImageBySize(bitmap, width, height), quality);
    }

    /**
     * A video cover: the frame with the play icon in its middle and the duration at its bottom
     * right, bounds {width, height, ...}.
     */
    public static Bitmap mergeBitmap(Context context, Bitmap frame, Bitmap playIcon, String duration, int[] bounds) {
        // A bound of 0 or less falls back to the frame's own size. The frame is stretched to fill
        // the result.
        int width = bounds[0] > 0 ? bounds[0] : frame.getWidth();
        int height = bounds[1] > 0 ? bounds[1] : frame.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(frame, null, new RectF(0, 0, width, height), null);
        if (playIcon != null) {
            // The icon is centred at its own size, not scaled.
            canvas.drawBitmap(playIcon, (width - playIcon.getWidth()) / 2f, (height - playIcon.getHeight()) / 2f, null);
        }
        if (duration != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(ScreenUtils.sp2px(context, 12));
            paint.setShadowLayer(2, 0, 1, Color.argb(120, 0, 0, 0));
            float margin = ScreenUtils.dp2px(context, 8);
            // The text baseline and its right edge sit 8 dp in from the bottom right corner.
            canvas.drawText(duration, width - margin - paint.measureText(duration), height - margin, paint);
        }
        return result;
    }

    /**
     * Placeholder card of a voice recording in a note: a light grey bar of the given width.
     */
    public static Bitmap getAudioRecordingBitmap(Context context, int width) {
        int height = ScreenUtils.dp2px(context, 56);
        // The width is raised to at least 1 px, since createBitmap rejects 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#F2F2F2"));
        float radius = ScreenUtils.dp2px(context, 8);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return bitmap;
    }

    /**
     * Lays the view out at width x height and draws it.
     */
    public static Bitmap convertViewToBitmap(View view, int width, int height) {
        // EXACTLY forces this size on the view. layout must follow measure before draw, or the
        // view draws at its old size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
