package com.elrolia.basic.utils;

import android.graphics.Bitmap;

import com.king.zxing.util.CodeUtils;

/**
 * Reads a QR code out of a picture.
 */
public final class QRIdentifyUtils {
    private QRIdentifyUtils() {
    }

    /**
     * The QR code's text, null when the picture holds none.
     */
    public static String getReult(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            return CodeUtils.parseQRCode(bitmap);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
