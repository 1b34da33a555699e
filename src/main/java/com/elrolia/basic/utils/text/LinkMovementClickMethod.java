/*
 * Turns taps on a TextView's ClickableSpans into clicks only when they are short. A press over a
 * span selects the span's text and records the time, and a release over a span fires it only if
 * less than CLICK_DELAY milliseconds have passed. A touch that is not on a span clears the
 * selection and, like every other action, is passed on to LinkMovementMethod. getInstance creates
 * one instance lazily and hands it out, so every widget using it shares the press timestamp.
 */
package com.elrolia.basic.utils.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {

    private static LinkMovementClickMethod sInstance;

    /**
     * Set when a span is pressed and read when a span is released; holding the press for 500 ms or
     * more means the release does not click.
     */
    private long lastClickTime;
    private static final long CLICK_DELAY = 500;

    @Override
    public boolean onTouchEvent(final TextView widget, final Spannable buffer,
                                final MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The touch point is changed to layout coordinates by removing padding and adding
            // scroll, so a scrolled view still maps to the character under the finger.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    if ((System.currentTimeMillis() - lastClickTime) < CLICK_DELAY) {
                        // Only the first span found at the offset is clicked, and it is the span
                        // under the finger at release.
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Press and release over a span are both consumed, so the base class never handles
                // them.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }

        return sInstance;
    }
}
