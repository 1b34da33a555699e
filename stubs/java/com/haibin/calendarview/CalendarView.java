// Stand-in for the calendar library's CalendarView: a weekday bar over a month page or a week page of day cells; swipes page between months or weeks, a tap or scrollToCalendar selects a day, listeners hear of it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener extends com.haibin.calendarview.OnCalendarSelectListener {
    }

    public interface OnMonthChangeListener extends com.haibin.calendarview.OnMonthChangeListener {
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final LinearLayout weekBar;
    private final MonthView monthView;
    private final WeekView weekView;
    private final int itemHeight;
    private final int touchSlop;

    private int weekStart = java.util.Calendar.SUNDAY;
    private boolean monthMode = true;
    private Calendar today;
    private Calendar selected;
    private int pageYear;
    private int pageMonth;
    /** Epoch day of the first day of the week page. */
    private long pageWeekStart;
    private Map<String, Calendar> schemes;

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;

    private float downX;
    private float downY;
    private boolean paging;

    public CalendarView(Context context) {
        this(context, null);
    }

    /** The layout may name the page classes with the month_view and week_view attributes. */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The cell height is fixed at 56 dp in this stub, while the library reads it from an XML
        // attribute of the CalendarView.
        itemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        String monthClass = null;
        String weekClass = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    monthClass = attrs.getAttributeValue(i);
                } else if ("week_view".equals(attrs.getAttributeName(i))) {
                    weekClass = attrs.getAttributeValue(i);
                }
            }
        }
        BaseView month = create(context, monthClass);
        BaseView week = create(context, weekClass);
        monthView = month instanceof MonthView ? (MonthView) month : new PlainMonthView(context);
        weekView = week instanceof WeekView ? (WeekView) week : new PlainWeekView(context);
        monthView.calendarView = this;
        weekView.calendarView = this;

        weekBar = new LinearLayout(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (32 * getResources().getDisplayMetrics().density)));
        FrameLayout pages = new FrameLayout(context);
        pages.addView(monthView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        pages.addView(weekView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekView.setVisibility(GONE);

        today = day(todayEpochDay());
        selected = today;
        pageYear = today.getYear();
        pageMonth = today.getMonth();
        pageWeekStart = weekStartOf(epochDay(today));
        refresh();
    }

    private static BaseView create(Context context, String className) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    // ---- listeners ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    // ---- settings ----

    /** Selection is always one day; kept for callers that ask for it. */
    public void setSelectSingleMode() {
    }

    public void setWeekStarWithSun() {
        setWeekStart(java.util.Calendar.SUNDAY);
    }

    public void setWeekStarWithMon() {
        setWeekStart(java.util.Calendar.MONDAY);
    }

    private void setWeekStart(int start) {
        weekStart = start;
        pageWeekStart = weekStartOf(epochDay(selected));
        refresh();
    }

    /** Shows or hides the lunar text under the day numbers. */
    public void isLunar(boolean showLunar) {
        monthView.isShowLunar = showLunar;
        weekView.isShowLunar = showLunar;
        refresh();
    }

    /** The days in the map (keyed by Calendar.toString) take its scheme marks; the map is copied. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? null : new HashMap<>(schemeDates);
        refresh();
    }

    public void clearSchemeDate() {
        schemes = null;
        refresh();
    }

    /** Redraws the pages, e.g. after BaseView.showType changed. */
    public void update() {
        refresh();
    }

    /** Takes today's date again (after midnight has passed). */
    public void updateCurrentDate() {
        today = day(todayEpochDay());
        refresh();
    }

    // ---- today and selection ----

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Selects the day and pages to it. */
    public void scrollToCalendar(int year, int month, int day) {
        select(day(LunarUtil.epochDay(year, month, day)), false);
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    void onDayClicked(Calendar calendar) {
        select(day(epochDay(calendar)), true);
    }

    /**
     * Makes the day the selection, moves both pages to it and tells the select listener; then the
     * month (month page) or week (week page) listener if the shown page changed.
     */
    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        boolean monthChanged = calendar.getYear() != pageYear || calendar.getMonth() != pageMonth;
        long newWeek = weekStartOf(epochDay(calendar));
        boolean weekChanged = newWeek != pageWeekStart;
        pageYear = calendar.getYear();
        pageMonth = calendar.getMonth();
        pageWeekStart = newWeek;
        refresh();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
        if (monthMode && monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(pageYear, pageMonth);
        } else if (!monthMode && weekChanged && weekChangeListener != null) {
            weekChangeListener.onWeekChange(new ArrayList<>(weekView.mItems));
        }
    }

    /** Moves one month or week forward (1) or back (-1); selects today if the new page holds it, else its first day. */
    private void page(int direction) {
        long first;
        long last;
        if (monthMode) {
            int month = pageMonth + direction;
            int year = pageYear;
            if (month < 1) {
                month = 12;
                year--;
            } else if (month > 12) {
                month = 1;
                year++;
            }
            first = LunarUtil.epochDay(year, month, 1);
            last = LunarUtil.epochDay(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, 1) - 1;
        } else {
            first = pageWeekStart + 7L * direction;
            last = first + 6;
        }
        long now = epochDay(today);
        select(day(now >= first && now <= last ? now : first), false);
    }

    /**
     * The switch happens at once in this stub, while the library's CalendarLayout animates the
     * fold between the month and week pages.
     */
    void showMonthView() {
        if (!monthMode) {
            monthMode = true;
            monthView.setVisibility(VISIBLE);
            weekView.setVisibility(GONE);
            if (viewChangeListener != null) {
                viewChangeListener.onViewChange(true);
            }
        }
    }

    void showWeekView() {
        if (monthMode) {
            monthMode = false;
            weekView.setVisibility(VISIBLE);
            monthView.setVisibility(GONE);
            if (viewChangeListener != null) {
                viewChangeListener.onViewChange(false);
            }
        }
    }

    boolean isMonthMode() {
        return monthMode;
    }

    // ---- building the pages ----

    private void refresh() {
        weekBar.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setTextColor(0xFF999999);
            name.setText(WEEK_NAMES[(weekStart - 1 + i) % 7]);
            weekBar.addView(name, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        long first = LunarUtil.epochDay(pageYear, pageMonth, 1);
        long gridStart = weekStartOf(first);
        long next = LunarUtil.epochDay(pageMonth == 12 ? pageYear + 1 : pageYear, pageMonth == 12 ? 1 : pageMonth + 1, 1);
        // Only the rows the month needs are built, four to six, whereas the library's default
        // month mode always lays out six rows; for example, a 28-day February that starts on the
        // week's first day gives (28 + 6) / 7 = 4 rows.
        int rows = (int) ((next - gridStart + 6) / 7);
        List<Calendar> monthItems = new ArrayList<>();
        for (int i = 0; i < rows * 7; i++) {
            Calendar c = day(gridStart + i);
            c.setCurrentMonth(c.getMonth() == pageMonth);
            monthItems.add(c);
        }
        monthView.setItems(monthItems, itemHeight);

        List<Calendar> weekItems = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar c = day(pageWeekStart + i);
            c.setCurrentMonth(true);
            weekItems.add(c);
        }
        weekView.setItems(weekItems, itemHeight);
    }

    /** A day with its lunar text, today flag and scheme marks. */
    private Calendar day(long epochDay) {
        int[] ymd = LunarUtil.fromEpochDay(epochDay);
        Calendar c = new Calendar();
        c.setYear(ymd[0]);
        c.setMonth(ymd[1]);
        c.setDay(ymd[2]);
        c.setCurrentMonth(true);
        LunarCalendar.setupLunarCalendar(c);
        c.setCurrentDay(today != null && c.equals(today) || today == null && epochDay == todayEpochDay());
        if (schemes != null) {
            Calendar mark = schemes.get(c.toString());
            if (mark != null) {
                c.copySchemeFrom(mark);
            }
        }
        return c;
    }

    private static long epochDay(Calendar c) {
        return LunarUtil.epochDay(c.getYear(), c.getMonth(), c.getDay());
    }

    private static long todayEpochDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return LunarUtil.epochDay(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Epoch day of the first day of the week holding this day. */
    private long weekStartOf(long epochDay) {
        int dayOfWeek = (int) Math.floorMod(epochDay + 4, 7L); // 0 = Sunday
        int back = (dayOfWeek - (weekStart - 1) + 7) % 7;
        return epochDay - back;
    }

    // ---- paging by swipe ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                paging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    paging = true;
                }
                break;
            default:
                break;
        }
        return paging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View page = monthMode ? monthView : weekView;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                page.setTranslationX(ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = ev.getX() - downX;
                page.setTranslationX(0);
                paging = false;
                // In this stub the page follows the finger, snaps back on release and then jumps a
                // month or week only past a fifth of the width, while the library pages with a
                // ViewPager that slides to the next page.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 5f) {
                    page(dx < 0 ? 1 : -1);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Month page used when the layout names none: day number, lunar text and a disc on the selected day. */
    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 10f, mItemHeight / 20f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            drawDay(this, canvas, calendar, x, y, isSelected);
        }
    }

    /** Week page used when the layout names none. */
    private static class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 10f, mItemHeight / 20f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            drawDay(this, canvas, calendar, x, 0, isSelected);
        }
    }

    private static void drawDay(BaseView view, Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        float cx = x + view.mItemWidth / 2f;
        float top = y - view.mItemHeight / 6f;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, view.isShowLunar ? view.mTextBaseLine + top : view.mTextBaseLine + y,
                isSelected ? view.mSelectTextPaint : calendar.isCurrentDay() ? view.mCurDayTextPaint
                        : calendar.isCurrentMonth() ? view.mCurMonthTextPaint : view.mOtherMonthTextPaint);
        if (view.isShowLunar) {
            canvas.drawText(calendar.getLunar(), cx, view.mTextBaseLine + y + view.mItemHeight / 10f,
                    isSelected ? view.mSelectedLunarTextPaint : calendar.isCurrentDay() ? view.mCurDayLunarTextPaint
                            : calendar.isCurrentMonth() ? view.mCurMonthLunarTextPaint : view.mOtherMonthLunarTextPaint);
        }
    }
}
