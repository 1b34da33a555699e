/*
 * Draws a vertical date timeline in a 76dp left gutter beside each RecyclerView row, using one
 * timestamp per adapter position from the list given to the constructor. getItemOffsets reserves
 * the gutter and the vertical gaps between rows. onDraw then looks at each visible row, compares
 * its formatted date with the neighbouring rows and with the current time, and decides whether to
 * draw a dot, the line segments above and below it, and a two-line date label. Rows whose time is
 * now or later are drawn in orange. Earlier rows are grey, and only the first row of each date
 * gets a dot and a label.
 */
package cn.mc.module.event.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;

import cn.mc.module.event.R;

import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

import java.util.List;

import org.joda.time.DateTime;

public class EventWeekLineItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    /**
     * 要在日期左侧显示的日期
     */
    private List<Long> mLeftTextList;
    /**
     * Shared paint for the dots and timeline segments; onDraw sets its colour before every draw
     * call, so no colour carries over from one row to the next.
     */
    private Paint mPaint;
    /**
     * Centre-aligned so each label is centred on x = row left − 36dp; it starts as 808080, becomes
     * 666666 the first time a dot is drawn and is never set back.
     */
    private Paint mLeftTextPaint;
    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;

    // 小圆点中心距 item 顶部的距离
    private int mItemViewTopInterval;
    /**
     * Gutter width given to outRect.left; the dot (at row left − 4dp) and the label centre (at row
     * left − 36dp) both fall inside it.
     */
    private int mItemViewLeftInterval;
    //画小圆点半径
    private int mCircleRadius;

    /**
     * 是否需要绘制 统计字段
     */
    private boolean mIsBillFlag;

    /**
     * Adapter position whose bottom gap is bottomGap instead of the usual 8dp.
     */
    private int demarcationIndex = -1;

    /**
     * A value of 1 puts the weekday before the month-day in the compared text and on the label's
     * first line; any other value puts the month-day first.
     */
    private int mType;

    /**
     * 68dp; the upper segment in onDraw reaches only 8dp above a row, so after the demarcation row
     * the timeline shows a 60dp break.
     */
    private int bottomGap;

    private Paint paint;

    /**
     * leftTextList must hold one epoch-millisecond timestamp per adapter position, in adapter
     * order; the field keeps the same list object, so later changes by the caller show up on the
     * next draw.
     */
    public EventWeekLineItemDecoration(Context context, int eventViewType, List<Long> leftTextList, int demarcationIndex) {

        mContext = context;

        mLeftTextList = leftTextList;

        this.demarcationIndex = demarcationIndex;

        // 左侧日期 和 事件时间线条
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_AAAAAA));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));

        // 日期的paint
        mLeftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftTextPaint.setColor(ContextCompat.getColor(context, R.color.color_808080));
        mLeftTextPaint.setTextSize(SizeUtils.sp2px(12));
        mLeftTextPaint.setTextAlign(Paint.Align.CENTER);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
        // 获取字体度量
        fontMetrics = new Paint.FontMetrics();
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setTextAlign(Paint.Align.LEFT);

        bottomGap = SizeUtils.dp2px(68);

        //背景
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.common_bg_color));


        // initial params
        mItemViewLeftInterval = SizeUtils.dp2px(76);
        mCircleRadius = SizeUtils.dp2px(4);

        mType = eventViewType;

    }

    /**
     * Two-argument overload that only delegates; all drawing happens in the three-argument onDraw.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        super.onDraw(c, parent);

    }

    // 设置item 上下左右的偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.left = mItemViewLeftInterval;

        int adapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // The demarcation check comes first, so that row gets 68dp even when it is also the last
        // row; the last row gets 16dp and every other row 8dp, which is the gap the upper segment
        // in onDraw spans.
        if (adapterPosition == demarcationIndex) {
            outRect.bottom = bottomGap;
        } else if (adapterPosition == itemCount - 1) {
            outRect.bottom = SizeUtils.dp2px(16);
        } else {
            outRect.bottom = SizeUtils.dp2px(8);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // 画 RecyclerView 中的可见的item的
        int childCount = parent.getChildCount();

        // When there are more visible children than timestamps, nothing is drawn at all; for
        // example, 4 children with a 3-entry list draw nothing.
        if (childCount > mLeftTextList.size()) return;

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);

            // This returns rather than continues, so a child with position −1
            // (RecyclerView.NO_POSITION) or one beyond the list stops drawing for every later
            // child in this pass.
            if (position < 0) {
                return;
            }

            if (position >= mLeftTextList.size()) {
                return;
            }

            long currTimeMills = mLeftTextList.get(position);
            // The last entry's text feeds the else-if branches below: a row that shares its date
            // with a neighbour still gets that segment, unless its date also equals the list's
            // last date.
            long lastTimeMills = mLeftTextList.get(mLeftTextList.size() - 1);

            DateTime currTime = new DateTime(currTimeMills);
            DateTime lastTime = new DateTime(lastTimeMills);

            String prevText = "";
            String nextText = "";

            DateTime prevTime = null;
            // The first row has no previous row, so prevText stays empty and prevTime stays null;
            // the upper-segment block below uses the same position != 0 guard.
            if (position != 0) {
                long prevTimeMills = mLeftTextList.get(position - 1);
                prevTime = new DateTime(prevTimeMills);

                if (mType == 1) {
                    prevText = prevTime.toString("EEEE M月d日");//星期一 2月28日
                } else {
                    prevText = prevTime.toString("M月d日 EEEE");//2月28日 星期一
                }
            }

            // The last row has no next row, so nextText stays empty; the lower-segment block uses
            // the same guard.
            if (position != mLeftTextList.size() - 1) {
                long nextTimeMills = mLeftTextList.get(position + 1);

                DateTime nextTime = new DateTime(nextTimeMills);

                if (mType == 1) {
                    nextText = nextTime.toString("EEEE M月d日");//星期一 2月28日
                } else {
                    nextText = nextTime.toString("M月d日 EEEE");//2月28日 星期一
                }
            }

            String currText = "";//2月28日 星期一
            String lastText = "";

            // 左侧要显示的日期
            String monthAndDate = "";
            String week = "";

            // When mType is not 1, week holds the month-day and monthAndDate holds the weekday, so
            // the label's first line shows the date in that mode.
            if (mType == 1) {
                currText = currTime.toString("EEEE M月d日");//星期一 2月28日
                lastText = lastTime.toString("EEEE M月d日");
                week = currTime.toString("EEEE");
                monthAndDate = currTime.toString("M月d日");
            } else {
                currText = currTime.toString("M月d日 EEEE");//2月28日 星期一
                lastText = lastTime.toString("EEEE M月d日");
                week = currTime.toString("M月d日");
                monthAndDate = currTime.toString("EEEE");
            }

            // 获取本地时间
            DateTime localTime = DateTime.now();

            //小圆点的 y 坐标
            mItemViewTopInterval = SizeUtils.dp2px(23);
            // The dot centre is 23dp below the row top, at x = left − 20dp + 16dp = left − 4dp,
            // which every segment reuses; circleCenterX − 16dp = left − 36dp is the label centre.
            float circleCenterY = view.getTop() + mItemViewTopInterval;
            float circleCenterX = view.getLeft() - SizeUtils.dp2px(20);

            boolean isCurrEvent = false;
            boolean isLastEvent = false;

            // 未来或当日事件 用橙色标识
            if (currTime.isAfter(localTime) || currTime.isEqual(localTime)) {
                isCurrEvent = true;
                mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000));
                c.drawCircle(circleCenterX + SizeUtils.dp2px(16), circleCenterY, mCircleRadius, mPaint);
                mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));
            } else {
                //星期单独占据一行
                if (!currText.equals(prevText)) {
                    //画点
                    mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_BBBBBB));
                    c.drawCircle(circleCenterX + SizeUtils.dp2px(16), circleCenterY, mCircleRadius, mPaint);
                    mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));
                }
            }


            // 上半段直线
            float startY = view.getTop() - SizeUtils.dp2px(8);
            float stopY = circleCenterY - mCircleRadius;

            // itemView 第一个的item 不绘制上半段
            if (position != 0) {

                // prevTime is non-null here because position is not 0.
                if (prevTime.isAfter(localTime) || prevTime.isEqual(localTime)) {
                    isLastEvent = true;
                }

                if (!currText.equals(prevText)) {
                    // Orange only when both this row and the previous row are now or later, so the
                    // line between a past row and the first current row stays grey.
                    if (isCurrEvent && isLastEvent) {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                    } else {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                    }
                    //同一行的 上下直线
                    c.drawLine(circleCenterX + SizeUtils.dp2px(16), startY, circleCenterX + SizeUtils.dp2px(16), stopY, mPaint);

                } else if (!currText.equals(lastText)) {

                    if (isCurrEvent && isLastEvent) {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                    } else {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                    }
                    c.drawLine(circleCenterX + SizeUtils.dp2px(16), startY, circleCenterX + SizeUtils.dp2px(16), stopY, mPaint);
                }
            }

            // The lower segment runs from the dot's bottom edge to the row's bottom; the gap below
            // the row is covered by the next row's upper segment.
            float startY2 = circleCenterY + mCircleRadius;//下半段
            float stopY2 = view.getBottom();

            // 倒数第二个item 之前的item
            // itemView 最后一个的item 不绘制下半段
            if (position != mLeftTextList.size() - 1) {
                if (!currText.equals(nextText)) {
                    // Unlike the upper segment, the colour depends only on this row being now or
                    // later.
                    if (isCurrEvent) {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                    } else {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                    }
                    //同一行的 上下直线
                    c.drawLine(circleCenterX + SizeUtils.dp2px(16), startY2, circleCenterX + SizeUtils.dp2px(16), stopY2, mPaint);

                } else if (!currText.equals(lastText)) {

                    if (isCurrEvent) {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                    } else {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                    }
                    c.drawLine(circleCenterX + SizeUtils.dp2px(16), startY2, circleCenterX + SizeUtils.dp2px(16), stopY2, mPaint);
                }
            }

            //绘制文本
            if (position == 0) {
                // Baseline is 1.5 radii below the dot centre, because * binds before >>; with an
                // 8px radius that gives (8*3)>>1 = 12px, and the second line sits 16dp lower.
                float Y = circleCenterY + (mCircleRadius * 3 >> 1);
                c.drawText(week, circleCenterX - SizeUtils.dp2px(16), Y, mLeftTextPaint);
                c.drawText(monthAndDate, circleCenterX - SizeUtils.dp2px(16), Y + SizeUtils.dp2px(16), mLeftTextPaint);
            } else {
                //星期单独占据一行
                if (!currText.equals(prevText)) {
                    //小圆点中心 + 1.5 倍半径 = 基线
                    float Y = circleCenterY + (mCircleRadius * 3 >> 1);
                    c.drawText(week, circleCenterX - SizeUtils.dp2px(16), Y, mLeftTextPaint);
                    c.drawText(monthAndDate, circleCenterX - SizeUtils.dp2px(16), Y + SizeUtils.dp2px(16), mLeftTextPaint);
                }
            }

        }

    }

}
