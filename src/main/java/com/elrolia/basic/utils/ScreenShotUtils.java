/*
 * Draws the activity's decor view into a bitmap of its full size, then crops away the rows above
 * the top of the visible display frame.
 */
package com.elrolia.basic.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * A picture of the activity's window below the status bar.
 */
public final class ScreenShotUtils {
    private ScreenShotUtils() {
    }

    public static Bitmap takeScreenShot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        // Before layout the decor view has no size, so there is nothing to draw.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(full));
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // Clamped so at least one row is left: with top 72 and height 1920, the crop starts at 72
        // and is 1848 rows high.
        int top = Math.max(0, Math.min(frame.top, height - 1));
        Bitmap shot = Bitmap.createBitmap(full, 0, top, width, height - top);
        // The full bitmap is recycled only when the crop is a separate object, so the one returned
        // is never freed.
        if (shot != full) {
            full.recycle();
        }
        return shot;
    }
}
