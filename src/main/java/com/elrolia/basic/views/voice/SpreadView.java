package com.elrolia.basic.views.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings spreading out from the middle and fading, one after another, while started (e.g. around
 * the microphone while recording).
 */
public class SpreadView extends View {

    /**
     * 16 ms is about 60 frames a second. At STEP 0.012 a ring needs 84 frames (about 1.3 s) to
     * reach the edge. A new ring follows every 28 frames (0.33 / 0.012 = 27.5), so about three
     * rings show at once.
     */
    private static final long FRAME_TIME = 16;
    /** How far a ring grows per frame, as a share of the full radius. */
    private static final float STEP = 0.012f;
    /** A new ring starts when the last one reached this share of the radius. */
    private static final float NEXT_RING = 0.33f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Each ring's size, 0 (centre) to 1 (edge). */
    private final List<Float> rings = new ArrayList<>();
    private boolean isStarting;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Walks backwards so that removing a finished ring does not shift the rings still to
            // be visited.
            for (int i = rings.size() - 1; i >= 0; i--) {
                float size = rings.get(i) + STEP;
                if (size >= 1f) {
                    rings.remove(i);
                } else {
                    rings.set(i, size);
                }
            }
            // The newest ring is always last in the list. A new one starts only once the newest
            // has passed NEXT_RING, or when none is left.
            if (isStarting && (rings.isEmpty() || rings.get(rings.size() - 1) >= NEXT_RING)) {
                rings.add(0f);
            }
            invalidate();
            // Frames keep coming while started, or while rings are still spreading out.
            if (isStarting || !rings.isEmpty()) {
                postDelayed(this, FRAME_TIME);
            }
        }
    };

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        // getSpreadColor runs from the constructor, so an override must not rely on the subclass's
        // own fields; they are not set yet.
        paint.setColor(getSpreadColor());
    }

    /**
     * Colour of the rings.
     */
    protected int getSpreadColor() {
        return 0xFFFF8000;
    }

    public void start() {
        if (isStarting) {
            return;
        }
        isStarting = true;
        // Dropping any pending frame first keeps a single frame loop running.
        removeCallbacks(frame);
        post(frame);
    }

    /**
     * Stops and clears the rings.
     */
    public void stop() {
        isStarting = false;
        removeCallbacks(frame);
        rings.clear();
        invalidate();
    }

    public boolean isStarting() {
        return isStarting;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking the smaller half keeps the rings inside the view when it is not square.
        float maxRadius = Math.min(cx, cy);
        int color = getSpreadColor();
        for (float size : rings) {
            paint.setColor(color);
            // Alpha falls from 120 at the centre to 0 at the edge; for example, size 0.5 gives 60.
            paint.setAlpha((int) (120 * (1f - size)));
            canvas.drawCircle(cx, cy, maxRadius * size, paint);
        }
    }
}
