/*
 * Draws a faint full ring and, over it, a solid arc whose sweep is progress over max of a full
 * turn. setProgress clamps the value and asks for a redraw from any thread.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Round progress: a ring that fills clockwise from the top as progress goes from 0 to max
 * (100), e.g. for a download or a playback.
 */
public class RoundProgressBar extends View {

    private static final int COLOR_RING = 0x33FFFFFF;
    private static final int COLOR_PROGRESS = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stroke width in pixels, from 3dp; it also shrinks the radius so the stroke stays inside the
     * view.
     */
    private final float ringWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Sets the progress, held between 0 and max; may be called from any thread.
     */
    public synchronized void setProgress(int progress) {
        // Clamped to 0..max, so 150 becomes 100 and -5 becomes 0; postInvalidate, unlike
        // invalidate, may be called off the UI thread.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public synchronized int getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A stroke is centred on its path, so half the ring width is taken off; for example, 100px
        // of content and a 9px ring give radius 45.5.
        float radius = size / 2f - ringWidth / 2f;
        paint.setColor(COLOR_RING);
        canvas.drawCircle(cx, cy, radius, paint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(COLOR_PROGRESS);
        // -90 degrees is the top and the sweep runs clockwise; progress 25 of 100 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
