// Stand-in for uCrop's crop screen: cuts the largest centred part of the picture that has the asked aspect ratio and saves it, without a UI.
package com.luck.picture.lib.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class UCropActivity extends Activity {

    /**
     * Longest side the picture is decoded at before cutting.
     */
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        final float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        final float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        final int quality = intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90);
        // Remote pictures are not fetched: such a request ends as cancelled.
        if (input == null || output == null || PictureMimeType.isHttp(input.toString())) {
            finishCancelled();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = crop(input, output, ratioX, ratioY, quality);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            // Only the output URI comes back here; uCrop's result also carries the
                            // crop's aspect ratio, width, height and offsets.
                            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
                            finish();
                        } else {
                            finishCancelled();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Every failure ends as RESULT_CANCELED with no extra here, whereas uCrop reports a failed
     * crop with its own error result code and the throwable.
     */
    private void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private boolean crop(Uri input, Uri output, float ratioX, float ratioY, int quality) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(input, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return false;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(input, options);
            if (bitmap == null) {
                return false;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            int degree = readDegree(input);
            if (degree == 90 || degree == 270) {
                width = bitmap.getHeight();
                height = bitmap.getWidth();
            }
            int cropWidth = width;
            int cropHeight = height;
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    cropWidth = Math.round(height * ratioX / ratioY);
                } else {
                    cropHeight = Math.round(width * ratioY / ratioX);
                }
            }
            // Rotates the upright picture into place and keeps its centre part.
            matrix.postRotate(degree);
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Bitmap cropped = Bitmap.createBitmap(upright, (width - cropWidth) / 2, (height - cropHeight) / 2,
                    Math.max(1, cropWidth), Math.max(1, cropHeight));
            // Here the format follows the output's suffix (PNG for ".png", JPEG otherwise); uCrop
            // takes it from its compression-format option, which defaults to JPEG whatever the
            // suffix.
            boolean png = output.toString().toLowerCase(Locale.US).endsWith(".png");
            OutputStream out = new FileOutputStream(output.getPath());
            try {
                return cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private int readDegree(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return 0;
            }
            try {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
