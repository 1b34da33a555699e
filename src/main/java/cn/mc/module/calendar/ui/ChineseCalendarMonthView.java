/*
 * Draws each day cell of a month grid through hooks that the base month view calls. onPreviewHook
 * sizes the selection circle from the cell size, onDrawSelected paints that circle, onDrawScheme
 * puts a shift icon near the cell's top-right corner, and onDrawText writes the day number above a
 * lunar or festival line. The inherited paints are shared by every cell, so each hook sets alpha
 * or color before drawing rather than relying on what the previous cell left behind. Days outside
 * the shown month are drawn at alpha 127 instead of 255.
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
import com.haibin.calendarview.MonthView;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 完全自定义的日历
 */
public class ChineseCalendarMonthView extends MonthView {
    public Bitmap mGoToWorkBitmap;

    /**
     * Radius of the selection circle, recomputed in onPreviewHook from the current cell size; it
     * stays 0 until that hook runs.
     */
    private int mRadius;

    private int mRingRadius;
    private Paint mRingPaint = new Paint();

    public Paint mBitMapPaint = new Paint();
    /**
     * 8dp and 5dp in pixels; drawCalenderBitmap subtracts both to pull the icon in from the cell's
     * right edge.
     */
    private int mRadio;
    private int mPadding;
    private int mH;

    public ChineseCalendarMonthView(Context context) {
        super(context);
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mRingPaint.setAntiAlias(true);
        //必须颜色
        mRingPaint.setColor(getResources().getColor(R.color.color_6600c9a2));
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(ChineseCalendarMonthView.dipToPx(context, 1));
        mSchemePaint.setStrokeWidth(ChineseCalendarMonthView.dipToPx(context, 1));
        // For example, at density 2.75, 8dp gives (int)(22 + 0.5) = 22 px.
        mRadio = ChineseCalendarMonthView.dipToPx(getContext(), 8);
        mPadding = ChineseCalendarMonthView.dipToPx(getContext(), 5);
        mH = ChineseCalendarMonthView.dipToPx(context, 18);
        initBitmap();
    }

