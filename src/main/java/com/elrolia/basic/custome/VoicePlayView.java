/*
 * Draws a dot with up to two sound arcs. While playing, it cycles how many are shown by reposting
 * a runnable on the view every 300 ms. start and stop switch the loop and reset the frame, and
 * detaching cancels any pending frame.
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
 * The "voice playing" sign: a dot and two sound arcs. While playing, the arcs appear one after the
 * other in a loop; stopped, all are shown still.
 */
public class VoicePlayView extends View {

    private static final int COLOR = 0xFFFF8000;
    private static final long FRAME_TIME = 300;

    /** True while the playing animation runs. */
    public boolean isPlay;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    /** How many of the dot and two arcs are shown, 1 to 3. */
    private int frame = 3;

    /**
     * Steps frame 1, 2, 3, 1 and so on, since 3 % 3 + 1 gives 1; it reposts itself only while
     * isPlay, so stop ends the loop.
     */
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            frame = frame % 3 + 1;
            invalidate();
            if (isPlay) {
                postDelayed(this, FRAME_TIME);
            }
        }
    };

    public VoicePlayView(Context context) {
        this(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(COLOR);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
    }

    public void start() {
        if (isPlay) {
            return;
        }
        isPlay = true;
        frame = 1;
        // Removing first keeps at most one frame pending, so the loop never runs at double speed.
        removeCallbacks(nextFrame);
        postDelayed(nextFrame, FRAME_TIME);
        invalidate();
    }

    public void stop() {
        isPlay = false;
        removeCallbacks(nextFrame);
        // Frame 3 shows the dot and both arcs, which is the still look.
        frame = 3;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(nextFrame);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // 20dp is the size when the parent leaves it open; resolveSize keeps an exact size and
        // caps it at an at-most limit.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float cx = getPaddingLeft() + (width - size) / 2f;
        float cy = getPaddingTop() + height / 2f;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + size * 0.15f, cy, size * 0.08f, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Frame 1 draws only the dot, frame 2 adds the inner arc of radius 0.45 size, and frame 3
        // adds the outer arc of 0.8 size. With size 60, the dot sits 9px right of cx with radius
        // 4.8, and the arcs have radii 27 and 48.
        for (int i = 2; i <= frame; i++) {
            float r = size * (i == 2 ? 0.45f : 0.8f);
            arc.set(cx + size * 0.15f - r, cy - r, cx + size * 0.15f + r, cy + r);
            // Each arc spans -45 to +45 degrees around the dot, so it opens to the right.
            canvas.drawArc(arc, -45, 90, false, paint);
        }
    }
}
