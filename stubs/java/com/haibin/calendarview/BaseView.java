// Stand-in for the calendar library's BaseView: the paints, cell size and day list shared by month and week pages; a tap selects the day under it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    /** 1 draws the selected day as a white disc with a blue ring, other values as a filled disc. */
    public static int showType;

    protected boolean isShowLunar = true;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mCurMonthLunarMultiTextPaint = new Paint();
    protected Paint mOtherMonthLunarMultiTextPaint = new Paint();
    protected Paint mCurMonthLunarSpecialTextPaint = new Paint();
    protected Paint mCurSelectLunarNotTodayTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mTodayWhite = new Paint();
    protected Paint mTodayStrokeBule = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of a day number centred in a cell, from the cell's top. */
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();

    CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        // Text colours and sizes are fixed in this stub, while the library reads them from the
        // CalendarView's XML attributes.
        textPaint(mCurMonthTextPaint, 0xFF333333, 16 * sp);
        textPaint(mOtherMonthTextPaint, 0xFFCCCCCC, 16 * sp);
        textPaint(mCurDayTextPaint, 0xFFFF8000, 16 * sp);
        textPaint(mSelectTextPaint, Color.WHITE, 16 * sp);
        textPaint(mSchemeTextPaint, Color.WHITE, 16 * sp);
        textPaint(mCurMonthLunarTextPaint, 0xFF999999, 10 * sp);
        textPaint(mOtherMonthLunarTextPaint, 0xFFCCCCCC, 10 * sp);
        textPaint(mCurMonthLunarMultiTextPaint, 0xFF999999, 9 * sp);
        textPaint(mOtherMonthLunarMultiTextPaint, 0xFFCCCCCC, 9 * sp);
        textPaint(mCurMonthLunarSpecialTextPaint, 0xFFFF8000, 10 * sp);
        textPaint(mCurSelectLunarNotTodayTextPaint, Color.WHITE, 10 * sp);
        textPaint(mSelectedLunarTextPaint, Color.WHITE, 10 * sp);
        textPaint(mCurDayLunarTextPaint, 0xFFFF8000, 10 * sp);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setColor(0xFFFF8000);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF0091FF);
        mTodayWhite.setAntiAlias(true);
        mTodayWhite.setStyle(Paint.Style.FILL);
        mTodayWhite.setColor(Color.WHITE);
        mTodayStrokeBule.setAntiAlias(true);
        mTodayStrokeBule.setStyle(Paint.Style.STROKE);
        mTodayStrokeBule.setStrokeWidth(getResources().getDisplayMetrics().density);
        mTodayStrokeBule.setColor(0xFF0091FF);
    }

    private static void textPaint(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /** Called before each draw, after the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Whether the day is blocked from selection (drawn struck through); no day is blocked here. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        // The library instead asks the intercept listener set on its CalendarView, so days can be
        // blocked there.
        return false;
    }

    protected boolean isSelected(Calendar calendar) {
        return calendarView != null && calendar.equals(calendarView.getSelectedCalendar());
    }

    void setItems(List<Calendar> items, int itemHeight) {
        mItems = items;
        mItemHeight = itemHeight;
        requestLayout();
        invalidate();
    }

    abstract int rowCount();

    /** Works out the cell width and text baseline for the current size. */
    void prepareDraw() {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowCount() * mItemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int col = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = (int) (event.getY() / mItemHeight);
            int index = row * 7 + col;
            if (index >= 0 && index < mItems.size() && calendarView != null) {
                calendarView.onDayClicked(mItems.get(index));
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
