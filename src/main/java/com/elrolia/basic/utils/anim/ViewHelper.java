/*
 * Resets a view's animated properties to identity: full opacity, unit scale, no translation or
 * rotation, pivot at the centre, and no interpolator or start delay on its animator.
 */
package com.elrolia.basic.utils.anim;

import android.support.v4.view.ViewCompat;
import android.view.View;

public final class ViewHelper {


    // 还原View的动画属性
    public static void clear(View view) {
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
        // The pivot uses integer halves of the measured size, so a height of 101 pixels gives 50.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0);
    }
}
