/*
 * A LinearLayout that answers CalendarLayout's scroll-to-top query by delegating to its second
 * child when that child is a CalendarSlidingLayout. A static helper performs a similar top check
 * for a RecyclerView.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elrolia.basic.custome.CalendarSlidingLayout;

public class CustomCalendarTopLayout extends LinearLayout implements CalendarLayout.CalendarScrollView {

    public CustomCalendarTopLayout(Context context) {
        super(context);
    }

    public CustomCalendarTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCalendarTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isScrollToTop() {
        // Only the child at index 1 is consulted. With fewer than two children, or a different
        // view type there, the result is false.
        if (getChildCount() > 1 && getChildAt(1) instanceof CalendarSlidingLayout) {
            CalendarSlidingLayout mCalendarSlidingLayout = (CalendarSlidingLayout) getChildAt(1);
            return mCalendarSlidingLayout != null && mCalendarSlidingLayout.isScrollToTop();
        } else {
            return false;
        }
    }

    public static boolean isVisTop(RecyclerView recyclerView) {
        // The RecyclerView must use a LinearLayoutManager, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中第一个可见子项的位置
        int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        // True only when item 0 is at least partly visible and no scroll is running. For example,
        // position 0 while the list is still settling gives false.
        return visibleItemCount > 0 && lastVisibleItem == 0 && state == RecyclerView.SCROLL_STATE_IDLE;

    }
}
