// Stand-in for MPAndroidChart's Legend (only its enabled flag is used).
package com.github.mikephil.charting.components;

/**
 * This stub holds no entries or form, unlike MPAndroidChart's Legend.
 */
public class Legend extends ComponentBase {
}
