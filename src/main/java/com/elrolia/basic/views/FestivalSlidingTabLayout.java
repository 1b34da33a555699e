package com.elrolia.basic.views;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The tab row of the festival page: one tab per festival type, following its ViewPager.
 */
public class FestivalSlidingTabLayout extends SlidingTabLayout {

    /**
     * Adds nothing to SlidingTabLayout; both constructors pass straight through.
     */
    public FestivalSlidingTabLayout(Context context) {
        super(context);
    }

    public FestivalSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
