/*
 * Shows, in one row, the seven days that start at MonthView.weekStart of the given date. Each day
 * is drawn with MonthView's DayPainter, with detail always on and no dimming for other months.
 * setDateTimeAndPoint sets the selection and dot days, clear removes them, and each call redraws.
 * A tap is turned into a column by its x position, and that column's day is reported to the
 * listener.
 */
package cn.mc.module.calendar.custome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.mc.module.calendar.listener.OnClickWeekViewListener;

import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.utils.calendar.CalendarUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * 周视图：一行七天，从所给日期所在周的第一天起，格子画法同月视图；点击回调所点的日期。
 */
public class WeekView extends View {

    private final LocalDate mFirstDay;
    private final OnClickWeekViewListener mOnClickWeekViewListener;
    private final MonthView.DayPainter mPainter;
    private final GestureDetector mGestureDetector;
    private DateTime mSelectDateTime;
    private List<DateTime> mPoints;

    public WeekView(Context context, DateTime dateTime, OnClickWeekViewListener onClickWeekViewListener) {
        this(context, dateTime, McImConstants.START_DAY, onClickWeekViewListener);
    }

    /**
     * @param startDay McImConstants.START_DAY_SUN starts the week on Sunday, anything else on Monday
     */
    public WeekView(Context context, DateTime dateTime, int startDay, OnClickWeekViewListener onClickWeekViewListener) {
        super(context);
        // Reuses MonthView.weekStart, so week and month pages agree on where a week begins for the
        // same startDay.
        mFirstDay = MonthView.weekStart(dateTime.toLocalDate(), startDay);
        mOnClickWeekViewListener = onClickWeekViewListener;
        mPainter = new MonthView.DayPainter(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the gesture coming to this view, so onSingleTapUp
                // is delivered.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnClickWeekViewListener != null && getWidth() > 0) {
                    // Clamped to 6 so a touch on the right edge stays on the last day: with a
                    // width of 700, x = 699 gives 6 and x = 700 gives 7, which becomes 6. Taps
                    // before layout, when the width is zero, are skipped by the check above.
                    int column = Math.min(6, (int) (e.getX() / (getWidth() / 7f)));
                    mOnClickWeekViewListener.onClickCurrentWeek(mFirstDay.plusDays(column).toDateTimeAtStartOfDay(), WeekView.this);
                }
                return true;
            }
        });
    }

    public void setSelectDateTime(DateTime dateTime) {
        mSelectDateTime = dateTime;
        invalidate();
    }

    /**
     * Selects the day and marks the given days with a dot (null for none).
     */
    public void setDateTimeAndPoint(DateTime dateTime, List<DateTime> points) {
        mPoints = points;
        setSelectDateTime(dateTime);
    }

    public void clear() {
        mSelectDateTime = null;
        mPoints = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 50 dp tall unless the spec is exact or caps it lower; the width always takes the spec
        // size.
        int height = resolveSize((int) CalendarUtils.dp2px(getContext(), 50), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f;
        for (int i = 0; i < 7; i++) {
            LocalDate day = mFirstDay.plusDays(i);
            boolean selected = mSelectDateTime != null && mSelectDateTime.toLocalDate().equals(day);
            // otherMonth is false and showDetail true, so a week that crosses into another month
            // still draws every day in full colour with its lunar line.
            mPainter.draw(canvas, day, i * w, 0, w, getHeight(), selected, false, true, MonthView.DayPainter.contains(mPoints, day));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
