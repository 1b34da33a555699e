package com.elrolia.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        // A view that can't take focus won't get the keyboard, so focus is forced on first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Whether the keyboard is up for this field: the field has focus and the window's visible
     * part is shorter than the screen by more than a quarter.
     */
    public static boolean isShowSoftInput(Activity activity, View view) {
        if (view == null || !view.hasFocus()) {
            return false;
        }
        View root = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        // Same quarter rule as KeyBoardListenerUtils: a 1920 root with the visible part ending at
        // 1100 gives 820 > 480, so shown.
        int screenHeight = root.getRootView().getHeight();
        return screenHeight - rect.bottom > screenHeight / 4;
    }
}
