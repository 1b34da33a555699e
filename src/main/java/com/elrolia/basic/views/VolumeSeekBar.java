/*
 * Draws a horizontal volume slider, maps touches to a value from 0 to 100, and reports that value
 * to a listener. The slider has a grey base line with eleven tick marks, a coloured line up to the
 * current value, and a thumb bitmap. onMeasure stores the view size and the per-unit width
 * mPerWidth, which both onDraw and responseTouch use. Touch events set mCurrentSections through
 * responseTouch, which triggers a redraw. Move and up events then pass the value to the registered
 * ResponseOnTouch, while setProgress sets the value from code without notifying it.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.SizeUtils;

/**
 * 音量设置进度条
 */
public class VolumeSeekBar extends View {

    public static final int LINE_HEIGHT = SizeUtils.dp2px(1.5f);//线高的一半

    private int mWidthSize;
    private int mHeightSize;

    private int mDownX;
    private int mDownY;
    private int mMoveX;
    private int mMoveY;
    private int mUpX;
    private int mUpY;

    private TextPaint mTextPint;//标尺文字的文本画笔
    private Paint mThumbPaint;
    private Paint mLinePaint;//灰色底线
    private Paint mSelectLinePaint;//选中颜色底线
    private Paint mVerticalLinePaint;//刻度线

    /**
     * Pixels per value unit, set in onMeasure; for example, 960 px between the margins gives 9.6
     * px per unit.
     */
    private float mPerWidth;/*每一段刻度的宽度*/
    private int mMarginScaleLeft = SizeUtils.dp2px(20);//刻度到控件左边距离
    private int mMarginScaleRight = SizeUtils.dp2px(20);//刻度到控件右边距离
    private int mMarginScaleBottom = SizeUtils.dp2px(20);//刻度到控件底部边距离


    /**
     * responseTouch keeps this within 0..100, but setProgress stores whatever it receives.
     */
    private int mCurrentSections = 80;//从0-100

    private String[] mTitles = {"小", "较小", "标准", "较大", "大"};
    private Bitmap mThumbBitmap;
    private int mThumbWidth;
    private int mThumbHeight;
    private ResponseOnTouch mResponseOnTouch;

    public VolumeSeekBar(Context context) {
        this(context, null);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_set_volume_level);
        mThumbWidth = mThumbBitmap.getWidth();
        mThumbHeight = mThumbBitmap.getHeight();

        mTextPint = new TextPaint();
        mTextPint.setAntiAlias(true);
        mTextPint.setTextSize(context.getResources().getDimension(R.dimen.sp_14));
        mTextPint.setColor(Color.BLACK);

        mThumbPaint = new Paint();
        mThumbPaint.setAntiAlias(true);
        mThumbPaint.setColor(Color.GRAY);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(getResources().getColor(R.color.color_f0f0f2));
        mLinePaint.setStrokeWidth(SizeUtils.dp2px(1));

        mSelectLinePaint = new Paint();
        mSelectLinePaint.setAntiAlias(true);
        mSelectLinePaint.setColor(getResources().getColor(R.color.color_00b400));
        mSelectLinePaint.setStrokeWidth(SizeUtils.dp2px(1));

