/*
 * Draws each day cell of a month grid for the CalendarView library's MonthView: the selection
 * circle, the day number with its lunar or festival text, and scheme marks (a corner bitmap, a
 * bottom dot, or both) picked from the cell's scheme string. The base class supplies the cell
 * size, the shared paints, showType and isShowLunar, and calls the overridden hooks for each cell.
 * onPreviewHook sets mRadius before the other hooks use it. Paint colours and alphas are shared
 * fields rewritten for every cell, so each drawing step sets them again. When today is drawn as
 * selected, its cell origin is posted on the default EventBus.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import cn.mc.module.event.R;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * @description: （日历自定义配置）
 */
public class EventRemindCalendarMonthView extends MonthView {

    /**
     * Radius of the selection circle, derived from the cell size in onPreviewHook.
     */
    private int mRadius;
    private int mRingRadius;
    private Paint mRingPaint = new Paint();
    /**
     * Paint for the corner bitmaps; onDrawScheme sets its alpha for each cell.
     */
    public Paint mBitMapPaint = new Paint();
    public Bitmap mGoToWorkBitmap;
    public Bitmap mRestBitmap;
    /**
     * 8dp in pixels, used with mPadding to pull the corner bitmap in from the cell's right edge.
     */
    private int mRadio;
    /**
     * 3dp in pixels: the gap under the bottom dot and part of the bitmap's right inset.
     */
    private int mPadding;
    private int mH;

    /**
     * Radius of the bottom dot, 2dp in pixels.
     */
    private float mPointRadius;
    private Paint mPointPaint = new Paint();

    public EventRemindCalendarMonthView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        //4.0以上硬件加速开启，这里关闭硬件加速
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(getResources().getColor(R.color.color_80d9d9d9));
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(dipToPx(context, 1));
        //改变画笔的粗细
        mSchemePaint.setStrokeWidth(dipToPx(context, 1));

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(getResources().getColor(R.color.color_0091FF));
        mPointPaint.setStrokeWidth(dipToPx(context, 1.5f));
        // Example: at density 2.0 this is (int)(2 * 2.0 + 0.5) = 4 px.
        mPointRadius = dipToPx(context, 2);

        mRadio = dipToPx(getContext(), 8);
        mPadding = dipToPx(getContext(), 3);
        mH = dipToPx(context, 18);

