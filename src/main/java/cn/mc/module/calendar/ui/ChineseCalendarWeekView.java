/*
 * Draws each day cell of a single-week row through the same hooks as the month view, but the base
 * week view passes only x, so vertical positions are measured from the row top at 0. onPreviewHook
 * sizes the selection circle, and onDrawSelected paints it and reports today's x. onDrawText
 * writes the day number and the lunar or festival line, then draws the shift icon last, since
 * onDrawScheme here only logs. No alpha is changed in this class, so days outside the current
 * month are set apart only by choosing other paints.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.mc.module.calendar.R;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class ChineseCalendarWeekView extends WeekView {
    public Bitmap mGoToWorkBitmap;

    private int mRadius;

    private int mRingRadius;

    private Paint mRingPaint = new Paint();

    private Paint mDisablePaint = new Paint();

    public Paint mBitMapPaint = new Paint();
    private int mRadio;
    private int mPadding;
    private Context mContext;

    private int mH;

    public ChineseCalendarWeekView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);

        mRingPaint.setAntiAlias(true);
        // The color copied from mSchemePaint is overwritten a few lines below, so the ring keeps
        // the color resource.
        mRingPaint.setColor(mSchemePaint.getColor());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(ChineseCalendarWeekView.dipToPx(context, 1));

        mSchemePaint.setStrokeWidth(ChineseCalendarWeekView.dipToPx(context, 1));
        mRingPaint.setColor(getResources().getColor(R.color.color_6600c9a2));

        //硬件加速导致的绘制失效问题
        setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);

        mDisablePaint.setColor(0xff9f9f9f);
        mDisablePaint.setAntiAlias(true);
        mDisablePaint.setStrokeWidth(ChineseCalendarWeekView.dipToPx(context, 2));
        mDisablePaint.setFakeBoldText(true);
        // 8dp and 5dp in pixels, subtracted from the cell's right edge when placing the icon.
        mRadio = ChineseCalendarWeekView.dipToPx(getContext(), 8);
        mPadding = ChineseCalendarWeekView.dipToPx(getContext(), 5);
        mH = ChineseCalendarWeekView.dipToPx(context, 18);

        initBitmap();
        this.mContext = context;
        //硬件加速导致的绘制失效问题
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectTextPaint);
    }

    public void initBitmap() {
        mBitMapPaint.setAntiAlias(true);
        mGoToWorkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.perpetual_calendar_go_to_work)).getBitmap();
        mRestBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.perpetual_calendar_rest)).getBitmap();
    }

    public Bitmap mRestBitmap;

    @Override
    protected void onPreviewHook() {
        // Integer arithmetic: a 150×120 cell gives 120/5 × 2 + 3 = 51 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 3;
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 3;
        mSelectTextPaint.setTextSize(ChineseCalendarWeekView.dipToPx(getContext(), 15));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // Today's x is posted with y fixed at 0 because this view has a single row.
        if (calendar.isCurrentDay()) {
            LogUtils.d("onDrawSelected", "onDrawSelected 22222 选中今天 x:" + x + ",y:");
            EventBus.getDefault().post(new RxEvent.CalendarSelectDayXY(x, 0));
        }
        // With showType 1, the stroke paint is drawn over mTodayWhite at the same radius;
        // otherwise only mSelectedPaint is used.
        if (showType == 1) {
            canvas.drawCircle(cx, cy, mRadius, mTodayWhite);
            canvas.drawCircle(cx, cy, mRadius, mTodayStrokeBule);
        } else {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return true;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        Log.d("onDrawSelected", "onDrawScheme: " + calendar.getScheme());
    }

    //绘制排班图标
    private void drawCalenderBitmap(Canvas canvas, int x, int y, Bitmap bitmap) {
        // The top is always a tenth of the cell height from the row top; the left edge matches the
        // month view's right-edge inset.
        canvas.drawBitmap(bitmap,
                x + mItemWidth - (bitmap.getWidth() / 2) - mPadding - mRadio,
                mItemHeight / 10,
                mBitMapPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final float textBaseLine = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        String lunarDay = calendar.getLunar();
        // Lunar text is cut to its first five characters.
        if (lunarDay.length() > 5) {
            lunarDay = lunarDay.substring(0, 5);
        }
        boolean isSelf = calendar.isCurrentDay();
        // For a cell 120 px high, the day number sits 20 px above mTextBaseLine, and the lunar
        // line sits 12 px below it.
        int top = -mItemHeight / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mSelectTextPaint : mCurMonthTextPaint);
            if (calendar.showMutilFestival()) {
                // A y of 0 makes drawMulti lay its two lines out relative to the row top.
                drawMulti(canvas, calendar, 0, cx, isSelected);
            } else {
                canvas.drawText(lunarDay, cx, mTextBaseLine + mItemHeight / 10,
                        calendar.isCurrentDay() ? mSelectedLunarTextPaint :
                                calendar.isCurrentMonth() ? mCurSelectLunarNotTodayTextPaint : mCurMonthLunarTextPaint);
            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            if (calendar.showMutilFestival()) {
                drawMulti(canvas, calendar, 0, cx, false);
            } else {
                canvas.drawText(lunarDay, cx, mTextBaseLine + mItemHeight / 10,
                        calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
            }
        }

        // The icon is drawn after the text so it sits on top of it; an empty or null scheme stops
        // here, and only "2" and "1" select a bitmap.
        if (TextUtils.isEmpty(calendar.getScheme())) {
            return;
        }
        //绘制排班图标
        if ("2".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, 0, mGoToWorkBitmap);
        } else if ("1".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, 0, mRestBitmap);
        }

    }

    private void drawMulti(Canvas canvas, Calendar calendar, int y, int cx, boolean sel) {
        String multi = calendar.allFestival();
        String[] multis = multi.split(",");
        // The shared paint is reset to the ordinary lunar color on each call, unlike the month
        // view's special color, then overridden when the cell is selected.
        mCurMonthLunarMultiTextPaint.setColor(mCurMonthLunarTextPaint.getColor());
        if (sel) {
            mCurMonthLunarMultiTextPaint.setColor((calendar.isCurrentDay() ? mSelectedLunarTextPaint :
                    calendar.isCurrentMonth() ? mCurSelectLunarNotTodayTextPaint : mCurMonthLunarTextPaint).getColor());
        }
        LogUtils.d("showMutilFestival", "多个节日:" + multis[0] + ",  2:" + multis[1]);
        // The longer festival name goes on the upper line before that line is cut to five
        // characters.
        if (multis[1].length() > multis[0].length()) {
            String temp = multis[0];
            multis[0] = multis[1];
            multis[1] = temp;
        }
        if (multis[0].length() > 5) {
            multis[0] = multis[0].substring(0, 5);
        }
        // The −12 and +13 are raw pixels, so the two lines are 25 px apart on every screen
        // density.
        canvas.drawText(multis[0], cx, mTextBaseLine + y
                        + mItemHeight / 10 - 12,
                calendar.isCurrentMonth() ? mCurMonthLunarMultiTextPaint : mOtherMonthLunarMultiTextPaint);
        canvas.drawText(multis[1], cx, mTextBaseLine + y
                        + mItemHeight / 10 + 13,
                calendar.isCurrentMonth() ? mCurMonthLunarMultiTextPaint : mOtherMonthLunarMultiTextPaint);
    }

    private static int dipToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so positive results round to the nearest pixel.
        return (int) (dp * scale + 0.5f);
    }
}
