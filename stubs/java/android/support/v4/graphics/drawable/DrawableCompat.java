// Stand-in for the support library's DrawableCompat: the framework Drawable tinting (butterknife uses it).
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    /**
     * Never wraps, unlike the support library below API 23.
     */
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
