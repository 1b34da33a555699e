// Stand-in for MPAndroidChart's BarChart: draws each BarDataSet's entries as bars (gradient colours per bar, grouped when asked), with a highlight overlay.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.model.GradientColor;

public class BarChart extends BarLineChartBase<BarData> {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    /**
     * This is never read, and neither are drawValueAboveBar and maxVisibleValueCount: this stub
     * draws no bar shadows and no value labels, unlike the library, which draws both when asked.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Groups the bars of all data sets side by side, see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData != null) {
            mData.groupBars(fromX, groupSpace, barSpace);
            invalidate();
        }
    }

    @Override
    protected float xSpace() {
        // Half a bar of room is always added on each side here; the library pads the x range this
        // way only after setFitBars(true).
        return mData.getBarWidth() / 2f;
    }

    private RectF barRect(Entry e) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(yMin, 0f);
        return new RectF(pixelX(e.getX() - half), pixelY(Math.max(e.getY(), base)),
                pixelX(e.getX() + half), pixelY(Math.min(e.getY(), base)));
    }

    @Override
    protected void drawData(Canvas canvas) {
        // mPhaseX scales bar height in this stub; in the library phaseY scales the heights and
        // phaseX limits how many bars are drawn.
        float grow = mPhaseX;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                RectF r = barRect(set.getEntryForIndex(i));
                r.top = r.bottom - (r.bottom - r.top) * grow;
                if (set.getGradientColors() != null && !set.getGradientColors().isEmpty()) {
                    GradientColor c = set.getGradientColors().get(i % set.getGradientColors().size());
                    barPaint.setShader(new LinearGradient(r.left, r.top, r.left, r.bottom,
                            c.getStartColor(), c.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    barPaint.setShader(null);
                    barPaint.setColor(set.getColor());
                }
                canvas.drawRect(r, barPaint);
            }
        }
        barPaint.setShader(null);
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
            BarDataSet set = mData.getDataSets().get(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            barPaint.setColor(set.getHighLightColor());
            barPaint.setAlpha(set.getHighLightAlpha());
            canvas.drawRect(barRect(e), barPaint);
        }
    }

    /** The top centre of the bar. */
    @Override
    protected float[] pixelFor(Entry e, int dataSetIndex) {
        RectF r = barRect(e);
        return new float[]{r.centerX(), r.top};
    }

    /** The bar under the tap, else the bar whose x is nearest. */
    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        float x = valueX(px);
        BarEntry best = null;
        int bestSet = -1;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarEntry e = mData.getDataSets().get(i).getEntryForXValue(x);
            if (e == null) {
                continue;
            }
            if (barRect(e).contains(px, py)) {
                return new Highlight(e.getX(), e.getY(), i);
            }
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
                bestSet = i;
            }
        }
        return best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
    }
}
