/*
 * Draws each day cell of a week row for the perpetual calendar on top of the calendar library's
 * WeekView. The constructor prepares the ring, strike-through and text paints and loads two badge
 * bitmaps. onPreviewHook sizes the circle radii from the cell size before drawing starts. For each
 * cell, onDrawSelected fills a circle only when the selected day is today, and onDrawText draws
 * today's ring, the day number, a diagonal strike for intercepted days and a rest or work badge
 * chosen by the scheme string.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.mc.module.calendar.R;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.elrolia.basic.utils.FontCache;

public class PerpetualCalendarWeekView extends WeekView {

    private int mRadius;
    private int mRingRadius;
    private Paint mRingPaint = new Paint();
    private Paint mDisablePaint = new Paint();
    private int mPadding;
    private int mRadio;
    /**
     * 放假休息
     */
    public Bitmap mRestBitmap;

    /**
     * 调休上班
     */
    public Bitmap mGoToWorkBitmap;
    /**
     * Inset of the strike-through line from every cell edge, 18dp converted to pixels.
     */
    private int mH;
    public Paint mBitMapPaint = new Paint();
    private Context mContext;
    public PerpetualCalendarWeekView(Context context) {
        super(context);
        // Each setLayerType call replaces the previous one, so the view ends on a software layer
        // using the last paint passed, mSelectTextPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mSchemePaint.getColor());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(dipToPx(context,1));
        mSchemePaint.setStrokeWidth(dipToPx(context,1));
        // This resource color replaces the scheme color set above, so the ring is drawn in it.
        mRingPaint.setColor(getResources().getColor(R.color.color_6600c9a2));

        setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);
        mDisablePaint.setColor(0xFF9F9F9F);
        mDisablePaint.setAntiAlias(true);
        mDisablePaint.setStrokeWidth(dipToPx(context, 2));
        mDisablePaint.setFakeBoldText(true);
        mRadio = dipToPx(getContext(),8);
        mPadding = dipToPx(getContext(),5);
        mH = dipToPx(context,18);
        initBitmap();
        mContext = context;
        Typeface typeface = FontCache.getTypeface("fonts/DINPro-Regular.otf", mContext);
        mSelectTextPaint.setTypeface(typeface);
        mCurMonthTextPaint.setTypeface(typeface);
        mSelectTextPaint.setFakeBoldText(true);

        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectTextPaint);
    }

    public void initBitmap() {
        mBitMapPaint.setAntiAlias(true);
        mGoToWorkBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.perpetual_calendar_go_to_work)).getBitmap();
        mRestBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.perpetual_calendar_rest)).getBitmap();
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before doubling: a 100 by 80 cell gives 80 / 5 = 16, then 16 *
        // 2 - 2 = 30 pixels. Both radii use the same formula, so the fill and the ring coincide.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 - 2;
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 - 2;
        mSelectTextPaint.setTextSize(dipToPx(getContext(),15));//选中的时候的文字大小
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        //在同一天日期的时候给圆圈背景
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // Only a selected cell that is today gets the filled circle and ring; other selected days
        // draw nothing here but still return true.
        if (calendar.isCurrentDay()) {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);/*选中颜色的半径*/
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);/*绿色圆圈半径*/
        }
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;
        Log.d("onDrawSelected", "onDrawScheme: " + calendar.getScheme());
    }

    private void drawCalenderBitmap(Canvas canvas, int x, int y, Bitmap bitmap) {
        // Places the badge half its width inside the cell's right edge, then shifts it left by
        // padding and inset. For example x = 0, cell width 100, bitmap 20 wide, padding 10 and
        // inset 16 pixels gives 90 - 10 - 16 = 64 for the left edge, with the top at the padding.
        int i = (x + mItemWidth - bitmap.getWidth() / 2);
        canvas.drawBitmap(bitmap, i - mPadding - mRadio, mPadding, mBitMapPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float textBaseLine = mTextBaseLine;
        int cx = mItemWidth / 2 + x;
        int cy = mItemHeight / 2;
        // Today's ring is drawn here whether or not today is selected, so it stays visible when
        // another day is picked.
        if (calendar.isCurrentDay()) {
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);/*当天显示圆圈*/
        }
        canvas.drawText(String.valueOf(calendar.getDay()),
                cx,
                textBaseLine,
                calendar.isCurrentDay()
                        ? mCurDayTextPaint
                        : calendar.isCurrentMonth()
                        ? mSchemeTextPaint
                        : mOtherMonthTextPaint/*显示不是本月的日期*/);
        //绘制删除线
        if (onCalendarIntercept(calendar))
            canvas.drawLine(x + mH, mH, x + mItemWidth - mH, mItemHeight - mH, mDisablePaint);
        //绘制放假和调休的背景图
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            // Scheme "2" draws the work badge and "1" the rest badge; any other non-empty scheme
            // draws none. Badges come last, so they sit above the number and the strike line.
            if ("2".equals(calendar.getScheme())) {
                drawCalenderBitmap(canvas, x, 0, mGoToWorkBitmap);
            } else if ("1".equals(calendar.getScheme())) {
                drawCalenderBitmap(canvas, x, 0, mRestBitmap);
            }
        }
    }

    /**
     * dp value convert to px value
     *
     * @param context  context
     * @param dpValue is the value
     * @return px value
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 1.5 gives 22.5
        // + 0.5 = 23.
        return (int) (dpValue * scale + 0.5f);
    }
}
