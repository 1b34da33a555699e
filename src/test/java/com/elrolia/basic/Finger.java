package com.elrolia.basic;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowLooper;

/**
 * A tap as a finger makes it: a touch down and up at the centre of the view where it shows, sent to
 * its window. The tap fails where the view has no size or where another view there takes the touch.
 */
public final class Finger {
    private Finger() {
    }

    public static void tap(View view) {
        // Runs pending layout and posted work first, so the view has its final size and place.
        ShadowLooper.idleMainLooper();
        assertTrue("nothing to tap: " + view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("nothing to tap: " + view + " is not shown", view.isShown());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a 100x40 view at (20, 300) is tapped at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        // Both events share the down time; the up comes 50 ms later, well short of a long press.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        // Checked between down and up, while the window still holds the chain of touch targets.
        assertSame("the touch at the centre of " + view + " is taken by another view", view, taker(window));
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** The view that took the touch going on: each group hands it to the child it keeps as its touch target. */
    private static View taker(View view) {
        try {
            // ViewGroup's private head of touch targets; only its first entry is followed at each
            // level.
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (view instanceof ViewGroup) {
                Object target = first.get(view);
                // No target means this group took the touch itself rather than handing it to a
                // child.
                if (target == null) {
                    return view;
                }
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
            return view;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
