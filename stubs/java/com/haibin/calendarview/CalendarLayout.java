// Stand-in for the calendar library's CalendarLayout: a vertical layout holding a CalendarView and content; dragging up folds the calendar to its week page, dragging down (with the content at its top) opens the month page; where the month page leaves the content no height, the week page shows.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    /** Content that can say whether it is scrolled to its top. */
    public interface CalendarScrollView {
        boolean isScrollToTop();
    }

    private final int touchSlop;
    private float downY;
    private boolean handled;
    /** The height the calendar was last fitted to. */
    private int fittedHeight = -1;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }

    private boolean contentAtTop() {
        // Only a CalendarScrollView can report being scrolled down. The library also checks a
        // RecyclerView, an AbsListView or the content's scrollY.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarScrollView) {
                return ((CalendarScrollView) child).isScrollToTop();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CalendarView calendar = calendarView();
        // As the library keeps its content a height: at each new height, the month page where it leaves the content (the last child) some, else the week row.
        if (calendar != null && getMeasuredHeight() != fittedHeight) {
            fittedHeight = getMeasuredHeight();
            calendar.showMonthView();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (getChildAt(getChildCount() - 1).getMeasuredHeight() == 0) {
                calendar.showWeekView();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        CalendarView calendar = calendarView();
        if (calendar == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                handled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // The fold happens at once when the drag passes the slop. The library's layout
                // follows the finger and animates the fold.
                if (dy < -touchSlop && calendar.isMonthMode()) {
                    calendar.showWeekView();
                    handled = true;
                } else if (dy > touchSlop && !calendar.isMonthMode() && contentAtTop()) {
                    calendar.showMonthView();
                    handled = true;
                }
                break;
            default:
                break;
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            handled = false;
        }
        return handled || super.onTouchEvent(ev);
    }
}
