// Stand-in for PictureSelector's Luban image compressor: scales each picked image down and re-encodes it into the target folder, off the main thread.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Luban {

    /**
     * Longest side of a compressed image, in pixels.
     */
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 80;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private List<LocalMedia> medias = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder loadLocalMedia(List<LocalMedia> list) {
            medias = list;
            return this;
        }

        /**
         * Images of at most this many kilobytes are left as they are.
         */
        public Builder ignoreBy(int sizeKb) {
            ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener compressListener) {
            listener = compressListener;
            return this;
        }

        /**
         * Compresses every item (its cropped copy when it has one) and sets its compress path: the
         * new file, or the source itself when it is small enough or not an image. The listener
         * hears onStart now and onSuccess or onError on the main thread.
         */
        public void launch() {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            if (listener != null) {
                listener.onStart();
            }
            final String dir = TextUtils.isEmpty(targetDir) ? PictureFileUtils.getDiskCacheDir(context) : targetDir;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < medias.size(); i++) {
                            LocalMedia media = medias.get(i);
                            String source = media.isCut() && !TextUtils.isEmpty(media.getCutPath())
                                    ? media.getCutPath() : media.getPath();
                            String result = compress(source, dir, i);
                            media.setCompressPath(result);
                            media.setCompressed(!result.equals(source));
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSuccess(medias);
                                }
                            }
                        });
                    } catch (final Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }
                        });
                    }
                }
            }).start();
        }

        private String compress(String source, String dir, int index) throws IOException {
            if (TextUtils.isEmpty(source)) {
                throw new IOException("no file to compress");
            }
            File sourceFile = new File(source);
            if (!sourceFile.exists()) {
                throw new IOException("file not found: " + source);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0 || sourceFile.length() <= ignoreSizeKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
            int degree = readDegree(source);
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            boolean png = source.toLowerCase(Locale.US).endsWith(".png");
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File out = new File(folder, System.currentTimeMillis() + "_" + index + (png ? ".png" : ".jpg"));
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        }

        private static int readDegree(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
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
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
