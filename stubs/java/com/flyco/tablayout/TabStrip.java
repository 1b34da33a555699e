// Stand-in for FlycoTabLayout's shared tab logic: a row of tab views, the current position and the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabStrip extends FrameLayout {

    final LinearLayout tabsContainer;
    int currentTab;
    private OnTabSelectListener listener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Adds a tab view; a click on it selects its position. */
    void addTab(View tab, LinearLayout.LayoutParams params) {
        final int position = tabsContainer.getChildCount();
        tab.setOnClickListener(v -> select(position));
        tabsContainer.addView(tab, params);
    }

    /** Selecting the current tab again reports a reselect; any other tab becomes current and is reported. */
    void select(int position) {
        if (position == currentTab) {
            onTabChanged(position);
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        currentTab = position;
        updateTabStyles();
        onTabChanged(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    /** Hook for a bound ViewPager. */
    void onTabChanged(int position) {
    }

    abstract void updateTabStyles();

    /**
     * This notifies the listener, a reselect included; FlycoTabLayout's setCurrentTab only moves
     * the selection.
     */
    public void setCurrentTab(int currentTab) {
        select(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
