// Stand-in for SmartRefreshLayout's RefreshInternal: the part a header or footer plays while the layout refreshes or loads.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    /** The view the layout shows above (header) or below (footer) its content. */
    View getView();

    /** The refresh or load has started; height is the view's measured height. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh or load has ended; returns how many ms to keep the view shown before it closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
