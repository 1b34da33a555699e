/*
 * Shrinks ViewPager pages vertically as they slide off centre: the centred page keeps full height,
 * and pages further away bottom out at 0.9.
 */
package com.elrolia.basic.views.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]
            // For example, position 0.05 gives scale 0.95, while any offset of 0.1 or more falls
            // to the 0.9 floor.
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
        } else { // (1,+Infinity]
            view.setScaleY(MIN_SCALE);
        }
    }
}
