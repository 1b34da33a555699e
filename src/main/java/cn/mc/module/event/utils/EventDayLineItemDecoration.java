/*
 * Draws a vertical timeline to the left of RecyclerView items, each item mapped by adapter
 * position to an epoch-millisecond time in mLeftTextList. getItemOffsets indents every item and
 * sets its bottom gap, with a larger gap after the demarcation item. onDraw walks the visible
 * children and draws a dot, line segments above and below the dot, and an H:mm label. Times at or
 * after now are drawn orange; earlier times are grey. When an item's H:mm matches the previous
 * item's, its dot and label are skipped, so a run of equal times shares one marker.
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

/**
 * 左侧时间轴
 */

public class EventDayLineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Adapter position that gets the 68dp bottom gap; -1 matches no position.
     */
    private int demarcationIndex = -1;

    private Context mContext;
    /**
     * One epoch-millisecond time per adapter position, in adapter order.
     */
    private List<Long> mLeftTextList;
    /**
     * Shared by the dots and lines; its color is set again before each shape is drawn.
     */
    private Paint mPaint;
    //左边时间
    private Paint mLeftTextPaint;
    //draw text
    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;

    /**
     * ItemView 左侧的间距
     */
    private int mItemViewLeftInterval;
    /**
     * 圆点距离ItemView顶部的间距
     */
    private int mItemViewTopInterval;

    /**
     * 圆点的半径
     */
    private int mCircleRadius;
    private Paint paint;
    private int bottomGap;//分界间距

    public EventDayLineItemDecoration(Context context, List<Long> mLeftTextList, int demarcationIndex) {
        this.mContext = context;
        this.mLeftTextList = mLeftTextList;
        this.demarcationIndex = demarcationIndex;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_AAAAAA));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));

        mLeftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftTextPaint.setColor(ContextCompat.getColor(context, R.color.color_808080));
        mLeftTextPaint.setTextSize(SizeUtils.sp2px(12));
        // Right alignment makes each label end at fontX, left of the dot.
        mLeftTextPaint.setTextAlign(Paint.Align.RIGHT);

        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);//设置Typeface对象，即字体风格，包括粗体，斜体以及衬线体，非衬线体等
        textPaint.setTextSize(SizeUtils.sp2px(14));//设置字体大小
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_BBBBBB));//采用的颜色
        fontMetrics = new Paint.FontMetrics();
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setTextAlign(Paint.Align.LEFT);

        bottomGap=SizeUtils.dp2px(68);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(mContext, R.color.common_bg_color));


        // 62dp of left inset leaves room for the dot and the time label.
        mItemViewLeftInterval = SizeUtils.dp2px(62);
        mCircleRadius = SizeUtils.dp2px(4);
    }

    //绘制会被ItemView 覆盖
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        super.onDraw(c, parent);
    }

    //设置ItemView 间的间距
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mItemViewLeftInterval;
        int itemPos = parent.getChildAdapterPosition(view);
        // The demarcation check comes first, so the demarcation item gets 68dp even when it is the
        // last item.
        int itemTotal=parent.getAdapter().getItemCount();

        if (itemPos == demarcationIndex) {
            outRect.bottom = bottomGap;
        } else if(itemPos == itemTotal-1){
            outRect.bottom =  SizeUtils.dp2px(16);
        }else{
            outRect.bottom = SizeUtils.dp2px(8);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        // Nothing is drawn while more children are attached than there are times.
        if (childCount > mLeftTextList.size()) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // A child without an adapter position, or one beyond the list, ends drawing for all
            // remaining children.
            if (position < 0) {
                return;
            }
            if (position >= mLeftTextList.size()) {
                return;
            }
            long time = mLeftTextList.get(position);
            // The last entry's H:mm is the fallback condition for drawing lines between items with
            // equal labels.
            long lastTime = mLeftTextList.get(mLeftTextList.size() - 1);
            DateTime today = new DateTime(time);
            DateTime todayEnd = new DateTime(lastTime);
            String lastTimeStr = "";
            String nextTimeStr = "";
            DateTime yestoday = null;
            // For position 0, lastTimeStr stays "", so it never equals the item's label.
            if (position != 0) {
                long lastTime1 = mLeftTextList.get(position - 1);
                yestoday = new DateTime(lastTime1);
                lastTimeStr = yestoday.toString("H:mm");
            }
            if (position != mLeftTextList.size() - 1) {
                long nextTime = mLeftTextList.get(position + 1);
                nextTimeStr = new DateTime(nextTime).toString("H:mm");
            }

            String todayStr = today.toString("H:mm");
            String todayEndStr = todayEnd.toString("H:mm");

            DateTime now = DateTime.now();
            if (position == 0) {
                // The first item's dot sits 35dp below its top; all others sit 23dp below.
                mItemViewTopInterval = SizeUtils.dp2px(35);
            } else {
                mItemViewTopInterval = SizeUtils.dp2px(23);
            }
            // The dot sits 8dp left of the item's left edge, inside the 62dp inset.
            float dotX = view.getLeft() - SizeUtils.dp2px(8);
            float dotY = view.getTop() + mItemViewTopInterval;
            boolean isValid = today.isAfter(now) || today.isEqual(now);
            //绘制圆圈
            if (isValid) {
                mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000));
                canvas.drawCircle(dotX, dotY, mCircleRadius, mPaint);
                //左侧时间
                mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));
            } else if (!todayStr.equals(lastTimeStr)) {
                // A past time whose label differs from the previous one gets a grey dot; a past
                // time with the same label gets no dot and leaves the label paint unchanged.
                mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_BBBBBB));
                canvas.drawCircle(dotX, dotY, mCircleRadius, mPaint);
                //左侧时间
                mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_66222222));
            }
            //绘制上面的连接线
            int lineLeft = (int) dotX;
            // The upper segment starts 8dp above the item, reaching into the gap below the
            // previous item, and ends at the dot's top.
            int lineTop = view.getTop() - SizeUtils.dp2px(8);
            int lineRight = (int) dotX;
            int lineBottom = (int) (dotY - mCircleRadius);
            if (position != 0) {
                boolean isLastValid = yestoday.isAfter(now) || yestoday.isEqual(now);
                // Orange only when both this time and the previous time are at or after now.
                if (!todayStr.equals(lastTimeStr)) {
                    int color = R.color.color_BBBBBB;
                    if (isValid && isLastValid) {
                        color = R.color.color_ff8000;
                    }
                    mPaint.setColor(ContextCompat.getColor(mContext, color));
                    canvas.drawLine(lineLeft, lineTop, lineRight, lineBottom, mPaint);
                } else if (!todayStr.equals(todayEndStr)) {
                    int color = R.color.color_BBBBBB;
                    if (isValid && isLastValid) {
                        color = R.color.color_ff8000;
                    }
                    mPaint.setColor(ContextCompat.getColor(mContext, color));
                    canvas.drawLine(lineLeft, lineTop, lineRight, lineBottom, mPaint);
                }
            }


            //绘制下面的连接线
            lineTop = (int) (dotY + mCircleRadius);
            // The lower segment runs from the dot's bottom to the item's bottom edge.
            lineBottom = view.getBottom();
            if (position != mLeftTextList.size() - 1) {
                // Unlike the upper segment, its color depends only on this item's time.
                if (!todayStr.equals(nextTimeStr)) {
                    int color = R.color.color_BBBBBB;
                    if (isValid) {
                        color = R.color.color_ff8000;
                    }
                    mPaint.setColor(ContextCompat.getColor(mContext, color));
                    canvas.drawLine(lineLeft, lineTop, lineRight, lineBottom, mPaint);
                } else if (!todayStr.equals(todayEndStr)) {
                    int color = R.color.color_BBBBBB;
                    if (isValid) {
                        color = R.color.color_ff8000;
                    }
                    mPaint.setColor(ContextCompat.getColor(mContext, color));
                    canvas.drawLine(lineLeft, lineTop, lineRight, lineBottom, mPaint);
                }
            }

            int fontX = (int) (dotX - SizeUtils.dp2px(14));
            // The baseline is 1.5 times the radius below the dot center, e.g. a 12px radius gives
            // 18px; the label's right edge is 14dp left of the dot.
            int fontY = (int) (dotY + (mCircleRadius * 3 >> 1));
            //绘制左边的时间
            if (position == 0) {
                // The first item is always labeled; later items are labeled only when their H:mm
                // differs from the previous item's.
                canvas.drawText(todayStr, fontX, fontY, mLeftTextPaint);
            } else {
                if (!todayStr.equals(lastTimeStr)) {
                    canvas.drawText(todayStr, fontX, fontY, mLeftTextPaint);
                }
            }
        }
    }
}