    public void initBitmap() {
        mBitMapPaint.setAntiAlias(true);
        // Both icons are decoded once here and reused for every cell; the casts throw
        // ClassCastException if a drawable is not a BitmapDrawable.
        mGoToWorkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.perpetual_calendar_go_to_work)).getBitmap();
        mRestBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.perpetual_calendar_rest)).getBitmap();
    }

    public Bitmap mRestBitmap;

    @Override
    protected void onPreviewHook() {
        // Integer arithmetic: for a 150×120 cell, min is 120, 120/5 = 24, ×2 = 48, +3 = 51 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 3;
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 3;
        mSelectTextPaint.setTextSize(ChineseCalendarMonthView.dipToPx(getContext(), 15));
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        Log.d("onDrawSelected", "onDrawSelected: " + hasScheme);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // With showType 1, mTodayWhite is drawn first and mTodayStrokeBule second at the same
        // radius, so the second lies on top; any other value uses mSelectedPaint alone.
        if (showType == 1) {
            canvas.drawCircle(cx, cy, mRadius, mTodayWhite);
            canvas.drawCircle(cx, cy, mRadius, mTodayStrokeBule);
        } else {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        // The cell's top-left x and y are posted on the default EventBus only when the selected
        // cell is today, and again on every redraw of that cell.
        if (calendar.isCurrentDay()) {
            LogUtils.d("onDrawSelected", "onDrawSelected 22222 选中今天 x:" + x + ",y:" + y);
            EventBus.getDefault().post(new RxEvent.CalendarSelectDayXY(x, y));
        }
        return true;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        boolean isSelected = isSelected(calendar);
        boolean isToday = calendar.isCurrentDay();
        boolean isMonth = calendar.isCurrentMonth();
        Log.d("onDrawSelected", "onDrawScheme: " + calendar.getScheme());
        // A null or empty scheme draws no icon; only the exact strings "2" and "1" map to a
        // bitmap, and any other value draws nothing.
        if (TextUtils.isEmpty(calendar.getScheme())) {
            return;
        }
        // The paint is shared across cells, so alpha is reset to 255 first; otherwise a previous
        // out-of-month cell would leave later cells at 127.
        mBitMapPaint.setAlpha(255);
        if (!calendar.isCurrentMonth()) {
            mBitMapPaint.setAlpha(127);
        }
        //绘制排班图标
        if ("2".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, y, mGoToWorkBitmap);
        } else if ("1".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, y, mRestBitmap);
        }

    }

    //绘制排班图标
    private void drawCalenderBitmap(Canvas canvas, int x, int y, Bitmap bitmap) {
        // Example: cell width 150, bitmap width 40, mPadding 14, mRadio 22 gives a left edge of x
        // + 150 − 20 − 14 − 22 = x + 94; the top is a tenth of the cell height below y.
        canvas.drawBitmap(bitmap,
                x + mItemWidth - (bitmap.getWidth() / 2) - mPadding - mRadio,
                y + mItemHeight / 10,
                mBitMapPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // 日期数字上移，农历文字仍按原始 y 绘制
        int top = y - mItemHeight / 6;

        String lunarDay = calendar.getLunar();
        // Lunar text longer than five characters is cut to its first five so it fits the cell
        // width.
        if (lunarDay.length() > 5) {
            lunarDay = lunarDay.substring(0, 5);
        }
        boolean isSelf = calendar.isCurrentDay();
        boolean isMonth = calendar.isCurrentMonth();
        if (isSelected) {
            // These shared text paints are reset to full alpha before the out-of-month check, for
            // the same reason as in onDrawScheme.
            mSelectTextPaint.setAlpha(255);
            mSelectedLunarTextPaint.setAlpha(255);
            mCurMonthTextPaint.setAlpha(255);
            if (!calendar.isCurrentMonth()) {
                mSelectTextPaint.setAlpha(127);
                mSelectedLunarTextPaint.setAlpha(127);
                mCurMonthTextPaint.setAlpha(127);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mSelectTextPaint : mCurMonthTextPaint);
            // Days with several festivals get two stacked lines from drawMulti in place of the
            // single lunar line.
            if (calendar.showMutilFestival()) {
                drawMulti(canvas, calendar, y, cx, isSelected);
            } else {
                canvas.drawText(lunarDay, cx, mTextBaseLine + y + mItemHeight / 10,
                        calendar.isCurrentDay() ? mSelectedLunarTextPaint :
                                calendar.isCurrentMonth() ? mCurSelectLunarNotTodayTextPaint : mCurMonthLunarTextPaint);
            }
        } else {
            mCurDayTextPaint.setAlpha(255);
            mCurDayLunarTextPaint.setAlpha(255);
            mCurMonthTextPaint.setAlpha(255);
            if (!calendar.isCurrentMonth()) {
                mCurDayTextPaint.setAlpha(127);
                mCurDayLunarTextPaint.setAlpha(127);
                mCurMonthTextPaint.setAlpha(127);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            if (calendar.showMutilFestival()) {
                drawMulti(canvas, calendar, y, cx, false);
            } else {
                canvas.drawText(lunarDay, cx, mTextBaseLine + y + mItemHeight / 10,
                        calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
            }
        }
    }

    private void drawMulti(Canvas canvas, Calendar calendar, int y, int cx, boolean sel) {
        String multi = calendar.allFestival();
        // allFestival is split on commas; only the first two parts are drawn.
        String[] multis = multi.split(",");
        // The shared multi-festival paint is reset to the special lunar color on every call, then
        // replaced by the selected-state color when sel is true.
        mCurMonthLunarMultiTextPaint.setColor(mCurMonthLunarSpecialTextPaint.getColor());
        //选中的字体颜色
        if (sel) {
            mCurMonthLunarMultiTextPaint.setColor((calendar.isCurrentDay() ? mSelectedLunarTextPaint :
                    calendar.isCurrentMonth() ? mCurSelectLunarNotTodayTextPaint : mCurMonthLunarTextPaint).getColor());

        }
        LogUtils.d("showMutilFestival", "多个节日:" + multis[0] + ",  2:" + multis[1]);
        // The longer name is swapped onto the upper line, and only that line is then cut to five
        // characters.
        if (multis[1].length() > multis[0].length()) {
            String temp = multis[0];
            multis[0] = multis[1];
            multis[1] = temp;
        }
        if (multis[0].length() > 5) {
            multis[0] = multis[0].substring(0, 5);
        }
        canvas.drawText(multis[0], cx, mTextBaseLine + y
                        + mItemHeight / 10 - 12,
                calendar.isCurrentMonth() ? mCurMonthLunarMultiTextPaint : mOtherMonthLunarMultiTextPaint);
        canvas.drawText(multis[1], cx, mTextBaseLine + y
                        + mItemHeight / 10 + 13,
                calendar.isCurrentMonth() ? mCurMonthLunarMultiTextPaint : mOtherMonthLunarMultiTextPaint);
    }

    private static int dipToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values.
        return (int) (dp * scale + 0.5f);
    }
}
