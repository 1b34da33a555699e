// Stand-in for MPAndroidChart's ILineDataSet: the type a line chart's data set has when handed to an IFillFormatter.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Declares nothing here, unlike the library's interface, which declares the line-styling getters
 * such as getMode().
 */
public interface ILineDataSet {
}
