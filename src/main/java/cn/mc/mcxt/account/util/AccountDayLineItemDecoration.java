/*
 * RecyclerView item decoration that draws a timeline in a 62dp left margin, using one timestamp
 * per adapter position taken from mLeftTextList. getItemOffsets reserves that margin plus a bottom
 * gap after each item: 68dp at the demarcation position and at or past the last timestamp, 0
 * between neighbours with the same H:mm, and 16dp otherwise. onDraw walks the visible children.
 * For the first item, and for any item whose H:mm differs from the item before it, it draws an
 * orange dot on the child's left edge and the time to the left of the dot. Items that share the
 * previous item's time get no marker.
 */
package cn.mc.mcxt.account.util;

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

import cn.mc.mcxt.account.R;

import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 月分类下的日期/周期线
 */

public class AccountDayLineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Event timestamps in epoch milliseconds. Both getItemOffsets and onDraw look them up by
     * adapter position, so index i must belong to adapter position i.
     */
    private List<Long> mLeftTextList;
    private int mItemViewTopInterval;
    private int mItemViewLeftInterval;
    private int mCircleRadius;
    private Paint mLeftTextPaint;
    private Paint mPaint;
    private Context mContext;
    /**
     * Adapter position that gets the 68dp bottom gap. The value -1 matches no position.
     */
    private int demarcationIndex=-1;
    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;
    private int bottomGap;
    private Paint paint;

    /**
     * @param demarcationIndex 本月与下个月的分界线
     */
    public AccountDayLineItemDecoration(Context context, List<Long> textList, int demarcationIndex) {
        mContext = context;
        mLeftTextList = textList;
        this.demarcationIndex = demarcationIndex;
        // The grey set here is replaced with orange in onDraw before any dot is drawn.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_AAAAAA));
        mPaint.setStyle(Paint.Style.FILL);//画笔属性是实心圆
        mPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));

        mLeftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftTextPaint.setColor(ContextCompat.getColor(context, R.color.color_808080));
        mLeftTextPaint.setTextSize(SizeUtils.sp2px(12));
        // Right alignment makes the x passed to drawText the end of the text, so each label ends
        // 14dp left of the item's left edge.
        mLeftTextPaint.setTextAlign(Paint.Align.RIGHT);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_BBBBBB));
        fontMetrics = new Paint.FontMetrics();
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setTextAlign(Paint.Align.LEFT);
        bottomGap = SizeUtils.dp2px(68);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.common_bg_color));

        mItemViewLeftInterval =  SizeUtils.dp2px(62);
        mCircleRadius =  SizeUtils.dp2px(4);
    }


    /**
     * The two-argument onDraw overload only defers to the base class. All drawing happens in the
     * three-argument version.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        super.onDraw(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The left inset is set before the NO_POSITION check, so even a child without a position
        // keeps the 62dp margin.
        outRect.left = mItemViewLeftInterval;

        //本月与下个月的分界线
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        // The demarcation check comes first, so that position gets 68dp even when it is the last
        // item. Otherwise the adapter's last item keeps the zero bottom inset set by super.
        if (demarcationIndex == position) {
            outRect.bottom = bottomGap;
        } else if (position != itemCount - 1) {
            outRect.bottom = getBottomGapByPosition(position);
        }
    }

    /**
     * Worked case: times 9:05, 9:05, 9:30 give 0 after position 0 and 16dp after position 1. The
     * comparison uses H:mm text only, so entries on different days with the same clock minute also
     * count as equal.
     */
    public int getBottomGapByPosition(int position) {
        if (position >= mLeftTextList.size() - 1) {
            return bottomGap;
        }
        DateTime dateTime1 = new DateTime(mLeftTextList.get(position));
        DateTime dateTime2 = new DateTime(mLeftTextList.get(position + 1));
        String time1 = dateTime1.toString("H:mm");
        String time2 = dateTime2.toString("H:mm");
        if (time1.equals(time2)) {
            return 0;
        } else {
            return SizeUtils.dp2px(16);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        // When more children are visible than there are timestamps, nothing is drawn for the
        // frame.
        if (childCount > mLeftTextList.size()) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(view);
            // A child without an adapter position ends drawing for all remaining children in this
            // frame, because this returns instead of skipping to the next child.
            if (index < 0) {
                return;
            }
            long mText = mLeftTextList.get(index);
            Long lastValue = mLeftTextList.get(mLeftTextList.size() - 1);
            DateTime fstTime = new DateTime(mText);
            DateTime lstTime = new DateTime(lastValue);
            String fstTimeString = "";
            String nxtTimeString = "";
            // fstTimeString is the previous item's H:mm, or empty for index 0. Comparing it with
            // this item's time decides whether a new time group starts here.
            if (index != 0) {
                long lastTime = mLeftTextList.get(index - 1);
                fstTimeString = new DateTime(lastTime).toString("H:mm");
            }
            if (index != mLeftTextList.size() - 1) {
                long nxtTime = mLeftTextList.get(index + 1);
                nxtTimeString = new DateTime(nxtTime).toString("H:mm");
            }
            String text1 = fstTime.toString("H:mm");
            String lastText = lstTime.toString("H:mm");
            //获取圆心坐标
            mItemViewTopInterval = (view.getBottom() - view.getTop()) / 2;

            float cx = view.getLeft();
            float cy = view.getTop() + mItemViewTopInterval;
            // The first item's dot, and its label below, sit 12dp lower than those of later items.
            if (index == 0) {
                //画圆形
                mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000));
                c.drawCircle(cx, cy + SizeUtils.dp2px(12), mCircleRadius,  mPaint);
                mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));
            } else if (!text1.equals(fstTimeString)) {
                mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000));
                c.drawCircle(cx, cy, mCircleRadius,  mPaint);
                mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));
            }

            //为了圆形垂直居中，字在圆的下面
            int startX = view.getTop() ;
            int endY = ( SizeUtils.dp2px(8));
            int dx = mCircleRadius * 3;
            int endX = view.getBottom() ;

            if (index == 0) {
                // The baseline is 1.5 radii below the dot centre (about 6dp with the 4dp radius),
                // so the text sits under the dot. Index 0 adds the same 12dp shift that its dot
                // gets.
                c.drawText(text1, cx  -  SizeUtils.dp2px(14) , cy+ (mCircleRadius * 3 >> 1) + SizeUtils.dp2px(12), mLeftTextPaint);
            } else if (!text1.equals(fstTimeString)) {
                c.drawText(text1, cx  -  SizeUtils.dp2px(14), cy + (mCircleRadius * 3 >> 1), mLeftTextPaint);
            }
        }
    }
}
