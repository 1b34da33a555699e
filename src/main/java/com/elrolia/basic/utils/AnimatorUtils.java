package com.elrolia.basic.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Screen transition and view animations.
 */
public final class AnimatorUtils {
    private AnimatorUtils() {
    }

    /**
     * Transition of the screen just started or finished; 0 means no animation for that side.
     */
    public static void playActivityAnimator(Activity activity, int enterAnim, int exitAnim) {
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * Turns the view (a clock hand) from 0 to the given angle.
     */
    public static void rotateViewShow(Context context, View view, float degree) {
        // Always starts at 0, not at the view's current rotation, so a repeat call jumps back
        // first. The turn takes 800 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, degree);
        animator.setDuration(800);
        animator.start();
    }
}
