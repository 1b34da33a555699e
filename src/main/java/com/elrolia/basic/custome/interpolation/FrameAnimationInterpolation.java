package com.elrolia.basic.custome.interpolation;

import android.view.animation.Interpolator;

/**
 * Makes a smooth animation jump in steps, like a frame animation: the progress is held at each of
 * frameCount equal steps (e.g. 12 steps turn a full rotation into 30 degree ticks).
 */
public class FrameAnimationInterpolation implements Interpolator {

    private final int frameCount;

    public FrameAnimationInterpolation(int frameCount) {
        // At least one step, which also avoids dividing by zero.
        this.frameCount = Math.max(1, frameCount);
    }

    @Override
    public float getInterpolation(float input) {
        // Input is floored to the step. With 12 steps, 0.49 gives 5/12, 0.5 gives 6/12, and 1.0
        // gives 1.
        return (float) Math.floor(input * frameCount) / frameCount;
    }
}
