/*
 * Lays out one month as whole weeks in mDays, which is built once in the constructor from the week
 * start of the month's first day. Each cell is drawn by the nested DayPainter, which WeekView also
 * uses. setDateTimeAndPoint and setSelectDateTime set the selection and dot days, clear removes
 * them, and each call redraws. Taps go through a GestureDetector to onTap, which turns the point
 * into an index in mDays and reports a current, previous or next month click. Leading and trailing
 * days of the neighbouring months are drawn and tappable only after showOtherDate(true).
 */
package cn.mc.module.calendar.custome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.listener.OnClickMonthViewListener;

import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 月视图：一页一个月，按周排成行。每格画公历日，以及节日、节气或农历日和休/班标记；
 * 点击本月、上月或下月的日期分别回调。
 */
public class MonthView extends View {

    /**
     * Taps are handled only while this is true; it is shared by every page.
     */
    private static boolean sEnable = true;

    /**
     * Always the first of the month, whatever day dateTime held; every cell's month is tested
     * against it.
     */
    private final LocalDate mFirstDay;
    private final int mStartDay;
    private final OnClickMonthViewListener mOnClickMonthViewListener;
    /**
     * False while the list scrolls: only the day numbers are drawn.
     */
    private final boolean mShowDetail;
    /**
     * Holds whole weeks starting at the week start on or before mFirstDay, so its size is a
     * multiple of seven; index i sits in row i / 7 and column i % 7.
     */
    private final List<LocalDate> mDays = new ArrayList<>();
    private final DayPainter mPainter;
    private final GestureDetector mGestureDetector;
    /**
     * False by default, so neighbouring-month cells stay hidden and their taps are ignored until
     * showOtherDate(true).
     */
    private boolean mShowOtherDate;
    private DateTime mSelectDateTime;
    private List<DateTime> mPoints;

    public MonthView(Context context, DateTime dateTime, OnClickMonthViewListener onClickMonthViewListener) {
        this(context, dateTime, McImConstants.START_DAY, onClickMonthViewListener, true);
    }

