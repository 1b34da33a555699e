// Stand-in for MPAndroidChart's DataSet: a list of entries drawn in one colour (the label is not shown).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    protected final List<T> entries;
    private int color = Color.rgb(140, 234, 255);
    private int highLightColor = Color.rgb(255, 187, 115);
    private boolean drawIcons = true;

    public DataSet(List<T> entries, String label) {
        // The label is dropped here, whereas MPAndroidChart keeps it for getLabel and the legend.
        this.entries = entries != null ? entries : new ArrayList<T>();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public int getEntryIndex(Entry e) {
        return entries.indexOf(e);
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** The entry whose x is nearest the given x, or null for an empty set. */
    public T getEntryForXValue(float x) {
        T best = null;
        for (T e : entries) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }
}
