// Stand-in for MPAndroidChart's BarLineChartBase: x/y axes, grid, axis labels, a draggable x viewport and tap-to-highlight for line and bar charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never drawn in this stub; in the library it is enabled by default and
     * drawn beside the content.
     */
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    /**
     * Scale, pinch-zoom and double-tap flags are only stored: this stub never zooms, while the
     * library zooms on pinch and double tap.
     */
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    /**
     * This is never read here; the library fills the content area with its grid background colour
     * when this is set.
     */
    private boolean drawGridBackground;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    /** Left end of the shown x range. */
    private float viewMinX = Float.NaN;
    protected final RectF content = new RectF();
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private float downViewMinX;
    private boolean dragging;
    private final int touchSlop;

    public BarLineChartBase(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    @Override
    public void setData(T data) {
        viewMinX = Float.NaN;
        super.setData(data);
    }

    /** Extra x room on each side of the data (half a bar for bar charts). */
    protected float xSpace() {
        return 0f;
    }

    private float visibleRange() {
        return Math.min(xMax - xMin, visibleXRangeMaximum);
    }

    protected float pixelX(float x) {
        return content.left + (x - viewMinX) / visibleRange() * content.width();
    }

    protected float pixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    protected float valueX(float px) {
        return viewMinX + (px - content.left) / content.width() * visibleRange();
    }

    @Override
    protected float[] pixelFor(Entry e, int dataSetIndex) {
        return new float[]{pixelX(e.getX()), pixelY(e.getY())};
    }

    /** Works out the value bounds and the content rectangle for this size and data. */
    private void computeBounds() {
        xMin = mData.getXMin() - xSpace();
        xMax = mData.getXMax() + xSpace();
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        // Only a custom minimum is honoured and the range always reaches down to zero here, with
        // 10% added on top only; the library also honours a custom maximum and by default pads
        // both ends of the data range by 10% without forcing zero.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, dataMin);
        yMax = Math.max(dataMax, yMin);
        if (yMax - yMin <= 0) {
            yMax = yMin + 1;
        }
        yMax += (yMax - yMin) * 0.1f;
        if (Float.isNaN(viewMinX)) {
            viewMinX = xMin;
        }
        viewMinX = Math.max(xMin, Math.min(viewMinX, xMax - visibleRange()));

        labelPaint.setTextSize(dp(xAxis.getTextSize()));
        // X labels always go below the content in this stub; the library's x axis defaults to the
        // top position, changed with setPosition.
        float bottom = getHeight() - dp(4);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            bottom -= labelPaint.getTextSize() + dp(xAxis.getYOffset());
        }
        float left = dp(8);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            labelPaint.setTextSize(dp(axisLeft.getTextSize()));
            left += labelPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(yMax)) + dp(4);
        }
        content.set(left, dp(12), getWidth() - dp(8), bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0 || getWidth() == 0) {
            return;
        }
        computeBounds();
        drawAxes(canvas);
        int save = canvas.save();
        canvas.clipRect(content.left - dp(2), 0, content.right + dp(2), getHeight());
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);
        drawMarkers(canvas);
    }

    private void drawAxes(Canvas canvas) {
        if (axisLeft.isEnabled()) {
            labelPaint.setTextSize(dp(axisLeft.getTextSize()));
            labelPaint.setColor(axisLeft.getTextColor());
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v : axisLeft.computeLabelValues(yMin, yMax)) {
                float y = pixelY(v);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    axisPaint.setColor(axisLeft.getGridColor());
                    axisPaint.setStrokeWidth(dp(axisLeft.getGridLineWidth()));
                    canvas.drawLine(content.left, y, content.right, y, axisPaint);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), content.left - dp(4), y, labelPaint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                axisPaint.setColor(axisLeft.getAxisLineColor());
                axisPaint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
                canvas.drawLine(content.left, content.top, content.left, content.bottom, axisPaint);
            }
        }
        if (xAxis.isEnabled()) {
            labelPaint.setTextSize(dp(xAxis.getTextSize()));
            labelPaint.setColor(xAxis.getTextColor());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : xAxis.computeLabelValues(viewMinX, viewMinX + visibleRange())) {
                float x = pixelX(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    axisPaint.setColor(xAxis.getGridColor());
                    axisPaint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
                    canvas.drawLine(x, content.top, x, content.bottom, axisPaint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    float y = content.bottom + dp(xAxis.getYOffset()) + labelPaint.getTextSize();
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), x, y, labelPaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                axisPaint.setColor(xAxis.getAxisLineColor());
                axisPaint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, axisPaint);
            }
        }
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlights(Canvas canvas);

    /** The value a tap at this pixel selects, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float px, float py);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downViewMinX = viewMinX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && dragEnabled && visibleRange() < xMax - xMin) {
                    dragging = true;
                }
                if (dragging) {
                    viewMinX = downViewMinX - dx / content.width() * visibleRange();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && Math.abs(event.getY() - downY) <= touchSlop) {
                    highlightByTouch(getHighlightByTouchPoint(event.getX(), event.getY()));
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
