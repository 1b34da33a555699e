// Stand-in for MPAndroidChart's Description: the chart's description label (only its enabled flag is used).
package com.github.mikephil.charting.components;

/**
 * This stub holds no text, unlike MPAndroidChart's Description, which has one.
 */
public class Description extends ComponentBase {
}
