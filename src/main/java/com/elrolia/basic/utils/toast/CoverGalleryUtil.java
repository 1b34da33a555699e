package com.elrolia.basic.utils.toast;

import android.content.Context;

import com.elrolia.basic.utils.Utils;

/**
 * Covers of the personal page: theme n is the drawable "cover_n".
 */
public final class CoverGalleryUtil {
    private CoverGalleryUtil() {
    }

    /**
     * Drawable of theme n (from 1); the first cover when there is no such theme.
     */
    public static int getResourceId(int theme) {
        // The drawable is found by name at run time, so Utils.getContext() must already be set.
        Context context = Utils.getContext();
        int id = context.getResources().getIdentifier("cover_" + theme, "drawable", context.getPackageName());
        // getIdentifier gives 0 for an unknown name. Theme 0, a negative theme or one past the
        // last cover falls back to cover_1. If cover_1 is also absent, the result is 0.
        if (id == 0) {
            id = context.getResources().getIdentifier("cover_1", "drawable", context.getPackageName());
        }
        return id;
    }
}
