package com.elrolia.basic.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the assets, loaded once each.
 */
public final class FontCache {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontCache() {
    }

    /**
     * The font at this assets path, or the default typeface when it can't be loaded.
     */
    public static synchronized Typeface getTypeface(String assetPath, Context context) {
        // Only successful loads are cached. A failed path is tried again on every call.
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            try {
                // The context is used only on the first load of a path.
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (RuntimeException e) {
                LogUtils.e("FontCache", assetPath + ": " + e.getMessage());
                return Typeface.DEFAULT;
            }
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }
}
