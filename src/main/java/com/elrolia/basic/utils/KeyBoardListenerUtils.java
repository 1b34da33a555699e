/*
 * Reports soft-keyboard show and hide events. setListener adds a global layout listener to the
 * view's root. On each layout it measures how much of the root lies below the window's visible
 * frame and reports only changes between shown and hidden. The singleton holds no state of its
 * own; each call adds another listener, and nothing here removes one.
 */
package com.elrolia.basic.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard comes up (with its height) and goes, from the visible part of
 * the window of a view.
 */
public final class KeyBoardListenerUtils {
    private static final KeyBoardListenerUtils INSTANCE = new KeyBoardListenerUtils();

    public interface OnKeyboardListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    private KeyBoardListenerUtils() {
    }

    public static KeyBoardListenerUtils getInstance() {
        return INSTANCE;
    }

    public void setListener(final View view, final OnKeyboardListener listener) {
        final View root = view.getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Per-listener state. It starts false, so a first layout with the keyboard already up
            // reports a show.
            private boolean shown;
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int screenHeight = root.getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                // Example: root 2000 px tall, visible bottom at 1200, so 800 > 500 and it counts
                // as shown; a small gap, such as a navigation bar, stays under the quarter.
                boolean nowShown = keyboardHeight > screenHeight / 4;
                if (nowShown && !shown) {
                    shown = true;
                    lastHeight = keyboardHeight;
                    listener.onKeyboardShow(keyboardHeight);
                } else if (!nowShown && shown) {
                    shown = false;
                    // Passes the height recorded at show time, because the gap measured now is
                    // small.
                    listener.onKeyboardHide(lastHeight);
                }
            }
        });
    }
}
