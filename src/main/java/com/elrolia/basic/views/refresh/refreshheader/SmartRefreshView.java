/*
 * Drives its own animation: a Runnable advances phase, redraws, and reposts itself every 16 ms
 * while running is set. onDraw turns phase into a size for each of three dots. start and stop are
 * the only switches, and stop resets phase so the dots rest at full size.
 */
package com.elrolia.basic.views.refresh.refreshheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Three dots that swell one after another while a refresh or a load runs.
 */
class SmartRefreshView extends View {

    private static final long FRAME_TIME = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phase;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase += 0.08f;
            invalidate();
            if (running) {
                postDelayed(this, FRAME_TIME);
            }
        }
    };

    SmartRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF8000);
    }

    void setColorRes(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    void start() {
        // The guard stops a second frame loop from being posted, which would double the animation
        // speed.
        if (!running) {
            running = true;
            post(frame);
        }
    }

    void stop() {
        running = false;
        removeCallbacks(frame);
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(frame);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 50dp height, which the parent's measure spec may cap or replace.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        float gap = radius * 4;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            // Each dot lags the one before by 0.6 rad and swings between 0.6 and 1.0 of the
            // radius; at phase 0 the scales are 0.6, about 0.83 and about 0.97. At 0.08 rad per 16
            // ms frame, one swell lasts about 0.63 s.
            float scale = running ? 0.6f + 0.4f * (float) Math.abs(Math.sin(phase - i * 0.6f)) : 1f;
            canvas.drawCircle(cx + (i - 1) * gap, cy, radius * scale, paint);
        }
    }
}
