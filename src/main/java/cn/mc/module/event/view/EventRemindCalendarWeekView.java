/*
 * Draws each day cell of a single week row for the CalendarView library's WeekView, in the same
 * style as the month grid: selection circle, day number with lunar or two-festival text, corner
 * bitmap and bottom dot. The row has no y origin, so vertical positions are measured from the
 * view's top and y arguments are passed as 0. Scheme marks are drawn at the end of onDrawText
 * rather than in onDrawScheme, so they land over the text. onPreviewHook sets mRadius before
 * drawing. Selecting today posts its x with a y of 0 on the default EventBus.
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
import com.haibin.calendarview.WeekView;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class EventRemindCalendarWeekView extends WeekView {

    /**
     * Radius of the selection circle, set in onPreviewHook from the cell size.
     */
    private int mRadius;
    private int mRingRadius;
    private Paint mRingPaint = new Paint();
    private Paint mDisablePaint = new Paint();
    public Paint mBitMapPaint = new Paint();
    public Bitmap mGoToWorkBitmap;
    public Bitmap mRestBitmap;
    /**
     * 8dp in pixels, part of the corner bitmap's inset from the cell's right edge.
     */
    private int mRadio;
    /**
     * 3dp in pixels: the dot's gap above the cell bottom and part of the bitmap inset.
     */
    private int mPadding;
    private int mH;

    private Context mContext;
    private float mPointRadius;
    private Paint mPointPaint = new Paint();

    public EventRemindCalendarWeekView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // Each setLayerType call replaces the layer paint, so after the last call at the end of
        // the constructor the layer uses mSelectTextPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        //4.0以上硬件加速开启，这里关闭硬件加速
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mSchemePaint.getColor());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(dipToPx(context, 1));
        //改变画笔的粗细
        mSchemePaint.setStrokeWidth(dipToPx(context, 1));

        // This colour replaces the scheme colour set a few lines earlier.
        mRingPaint.setColor(getResources().getColor(R.color.color_80d9d9d9));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);

        mDisablePaint.setColor(0xff9f9f9f);
        mDisablePaint.setAntiAlias(true);
        mDisablePaint.setStrokeWidth(dipToPx(context, 2));
        mDisablePaint.setFakeBoldText(true);

        mRadio = dipToPx(getContext(), 8);
        mPadding = dipToPx(getContext(), 3);
        mH = dipToPx(context, 18);

        initBitmap();
        this.mContext = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectTextPaint);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(getResources().getColor(R.color.color_0091FF));
        mPointPaint.setStrokeWidth(dipToPx(context, 1.5f));
        // Dot radius of 2dp, for example 6 px at density 3.
        mPointRadius = dipToPx(context, 2);
        // Blue outline for the selected circle when showType is 1.
        mTodayStrokeBule.setColor(getResources().getColor(R.color.color_0091FF));
    }

    /**
     * Loads both bitmaps once; a drawable that is not a BitmapDrawable makes the cast throw
     * ClassCastException.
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
        // A 90 x 110 cell gives 90 / 5 * 2 + 3 = 39.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 3;
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 3;
        // Selected text size is fixed at 15dp.
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 15));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        //块的宽度就是item的width h是item的高度
        int cx = x + mItemWidth / 2;//left  right
        // Row cells start at the view top, so the centre is simply half the height.
        int cy = mItemHeight / 2;//top

        mSelectedPaint.setStyle(Paint.Style.FILL);
        // Today posts its left x with a y of 0 before its circle is drawn.
        if (calendar.isCurrentDay()) {
            LogUtils.d("onDrawSelected", "onDrawSelected 33333333 选中今天 x:" + x + ",y:" + "");
            EventBus.getDefault().post(new RxEvent.CalendarSelectDayXY(x,0));
        }
        // With showType 1 a white disc is drawn and then a blue ring of the same radius; any other
        // value draws a filled circle in mSelectedPaint.
        if (showType == 1) {
            canvas.drawCircle(cx, cy, mRadius, mTodayWhite);
            canvas.drawCircle(cx, cy, mRadius, mTodayStrokeBule);
        } else {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        boolean isCurrentDay = calendar.isCurrentDay();
        // Returns true for every selected cell.
        return true;
    }

    /**
     * Draws nothing; scheme marks for the week row are drawn at the end of onDrawText.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

    }

    /**
     * Ignores y: the top is one tenth of the cell height from the view top, for example 11 px for
     * a 110 px cell, and left uses the same inset formula as the month view.
     */
    private void drawCalenderBitmap(Canvas canvas, int x, int y, Bitmap bitmap) {
        int left = x + mItemWidth - bitmap.getWidth() / 2 - mPadding - mRadio;
        int top = mItemHeight / 10;
        canvas.drawBitmap(bitmap, left, top, mBitMapPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // When lunar text is shown, this negative offset lifts the day number a sixth of the cell
        // height above mTextBaseLine.
        int top = -mItemHeight / 6;
        String lunar = calendar.getLunar();
        // Lunar text is cut to five characters.
        if (lunar.length() > 5) {
            lunar = lunar.substring(0, 5);
        }
        boolean isCurrentDay = calendar.isCurrentDay();
        // Unlike the month grid, no alpha is changed here; days from other months differ only by
        // the paint chosen.
        if (isSelected) {
            // For a selected cell, today uses mSelectTextPaint and every other day uses
            // mCurMonthTextPaint; without lunar text the baseline is cy + 7.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, isShowLunar ? baselineY + top : cy + 7, calendar.isCurrentDay() ? mSelectTextPaint : mCurMonthTextPaint);
            if (isShowLunar) {
                if (calendar.showMutilFestival()) {
                    // Two festival lines replace the lunar line, with y passed as 0 for the single
                    // row.
                    drawMulti(canvas, calendar, 0, cx, isSelected);
                } else {
                    canvas.drawText(lunar, cx, baselineY + mItemHeight / 10,
                            isCurrentDay ? mSelectedLunarTextPaint : calendar.isCurrentMonth() ? mCurSelectLunarNotTodayTextPaint : mCurMonthLunarTextPaint);
                }
            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, isShowLunar ? baselineY + top : cy + 7, isCurrentDay ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            if (isShowLunar) {
                if (calendar.showMutilFestival()) {
                    drawMulti(canvas, calendar, 0, cx, false);
                } else {
                    canvas.drawText(lunar, cx, baselineY + mItemHeight / 10,
                            isCurrentDay ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint :
                                    mOtherMonthLunarTextPaint);
                }
            }
        }

        // Scheme marks follow the text; a null or empty scheme stops here.
        if (TextUtils.isEmpty(calendar.getScheme())) {
            return;
        }
        //休息展示美化上班的小星星
        if ("2".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, 0, mGoToWorkBitmap);
        } else if ("1".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, 0, mRestBitmap);

            //上班和休息，上班优先级高于休息 所以画线显示在上面
        } else if ("4".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, 0, mRestBitmap);
            drawLine(canvas, isSelected, x, calendar);
        } else if ("5".equals(calendar.getScheme())) {
            drawCalenderBitmap(canvas, x, 0, mGoToWorkBitmap);
            drawLine(canvas, isSelected, x, calendar);
        }
        //下面需要后画，否则上班和休息会覆盖线段
        if ("3".equals(calendar.getScheme())) {
            // Scheme "3" draws the dot alone.
            drawLine(canvas, isSelected, x, calendar);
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
        // Only the first two comma-separated entries are drawn.
        String[] allFestivals = calendar.allFestival().split(",");
        mCurMonthLunarMultiTextPaint.setColor(mCurMonthLunarTextPaint.getColor());
        if (isSelected) {
            mCurMonthLunarMultiTextPaint.setColor(calendar.isCurrentDay() ? mSelectedLunarTextPaint.getColor() : calendar.isCurrentMonth() ? mCurSelectLunarNotTodayTextPaint.getColor() : mCurMonthLunarTextPaint.getColor());
        }
        LogUtils.d("showMutilFestival", "多个节日:" + allFestivals[0] + ",  2:" + allFestivals[1]);
        String shortMultiFestival = "";
        // The longer entry goes on top: "AB,ABCD" draws ABCD and then AB.
        if (allFestivals[1].length() > allFestivals[0].length()) {
            shortMultiFestival = allFestivals[0];
            allFestivals[0] = allFestivals[1];
            allFestivals[1] = shortMultiFestival;
        }
        // Only the upper entry is cut to five characters.
        if (allFestivals[0].length() > 5) {
            allFestivals[0] = allFestivals[0].substring(0, 5);
        }
        // Both lines use mCurMonthLunarMultiTextPaint whatever the month; they sit 12 px above and
        // 13 px below the lunar baseline, in raw pixels.
        canvas.drawText(allFestivals[0], cx, mTextBaseLine + y + mItemHeight / 10 - 12, mCurMonthLunarMultiTextPaint);
        canvas.drawText(allFestivals[1], cx, mTextBaseLine + y + mItemHeight / 10 + 13, mCurMonthLunarMultiTextPaint);
    }

    /**
     * Picks the dot colour: orange when isLight is set; otherwise grey once the current time is
     * past the cell's timestamp, grey for today when the isOverFlag preference is true, and orange
     * for other days.
     */
    private void drawLine(Canvas canvas, boolean isSelected, int x, Calendar calendar) {
        if (calendar.isLight()) {
            mPointPaint.setColor(getResources().getColor(R.color.color_ff8000));
        } else {
            // Joda-Time compares the current instant with the cell's milliseconds.
            if (DateTime.now().isAfter(calendar.getTimeInMillis())) {
                mPointPaint.setColor(getResources().getColor(R.color.color_999999));
            } else if (!calendar.isLight()) {

                if (DateUtil.isToday(calendar.getTimeInMillis())) {
                    if (SPUtils.getInstance().getBoolean("isOverFlag", false)) {
                        mPointPaint.setColor(getResources().getColor(R.color.color_999999));
                    } else {
                        mPointPaint.setColor(getResources().getColor(R.color.color_ff8000));
                    }
                } else {
                    mPointPaint.setColor(getResources().getColor(R.color.color_ff8000));
                }
            } else {
                mPointPaint.setColor(getResources().getColor(R.color.color_ff8000));
                return;
            }
        }
        // Alpha is reset on each call because the paint is shared; days outside the current month
        // are dimmed to 127.
        mPointPaint.setAlpha(255);
        if (!calendar.isCurrentMonth()) {
            mPointPaint.setAlpha(127);
        }
        // Example: a 110 px row with mPadding of 9 puts the dot centre at y = 101.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding, mPointRadius, mPointPaint);
    }

    /**
     * Rounds dp to the nearest whole pixel: 8dp at density 2.0 is 16 + 0.5, truncated to 16.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
