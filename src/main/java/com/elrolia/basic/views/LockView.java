/*
 * Measures itself square and places nine point centers in onSizeChanged. It turns touches into an
 * ordered list of point indexes 0 to 8, which onDraw renders as a path plus point circles.
 * ACTION_DOWN starts a new pattern and calls onDrawLock, and moves add the points they hit.
 * ACTION_UP ends the stroke and reports the pattern through onSuccess, while ACTION_CANCEL ends it
 * without a report. The selected list and the drawing and finished flags are shared between touch
 * handling and drawing, and resetLock clears all three.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture lock: a 3 x 3 grid of points joined by dragging a finger over them. When the finger
 * lifts, the points touched, in order, are reported as a text of their numbers ("1" top left to
 * "9" bottom right), e.g. "1478". The pattern stays drawn until resetLock().
 */
public class LockView extends View {

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFFFF8000;

    public interface LockViewFinishListener {
        /** The pattern drawn, as the numbers of its points. */
        void onSuccess(String mText);

        /** A new pattern is being drawn. */
        void onDrawLock();
    }

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * centers[i] holds the {x, y} of point i, in row-major order (i % 3 is the column, i / 3 the
     * row).
     */
    private final float[][] centers = new float[9][2];
    /**
     * Indexes 0 to 8 in the order they were touched, never repeated.
     */
    private final List<Integer> selected = new ArrayList<>();
    private float radius;
    private float touchX, touchY;
    private boolean drawing;
    /**
     * Set when the stroke ends; cleared by the next ACTION_DOWN or by resetLock.
     */
    private boolean finished;
    private LockViewFinishListener listener;

    public LockView(Context context) {
        this(context, null);
    }

    public LockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        linePaint.setColor(COLOR_SELECTED);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setLockViewFinishListener(LockViewFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the drawn pattern so a new one can be drawn.
     */
    public void resetLock() {
        selected.clear();
        drawing = false;
        finished = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        // In a vertical scroll parent the height is UNSPECIFIED, so the side follows the width.
        // Otherwise the smaller side is used, and resolveSize then fits it to each spec.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = height;
        } else {
            size = Math.min(width, height);
        }
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A square grid that fits inside the padding and is centered along the longer side. For
        // w=300, h=400 and no padding: size 300, cell 100, top 50, radius about 16.7, and point 4
        // sits at (150, 200).
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float cell = size / 3f;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        radius = cell / 6f;
        for (int i = 0; i < 9; i++) {
            centers[i][0] = left + cell * (i % 3) + cell / 2f;
            centers[i][1] = top + cell * (i / 3) + cell / 2f;
        }
    }

    private int pointAt(float x, float y) {
        // The hit circle is 1.8 radius, wider than the drawn ring (about 30px for radius 16.7).
        // The first index that matches wins.
        float hit = radius * 1.8f;
        for (int i = 0; i < 9; i++) {
            float dx = x - centers[i][0];
            float dy = y - centers[i][1];
            if (dx * dx + dy * dy <= hit * hit) {
                return i;
            }
        }
        return -1;
    }

    private void select(int point) {
        // A miss (-1) or a point already taken is ignored, so sliding back over a point adds
        // nothing.
        if (point < 0 || selected.contains(point)) {
            return;
        }
        if (!selected.isEmpty()) {
            // a point lying straight between the last one and this one is taken on the way
            int last = selected.get(selected.size() - 1);
            // Only an even index sum has a whole middle index. For 0 then 2, middle 1 is in the
            // same row two apart, so 1 is added first. For 0 then 4, the middle would be 2, but no
            // rule matches, so nothing is added.
            if ((last + point) % 2 == 0) {
                int middle = (last + point) / 2;
                boolean sameRow = last / 3 == point / 3 && Math.abs(last - point) == 2;
                boolean sameColumn = last % 3 == point % 3 && Math.abs(last - point) == 6;
                boolean diagonal = (last == 0 && point == 8) || (last == 8 && point == 0)
                        || (last == 2 && point == 6) || (last == 6 && point == 2);
                if ((sameRow || sameColumn || diagonal) && !selected.contains(middle)) {
                    // The middle point goes in before the new one, so the order follows the
                    // stroke.
                    selected.add(middle);
                }
            }
        }
        selected.add(point);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled lock ignores touches and lets them pass on.
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                finished = false;
                drawing = true;
                if (listener != null) {
                    listener.onDrawLock();
                }
                select(pointAt(touchX, touchY));
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    select(pointAt(touchX, touchY));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    drawing = false;
                    finished = true;
                    // A cancelled stroke still ends and stays drawn, but it is not reported.
                    if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
                        listener.onSuccess(getPatternText());
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private String getPatternText() {
        StringBuilder sb = new StringBuilder();
        for (int point : selected) {
            // Adds one, so indexes 0 to 8 become the digits 1 to 9.
            sb.append(point + 1);
        }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!selected.isEmpty()) {
            Path path = new Path();
            for (int i = 0; i < selected.size(); i++) {
                float[] c = centers[selected.get(i)];
                if (i == 0) {
                    path.moveTo(c[0], c[1]);
                } else {
                    path.lineTo(c[0], c[1]);
                }
            }
            if (drawing && !finished) {
                // The loose line to the finger is drawn only while dragging.
                path.lineTo(touchX, touchY);
            }
            canvas.drawPath(path, linePaint);
        }
        for (int i = 0; i < 9; i++) {
            boolean isSelected = selected.contains(i);
            pointPaint.setStyle(Paint.Style.FILL);
            pointPaint.setColor(isSelected ? COLOR_SELECTED : COLOR_NORMAL);
            // A selected point is filled larger (0.6 radius against 0.45) and gets an outer ring
            // at full radius, drawn at half the line width.
            canvas.drawCircle(centers[i][0], centers[i][1], isSelected ? radius * 0.6f : radius * 0.45f, pointPaint);
            if (isSelected) {
                pointPaint.setStyle(Paint.Style.STROKE);
                pointPaint.setStrokeWidth(linePaint.getStrokeWidth() / 2);
                canvas.drawCircle(centers[i][0], centers[i][1], radius, pointPaint);
            }
        }
    }
}
