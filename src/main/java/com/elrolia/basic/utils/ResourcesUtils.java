package com.elrolia.basic.utils;

import android.content.Context;

/**
 * Resources looked up by name.
 */
public final class ResourcesUtils {
    private ResourcesUtils() {
    }

    /**
     * The drawable (or else mipmap) of the app with this name, 0 when there is none.
     */
    public static int getDrableId(Context context, String name) {
        if (context == null || name == null || name.isEmpty()) {
            return 0;
        }
        // 0 means not found; a drawable wins over a mipmap of the same name.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }
}