    /**
     * @param startDay McImConstants.START_DAY_SUN starts the weeks on Sunday, anything else on Monday
     */
    public MonthView(Context context, DateTime dateTime, int startDay, OnClickMonthViewListener onClickMonthViewListener, boolean showDetail) {
        super(context);
        mFirstDay = dateTime.toLocalDate().withDayOfMonth(1);
        mStartDay = startDay;
        mOnClickMonthViewListener = onClickMonthViewListener;
        mShowDetail = showDetail;
        mPainter = new DayPainter(context);
        LocalDate day = weekStart(mFirstDay, startDay);
        int offset = Days.daysBetween(day, mFirstDay).getDays();
        // Rounds up to whole weeks. With Monday starts, a 31-day month that begins on a Saturday
        // has offset 5, giving (5 + 31 + 6) / 7 = 6 rows; a 28-day month that begins on a Monday
        // gives (0 + 28 + 6) / 7 = 4 rows.
        int rows = (offset + mFirstDay.dayOfMonth().getMaximumValue() + 6) / 7;
        for (int i = 0; i < rows * 7; i++) {
            mDays.add(day.plusDays(i));
        }
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true, so the view keeps
                // getting the rest of the gesture and onSingleTapUp can fire.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * WeekView's tap handling does not read this flag.
     */
    public static void updateEnable(boolean enable) {
        sEnable = enable;
    }

    /**
     * First day of the week holding the date.
     */
    static LocalDate weekStart(LocalDate date, int startDay) {
        int isoFirstDay = startDay == McImConstants.START_DAY_SUN ? 7 : 1;
        // Joda numbers Monday 1 to Sunday 7. A Wednesday (3) with Sunday starts goes back (3 - 7 +
        // 7) % 7 = 3 days, to a Sunday; a Sunday with Monday starts goes back (7 - 1 + 7) % 7 = 6
        // days, to the Monday before.
        return date.minusDays((date.getDayOfWeek() - isoFirstDay + 7) % 7);
    }

    public void showOtherDate(boolean showOtherDate) {
        mShowOtherDate = showOtherDate;
        invalidate();
    }

    public DateTime getSelectDateTime() {
        return mSelectDateTime;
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
        // The width is the spec size in every mode; the height is 300 dp unless the spec is exact
        // or caps it lower.
        int height = resolveSize((int) CalendarUtils.dp2px(getContext(), 300), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    /**
     * Rows are a sixth of the height whatever the month, so pages line up in the list.
     */
    private float cellHeight() {
        // In a month of four or five rows the bottom of the view stays empty.
        return getHeight() / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = cellWidth();
        float h = cellHeight();
        for (int i = 0; i < mDays.size(); i++) {
            LocalDate day = mDays.get(i);
            // Only the month number is compared: the grid spans at most six weeks, so a different
            // number can only be the month before or the month after.
            boolean otherMonth = day.getMonthOfYear() != mFirstDay.getMonthOfYear();
            if (otherMonth && !mShowOtherDate) {
                continue;
            }
            // For example, i = 9 is column 2, row 1, drawn at (2w, h).
            float left = (i % 7) * w;
            float top = (i / 7) * h;
            // Compared as local dates, so the time of day in the selection plays no part.
            boolean selected = mSelectDateTime != null && mSelectDateTime.toLocalDate().equals(day);
            mPainter.draw(canvas, day, left, top, w, h, selected, otherMonth, mShowDetail, DayPainter.contains(mPoints, day));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector decides first, and its overridden onDown and onSingleTapUp return true;
        // super handles only what the detector leaves.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        // Before layout the width is zero and the cells have no size, so no index is worked out.
        if (!sEnable || mOnClickMonthViewListener == null || getWidth() == 0) {
            return;
        }
        // The row comes from y and the column from x, clamped to 6 so a touch on the right edge
        // stays in the last column. In a 700 x 600 view the cells are 100 x 100, so a tap at (350,
        // 250) is row 2, column 3, index 17.
        int index = (int) (y / cellHeight()) * 7 + Math.min(6, (int) (x / cellWidth()));
        // Drops taps below the last row of a four- or five-row month, since cells are sized for
        // six rows, and taps with negative coordinates.
        if (index < 0 || index >= mDays.size()) {
            return;
        }
        LocalDate day = mDays.get(index);
        DateTime dateTime = day.toDateTimeAtStartOfDay();
        if (day.getMonthOfYear() == mFirstDay.getMonthOfYear()) {
            mOnClickMonthViewListener.onClickCurrentMonth(dateTime, this);
        } else if (!mShowOtherDate) {
            return;
        } else if (day.isBefore(mFirstDay)) {
            mOnClickMonthViewListener.onClickLastMonth(dateTime, this);
        } else {
            mOnClickMonthViewListener.onClickNextMonth(dateTime, this);
        }
    }

    /**
     * Draws one day cell; shared by the month and week views.
     */
    static final class DayPainter {
        /**
         * Indexed by lunar month minus one (months 1 to 12); LUNAR_DAYS is indexed by lunar day
         * minus one (days 1 to 30).
         */
        private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
        private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
                "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
                "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

        private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mLunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mTextColor, mLunarColor, mOtherColor, mAccentColor, mWorkColor, mSelectedTextColor;
        private final float mDensity;

        DayPainter(Context context) {
            // scaledDensity follows the user's font size setting, and it scales the circle sizes
            // and offsets here as well as the text.
            mDensity = context.getResources().getDisplayMetrics().scaledDensity;
            mTextColor = ContextCompat.getColor(context, R.color.color_333333);
            mLunarColor = ContextCompat.getColor(context, R.color.color_999999);
            mOtherColor = ContextCompat.getColor(context, R.color.color_cccccc);
            mAccentColor = ContextCompat.getColor(context, R.color.color_ff8000);
            mWorkColor = ContextCompat.getColor(context, R.color.color_00bc98);
            mSelectedTextColor = ContextCompat.getColor(context, R.color.white);
            mDayPaint.setTextAlign(Paint.Align.CENTER);
            mDayPaint.setTextSize(17 * mDensity);
            mLunarPaint.setTextAlign(Paint.Align.CENTER);
            mLunarPaint.setTextSize(10 * mDensity);
            mMarkPaint.setTextAlign(Paint.Align.CENTER);
            mMarkPaint.setTextSize(9 * mDensity);
        }

        /**
         * A null list gives false and null entries are skipped; matching is by local date only.
         */
        static boolean contains(List<DateTime> points, LocalDate day) {
            if (points == null) {
                return false;
            }
            for (DateTime point : points) {
                if (point != null && point.toLocalDate().equals(day)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The text under the day number: a festival first, then the solar term, else the lunar
         * day (the month name on the first day of a lunar month).
         */
        static String lunarText(LocalDate day) {
            int y = day.getYear();
            int m = day.getMonthOfYear();
            int d = day.getDayOfMonth();
            // Lunar festivals are checked before solar ones, and solar terms come last; the first
            // non-empty text wins. Each lookup must return an empty string rather than null,
            // because isEmpty is called on its result.
            String text = LunarCalendarUtils.getLunarHoliday(y, m, d);
            if (text.isEmpty()) {
                text = LunarCalendarUtils.getHolidayFromSolar(0, y, m, d);
            }
            if (text.isEmpty()) {
                text = LunarCalendarUtils.getSolarTerm(y, m, d);
            }
            if (!text.isEmpty()) {
                return text;
            }
            LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(y, m, d));
            // For example, day 1 of lunar month 12 reads 腊月, with 闰 in front in a leap month; any
            // other lunar day 15 reads 十五.
            if (lunar.lunarDay == 1) {
                return (lunar.isLeap ? "闰" : "") + LUNAR_MONTHS[lunar.lunarMonth - 1] + "月";
            }
            return LUNAR_DAYS[lunar.lunarDay - 1];
        }

        void draw(Canvas canvas, LocalDate day, float left, float top, float width, float height,
                  boolean selected, boolean otherMonth, boolean showDetail, boolean point) {
            float cx = left + width / 2;
            float cy = top + height / 2;
            boolean today = day.equals(LocalDate.now());
            // Two density-scaled pixels less than half the shorter side of the cell: 100 x 100
            // cells at density 3 give a radius of 44.
            float radius = Math.min(width, height) / 2 - 2 * mDensity;
            // Circles are drawn before the text so the number sits on top; today gets an outline
            // only when it is not selected.
            if (selected) {
                mCirclePaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setColor(mAccentColor);
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
            } else if (today) {
                mCirclePaint.setStyle(Paint.Style.STROKE);
                mCirclePaint.setStrokeWidth(mDensity);
                mCirclePaint.setColor(mAccentColor);
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
            }
            // Precedence: selected, then other month, then today, then the plain colour.
            int dayColor = selected ? mSelectedTextColor : otherMonth ? mOtherColor : today ? mAccentColor : mTextColor;
            mDayPaint.setColor(dayColor);
            // With detail, the number sits at the centre and the lunar line goes 1.4 lunar text
            // sizes below it; without detail, the baseline drops a third of the text size so the
            // number looks centred.
            float dayBaseline = showDetail ? cy : cy + mDayPaint.getTextSize() / 3;
            canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, dayBaseline, mDayPaint);
            if (!showDetail) {
                return;
            }
            mLunarPaint.setColor(selected ? mSelectedTextColor : otherMonth ? mOtherColor : mLunarColor);
            canvas.drawText(lunarText(day), cx, cy + mLunarPaint.getTextSize() * 1.4f, mLunarPaint);
            // Month and day are not zero-padded, so keys in holidayList and workdayList must use
            // the same form; a day found in both lists shows 休.
            String key = day.getYear() + "-" + day.getMonthOfYear() + "-" + day.getDayOfMonth();
            String mark = CalendarUtils.holidayList.contains(key) ? "休" : CalendarUtils.workdayList.contains(key) ? "班" : null;
            if (mark != null) {
                mMarkPaint.setColor(selected ? mSelectedTextColor : mark.equals("休") ? mAccentColor : mWorkColor);
                // Placed at the top right, one mark text size in from the right edge, with its
                // baseline 1.4 text sizes below the top.
                canvas.drawText(mark, left + width - mMarkPaint.getTextSize(), top + mMarkPaint.getTextSize() * 1.4f, mMarkPaint);
            }
            if (point) {
                mCirclePaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setColor(selected ? mSelectedTextColor : mAccentColor);
                // The dot has a 2 dp radius and sits 5 dp above the cell bottom; it is white on a
                // selected day so it shows on the fill.
                canvas.drawCircle(cx, top + height - 5 * mDensity, 2 * mDensity, mCirclePaint);
            }
        }
    }
}
