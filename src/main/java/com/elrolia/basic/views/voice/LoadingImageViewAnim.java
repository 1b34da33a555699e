/*
 * Spins its image with one RotateAnimation that startAnim creates on first use and reuses
 * afterwards.
 */
package com.elrolia.basic.views.voice;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Image (e.g. a retry sign) that turns round and round while loading, between startAnim and
 * stopAnim.
 */
public class LoadingImageViewAnim extends AppCompatImageView {

    private RotateAnimation rotateAnimation;

    public LoadingImageViewAnim(Context context) {
        super(context);
    }

    public LoadingImageViewAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingImageViewAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnim() {
        if (rotateAnimation == null) {
            // One full turn about the view's own centre (0.5 of its width and height) every 800
            // ms, at constant speed, repeated until cleared.
            rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(800);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }
        // Calling startAnim again restarts the turn from 0 degrees; stopAnim clears it, leaving
        // the image unrotated.
        startAnimation(rotateAnimation);
    }

    public void stopAnim() {
        clearAnimation();
    }
}
