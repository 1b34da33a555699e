// Stand-in for MPAndroidChart's LineDataProvider: the type a line chart has when handed to an IFillFormatter.
package com.github.mikephil.charting.interfaces.dataprovider;

/**
 * Declares nothing here, unlike the library's interface, which declares getLineData().
 */
public interface LineDataProvider {
}