        mVerticalLinePaint = new Paint();
        mVerticalLinePaint.setAntiAlias(true);
        mVerticalLinePaint.setColor(getResources().getColor(R.color.color_C1C1C1));
        mVerticalLinePaint.setStrokeWidth(SizeUtils.dp2px(0.5f));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidthSize, mHeightSize);
        // Splits the space between the left and right margins into 100 units, so a value of 100
        // reaches the right margin.
        mPerWidth = (mWidthSize - mMarginScaleLeft - mMarginScaleRight) / 100F;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called for every event reaching this view, so a scrolling parent cannot take over a
        // horizontal drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHorizontalLine(canvas);
        drawVerticalLine(canvas);
        drawHorizontalSelectLine(canvas);
        // The thumb's left edge is a fixed 15 px plus the value's offset, so with 9.6 px per unit
        // a value of 50 puts it at 495 px; its top sits a fixed 32 dp above the bottom.
        canvas.drawBitmap(mThumbBitmap, 15 + mPerWidth * mCurrentSections,
                mHeightSize - SizeUtils.dp2px(32), mThumbPaint);
    }

    /**
     * 画灰色底线
     */
    private void drawHorizontalLine(Canvas canvas) {
        canvas.drawLine(mMarginScaleLeft, getHeight() - mMarginScaleBottom, getWidth() - mMarginScaleRight,
                getHeight() - mMarginScaleBottom, mLinePaint);
    }

    /**
     * 画选中底线
     */
    private void drawHorizontalSelectLine(Canvas canvas) {
        // The colour is picked again on every draw: 15 or less is grey, above 86 is red, and
        // anything between is green.
        if (mCurrentSections <= 15) {
            mSelectLinePaint.setColor(getResources().getColor(R.color.color_C1C1C1));
        } else if (mCurrentSections > 86) {
            mSelectLinePaint.setColor(getResources().getColor(R.color.color_ff0000));
        } else {
            mSelectLinePaint.setColor(getResources().getColor(R.color.color_00b400));
        }
        // The line ends at the value's offset plus half the thumb width (integer division), so it
        // reaches the thumb rather than its left edge.
        canvas.drawLine(mMarginScaleLeft, getHeight() - mMarginScaleBottom,
                mPerWidth * mCurrentSections + mThumbWidth / 2, getHeight() - mMarginScaleBottom, mSelectLinePaint);
    }

    /**
     * 画刻度线
     */
    private void drawVerticalLine(Canvas canvas) {
        // The width is divided as an int before becoming a float, so with 965 px between the
        // margins each step is 96 and the last tick falls 5 px short of the right end.
        float sectionWidth = (getWidth() - (mMarginScaleLeft + mMarginScaleRight)) / 10;
        float offset = 0;
        for (int i = 0; i <= 10; i++) {
            canvas.drawLine(mMarginScaleLeft + offset, getHeight() - mMarginScaleBottom - SizeUtils.dp2px(LINE_HEIGHT),
                    mMarginScaleLeft + offset, getHeight() - mMarginScaleBottom + SizeUtils.dp2px(LINE_HEIGHT),
                    mVerticalLinePaint);
            offset += sectionWidth;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so that move and up events keep arriving after the down event.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                mDownY = (int) event.getY();
                // A press moves the thumb at once but does not notify the listener; only move and
                // up events do.
                responseTouch(mDownX, mDownY);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveX = (int) event.getX();
                mMoveY = (int) event.getY();
                responseTouch(mMoveX, mMoveY);
                if (mResponseOnTouch != null) {
                    mResponseOnTouch.onTouchResponse(mCurrentSections);
                }
                break;
            case MotionEvent.ACTION_UP:
                mUpX = (int) event.getX();
                mUpY = (int) event.getY();
                responseTouch(mUpX, mUpY);
                if (mResponseOnTouch != null) {
                    mResponseOnTouch.onTouchResponse(mCurrentSections);
                }
                break;
        }
        return true;
    }

    /**
     * 处理按钮该在哪一段
     */
    private void responseTouch(int x, int y) {
        // x beyond the width minus half the thumb gives 100, and x at or left of the left margin
        // gives 0. Otherwise the offset from the margin is divided by mPerWidth and truncated: x =
        // 540 with a 60 px margin and 9.6 px per unit gives 480 / 9.6 = 50.
        if (x > mWidthSize - mThumbWidth / 2) {
            mCurrentSections = 100;
        } else if (x <= mMarginScaleLeft) {
            mCurrentSections = 0;
        } else {
            mCurrentSections = (int) ((x - mMarginScaleLeft) / mPerWidth);
            if (mCurrentSections > 100) {
                mCurrentSections = 100;
            }
        }
        invalidate();
    }

    public void setResponseOnTouch(ResponseOnTouch responseOnTouch) {
        this.mResponseOnTouch = responseOnTouch;
    }

    /**
     * Sets the value and redraws without calling the listener.
     */
    public void setProgress(int progress) {
        this.mCurrentSections = progress;
        invalidate();
    }

    /**
     * Receives the value from 0 to 100 after each move and up event.
     */
    public interface ResponseOnTouch {
        void onTouchResponse(int progress);
    }
}
