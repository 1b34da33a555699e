// Stand-in for MPAndroidChart's ValueFormatter: turns an axis or data value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /** Whole numbers print without decimals, others with one. */
    public String getFormattedValue(float value) {
        // MPAndroidChart returns String.valueOf(value) here, without this rounding.
        if (value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