        // Both bitmaps are loaded once here and reused for every cell.
        initBitmap();
        // Blue outline paint used for the selected circle when showType is 1.
        mTodayStrokeBule.setColor(getResources().getColor(R.color.color_0091FF));
    }


    /**
     * Casts both drawables to BitmapDrawable and keeps their bitmaps; a resource that is not a
     * bitmap drawable makes the cast throw ClassCastException.
     */
    public void initBitmap() {
        mBitMapPaint.setAntiAlias(true);
        Drawable drawable = getResources().getDrawable(R.drawable.perpetual_calendar_go_to_work);
        mGoToWorkBitmap = ((BitmapDrawable) drawable).getBitmap();

        Drawable drawable2 = getResources().getDrawable(R.drawable.perpetual_calendar_rest);
        mRestBitmap = ((BitmapDrawable) drawable2).getBitmap();
    }

    @Override
    protected void onPreviewHook() {
        // Integer division truncates before doubling: a 100 x 120 cell gives 100 / 5 * 2 + 3 = 43,
        // and a 104-wide cell gives the same 43.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 3;
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 3;
        // Fixes the selected day text at 15dp, overriding the size the base class configured.
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 15));
        // Switches the scheme paint to fill mode, after the constructor set its stroke width.
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Cell centre, computed from the cell's top-left corner (x, y).
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // With showType 1 a white disc is drawn and then a blue ring of the same radius; any other
        // value draws one filled circle with mSelectedPaint.
        if (showType == 1) {
            canvas.drawCircle(cx, cy, mRadius, mTodayWhite);
            canvas.drawCircle(cx, cy, mRadius, mTodayStrokeBule);
        } else {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        // Only for today: posts the cell's top-left corner so EventBus subscribers can locate
        // today's cell.
        if (calendar.isCurrentDay()) {
            LogUtils.d("onDrawSelected", "onDrawSelected 22222 选中今天 x:" + x + ",y:" + y);
            EventBus.getDefault().post(new RxEvent.CalendarSelectDayXY(x,y));
        }
        // Returns true for every selected cell.
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        boolean isSelect = isSelected(calendar);
        // A null or empty scheme draws nothing.
        if (TextUtils.isEmpty(calendar.getScheme())) {
            return;
        }
        mBitMapPaint.setAlpha(255);
        // Cells outside the displayed month get their bitmaps at half opacity (127 of 255); the
        // reset to 255 above is needed because the paint keeps the alpha of the last cell drawn.
        if (!calendar.isCurrentMonth()) {
            mBitMapPaint.setAlpha(127);
        }
        // Scheme "3" draws only the bottom dot.
        if ("3".equals(calendar.getScheme())) {
            drawLine(canvas, y, x, isSelect, calendar);
        }
        //休息展示美化上班的小星星
        if ("2".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, y, mGoToWorkBitmap);
        } else if ("1".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, y, mRestBitmap);

        //上班和休息，上班优先级高于休息 所以画线显示在上面
        } else if ("4".equals(calendar.getScheme())) {
            // For "4" and "5" the bitmap is drawn first so the dot lies on top of it; a scheme
            // other than "1" to "5" draws nothing.
            drawCalenderBitmap(canvas, x, y, mRestBitmap);
            drawLine(canvas, y, x, isSelect, calendar);
        } else if ("5".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, y, mGoToWorkBitmap);
            drawLine(canvas, y, x, isSelect, calendar);
        }

    }

    /**
     * Draws the dot at the bottom centre of the cell. Its colour is orange when isLight is set;
     * otherwise it is grey once the current time is past the cell's time, grey for today when the
     * stored isOverFlag preference is true, and orange in every other case.
     */
    private void drawLine(Canvas canvas, int y, int x, boolean isSelect, Calendar calendar) {
        if (calendar.isLight()) {
            mPointPaint.setColor(getResources().getColor(R.color.color_ff8000));
        } else {
            // Joda-Time compares the current instant with the cell's millisecond timestamp.
            if (DateTime.now().isAfter(calendar.getTimeInMillis())) {
                mPointPaint.setColor(getResources().getColor(R.color.color_999999));
            } else if (DateUtil.isToday(calendar.getTimeInMillis())) {
                // Reads the boolean preference isOverFlag, which defaults to false when it is
                // absent.
                if (SPUtils.getInstance().getBoolean("isOverFlag", false)) {
                    mPointPaint.setColor(getResources().getColor(R.color.color_999999));
                } else {
                    mPointPaint.setColor(getResources().getColor(R.color.color_ff8000));
                }
            } else {
                mPointPaint.setColor(getResources().getColor(R.color.color_ff8000));
            }
        }
        mPointPaint.setAlpha(255);
        // Same half-opacity rule as the bitmaps, for days outside the displayed month.
        if (!calendar.isCurrentMonth()) {
            mPointPaint.setAlpha(127);
        }
        // Example: with a 120 px cell at y = 240 and mPadding of 9, the dot centre sits at 240 +
        // 120 - 9 = 351.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding, mPointRadius, mPointPaint);
    }

    private void drawCalenderBitmap(Canvas canvas, int x, int y, Bitmap bitmap) {
        // Anchors the bitmap near the top-right corner: with x = 0, a 100 px cell, a 30 px bitmap,
        // mPadding of 9 and mRadio of 24, left = 100 - 15 - 9 - 24 = 52.
        int left = x + mItemWidth - bitmap.getWidth() / 2 - mPadding - mRadio;
        // Top edge sits one tenth of the way down the cell, so 12 px below y for a 120 px cell.
        int top = y + mItemHeight / 10;
        canvas.drawBitmap(bitmap, left, top, mBitMapPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Offset for the day number when lunar text is shown: mTextBaseLine plus the cell top,
        // minus a sixth of the height, which lifts the number above the lunar line.
        int top = y - mItemHeight / 6;
        String lunar = calendar.getLunar();
        // Lunar text longer than five characters is cut to its first five.
        if (lunar.length()>5){
            lunar  = lunar.substring(0, 5);
        }

        boolean isCurrentDay = calendar.isCurrentDay();
        // For a selected cell, five shared text paints are reset to full alpha, then all five are
        // dimmed to 127 when the day lies outside the displayed month.
        if (isSelected) {
            mSelectTextPaint.setAlpha(255);
            mSelectedLunarTextPaint.setAlpha(255);
            mCurMonthTextPaint.setAlpha(255);
            mOtherMonthTextPaint.setAlpha(255);
            mCurDayTextPaint.setAlpha(255);
            if (!calendar.isCurrentMonth()) {
                mSelectTextPaint.setAlpha(127);
                mSelectedLunarTextPaint.setAlpha(127);
                mCurMonthTextPaint.setAlpha(127);
                mCurDayTextPaint.setAlpha(127);
                mOtherMonthTextPaint.setAlpha(127);
            }
            // Without lunar text the number sits at cy + 7. Today uses mSelectTextPaint and every
            // other selected day uses mCurMonthTextPaint, whose alpha already marks days from
            // other months.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, isShowLunar ? mTextBaseLine + top : cy + 7,
                    calendar.isCurrentDay() ? mSelectTextPaint : mCurMonthTextPaint);
            if (isShowLunar) {
                // When the calendar shows several festivals, drawMulti draws two stacked lines in
                // place of the single lunar line.
                if (calendar.showMutilFestival()) {
                    drawMulti(canvas, calendar, y, cx, isSelected);
                } else {
                    // Lunar line baseline: mTextBaseLine + y + mItemHeight / 10.
                    canvas.drawText(lunar, cx, mTextBaseLine + y + mItemHeight / 10,
                            isCurrentDay ? mSelectedLunarTextPaint : calendar.isCurrentMonth() ? mCurSelectLunarNotTodayTextPaint : mCurMonthLunarTextPaint);
                }
            }
        } else {
            // For an unselected cell, the today and current-month paints go back to full alpha,
            // since an earlier selected cell may have dimmed them.
            mCurDayTextPaint.setAlpha(255);
            mCurMonthTextPaint.setAlpha(255);
            if (!calendar.isCurrentMonth()) {
                mCurDayTextPaint.setAlpha(127);
                mOtherMonthTextPaint.setAlpha(127);
            }
            // Paint is chosen in order: today, then current month, then other month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, isShowLunar ? mTextBaseLine + top : cy + 7,
                    isCurrentDay ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            if (isShowLunar) {
                if (calendar.showMutilFestival()) {
                    drawMulti(canvas, calendar, y, cx, false);
                } else {
                    canvas.drawText(lunar, cx, mTextBaseLine + y + mItemHeight / 10,
                            isCurrentDay ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
                }
            }
        }
    }

    /**
     * 绘制多个节日
     *
     * @param canvas   画布
     * @param calendar calendar
     * @param y        日历Card y起点坐标
     * @param cx       文字中心x坐标
     */
    private void drawMulti(Canvas canvas, Calendar calendar, int y, int cx, boolean isSelected) {
        // allFestival() is split on commas, and only the first two entries are drawn.
        String[] allFestivals = calendar.allFestival().split(",");
        // The colour starts from the current-month lunar paint; for a selected cell it is replaced
        // by the paint that matches today, the current month or another month.
        mCurMonthLunarMultiTextPaint.setColor(mCurMonthLunarTextPaint.getColor());
        if (isSelected) {
            mCurMonthLunarMultiTextPaint.setColor(calendar.isCurrentDay() ? mSelectedLunarTextPaint.getColor() : calendar.isCurrentMonth() ? mCurSelectLunarNotTodayTextPaint.getColor() : mCurMonthLunarTextPaint.getColor());
        }
        LogUtils.d("showMutilFestival", "多个节日:" + allFestivals[0] + ",  2:" + allFestivals[1]);
        String shortMultiFestival = "";
        // Swaps the entries so the longer one comes first; for example "AB,ABCD" draws ABCD above
        // AB.
        if (allFestivals[1].length() > allFestivals[0].length()) {
            shortMultiFestival = allFestivals[0];
            allFestivals[0] = allFestivals[1];
            allFestivals[1] = shortMultiFestival;
        }
        // Only the upper, longer entry is cut to five characters.
        if (allFestivals[0].length() > 5) {
            allFestivals[0] = allFestivals[0].substring(0, 5);
        }
        // The two lines sit 12 px above and 13 px below the usual lunar baseline; these offsets
        // are raw pixels, not dp.
        canvas.drawText(allFestivals[0], cx, mTextBaseLine + y + mItemHeight / 10 - 12, calendar.isCurrentMonth() ? mCurMonthLunarMultiTextPaint : mOtherMonthLunarMultiTextPaint);
        canvas.drawText(allFestivals[1], cx, mTextBaseLine + y + mItemHeight / 10 + 13, calendar.isCurrentMonth() ? mCurMonthLunarMultiTextPaint : mOtherMonthLunarMultiTextPaint);
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest: 3dp at density 2.75 is 8.25 + 0.5 =
     * 8.75, truncated to 8.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
