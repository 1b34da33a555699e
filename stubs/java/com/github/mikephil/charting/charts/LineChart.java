// Stand-in for MPAndroidChart's LineChart: draws each LineDataSet as a straight or smoothed line with optional fill, circles and highlight lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Circles here are solid discs with no hole, and the vertical highlight line cannot be turned off,
 * unlike the library's LineChart, which draws circle holes by default and has a switch for the
 * vertical line.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The points of the set that are drawn at the current animation phase. */
    private List<float[]> points(LineDataSet set) {
        List<float[]> points = new ArrayList<>();
        float lastX = xMin + (xMax - xMin) * mPhaseX;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() > lastX && !points.isEmpty()) {
                break;
            }
            points.add(new float[]{pixelX(e.getX()), pixelY(e.getY())});
        }
        return points;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            List<float[]> points = points(set);
            if (points.isEmpty()) {
                continue;
            }
            Path path = new Path();
            float[] first = points.get(0);
            path.moveTo(first[0], first[1]);
            for (int i = 1; i < points.size(); i++) {
                float[] prev = points.get(i - 1);
                float[] cur = points.get(i);
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = prev[0] + (cur[0] - prev[0]) / 2f;
                    path.cubicTo(midX, prev[1], midX, cur[1], cur[0], cur[1]);
                } else {
                    path.lineTo(cur[0], cur[1]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                // With no formatter, the fill here reaches down to the lowest y value; the
                // library's data set always holds a default fill formatter.
                float fillY = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this) : yMin;
                Path fill = new Path(path);
                float[] last = points.get(points.size() - 1);
                fill.lineTo(last[0], pixelY(fillY));
                fill.lineTo(first[0], pixelY(fillY));
                fill.close();
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, linePaint);
            if (set.isDrawCirclesEnabled()) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getCircleColor());
                for (float[] p : points) {
                    canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()), linePaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) {
                continue;
            }
            LineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            float x = pixelX(e.getX());
            float y = pixelY(e.getY());
            highlightPaint.setStyle(Paint.Style.STROKE);
            highlightPaint.setColor(set.getHighLightColor());
            // The highlight line here is always 1 dp wide; the library takes the width from the
            // data set, 0.5 dp unless changed.
            highlightPaint.setStrokeWidth(dp(1));
            highlightPaint.setPathEffect(set.getDashPathEffectHighlight());
            Path line = new Path();
            line.moveTo(x, content.top);
            line.lineTo(x, content.bottom);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                line.moveTo(content.left, y);
                line.lineTo(content.right, y);
            }
            canvas.drawPath(line, highlightPaint);
        }
    }

    /** The nearest-x entry of the set whose point is closest to the tap, within the highlight distance. */
    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        float x = valueX(px);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Entry e = mData.getDataSets().get(i).getEntryForXValue(x);
            if (e == null) {
                continue;
            }
            float dx = pixelX(e.getX()) - px;
            float dy = pixelY(e.getY()) - py;
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return bestDistance <= dp(getMaxHighlightDistance()) ? best : null;
    }
}
