package com.elrolia.basic.kpswitch.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * Hides the soft keyboard shown for the window of view.
     */
    public static void hideKeyboard(View view) {
        // A null view does nothing, so callers may pass a view that is not there yet.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard even when it was shown on purpose.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
