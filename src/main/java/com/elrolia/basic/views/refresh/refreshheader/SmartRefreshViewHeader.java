/*
 * Puts a SmartRefreshView inside a FrameLayout so it can act as the refresh layout's header. The
 * dots run from onStartAnimator until onFinish. The colour setters accept resource ids, which the
 * context turns into colours.
 */
package com.elrolia.basic.views.refresh.refreshheader;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The app's refresh header: bouncing dots, pulled down above a list while it refreshes.
 */
public class SmartRefreshViewHeader extends FrameLayout implements RefreshHeader {

    private final SmartRefreshView dotsView;

    public SmartRefreshViewHeader(Context context) {
        this(context, null);
    }

    public SmartRefreshViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dots are built with null attributes, so anything set in XML styles only this frame.
        // They fill its width, take their 50dp height and sit centred.
        dotsView = new SmartRefreshView(context, null);
        addView(dotsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Colour (resource id) of the dots.
     */
    public void setSmartRefreshViewColor(int colorRes) {
        dotsView.setColorRes(colorRes);
    }

    /**
     * Background colour (resource id) behind the dots.
     */
    public void setBackColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        dotsView.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        dotsView.stop();
        // 0 is the finish duration reported back: stopping the dots needs no closing animation
        // time.
        return 0;
    }
}
