package com.elrolia.basic.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Moving sound wave shown while recording: a few sine lines drifting sideways whose height follows
 * the volume (0 to 100) given with setVolume. startAnim / stopAnim run it; onPause and onResume
 * hold it with the screen, and release stops it for good.
 */
public class WaveLineView extends View {

    private static final long FRAME_TIME = 16;
    private static final int[] LINE_COLORS = {0xFFFF8000, 0x99FF8000, 0x55FF8000};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean isRunning;
    private boolean isPaused;
    private boolean released;
    /**
     * True hides the wave until the next startAnim.
     */
    private boolean cleared;
    private float phase;
    /** Shown height of the wave, 0 to 1, eased towards the volume. */
    private float amplitude = 0.1f;
    private float targetAmplitude = 0.1f;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase += 0.15f;
            // Moves a fifth of the remaining gap each frame. E.g. from 0.1 towards 1 it reaches
            // 0.28 after one frame.
            amplitude += (targetAmplitude - amplitude) * 0.2f;
            invalidate();
            // When stopped or paused, no further frame is posted after this last redraw.
            if (isRunning && !isPaused) {
                postDelayed(this, FRAME_TIME);
            }
        }
    };

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
    }

    /**
     * The loudness now, 0 (silence) to 100.
     */
    public void setVolume(int volume) {
        // Kept to 0.1..1, so silence still shows a small wave and 50 gives 0.5.
        targetAmplitude = Math.max(0.1f, Math.min(1f, volume / 100f));
    }

    public void startAnim() {
        if (released) {
            return;
        }
        cleared = false;
        isRunning = true;
        // Removed first so repeated starts never run two chains of frames.
        removeCallbacks(frame);
        if (!isPaused) {
            post(frame);
        }
    }

    public void stopAnim() {
        isRunning = false;
        removeCallbacks(frame);
        // Drops straight to the resting height, with no easing.
        targetAmplitude = amplitude = 0.1f;
        invalidate();
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void onResume() {
        isPaused = false;
        if (isRunning) {
            removeCallbacks(frame);
            post(frame);
        }
    }

    public void onPause() {
        isPaused = true;
        removeCallbacks(frame);
    }

    /**
     * Stops the wave for good; startAnim has no effect afterwards.
     */
    public void release() {
        stopAnim();
        released = true;
    }

    /**
     * Wipes the wave off until the next startAnim.
     */
    public void clearDraw() {
        cleared = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the pending frame is dropped. isRunning stays set, so onResume starts it again.
        removeCallbacks(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cleared || getWidth() == 0) {
            return;
        }
        float width = getWidth();
        float centerY = getHeight() / 2f;
        float maxHeight = getHeight() / 2f * 0.9f;
        for (int line = 0; line < LINE_COLORS.length; line++) {
            paint.setColor(LINE_COLORS[line]);
            path.reset();
            // The lines are 1, 0.75 and 0.5 of the full height.
            float lineAmplitude = maxHeight * amplitude * (1f - line * 0.25f);
            float linePhase = phase + line * 0.8f;
            for (float x = 0; x <= width; x += 4) {
                float t = x / width;
                // the ends stay still: the wave is shaped by a window that is 0 at both sides
                float window = (float) Math.pow(Math.sin(Math.PI * t), 2);
                // 4 pi across the width gives two whole waves. The phase moves them sideways.
                float y = centerY + (float) (Math.sin(t * Math.PI * 4 + linePhase) * lineAmplitude * window);
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
