/*
 * Draws a vertical timeline in the left margin of a schedule RecyclerView. Each visible item gets
 * a dot, a time label, and line segments joining it to neighbours in the same group. A band with a
 * fixed caption is drawn under the item at demarcationIndex. getItemOffsets reserves the margin
 * and the gaps between items, and onDraw paints into that space using each child's bounds. The
 * three lists given to the constructor are read by adapter position, so each must be at least as
 * long as the adapter. Group ids come from the DecorationCallback.
 */
package cn.mc.module.event.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.ScheduleListBean;

import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

import java.util.List;

import org.joda.time.DateTime;

public class EventSchedulelineItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Assumed height of an item that holds several events. It only places the dot for such items
     * and does not change item size.
     */
    private int itemHeight = SizeUtils.dp2px(66);

    private Paint paint;
    private Context mContext;
    private DecorationCallback mDecorationCallback;
    /**
     * Event times in milliseconds, one per adapter position. They are shown as "H:mm" labels, and
     * the list size also marks the last position for isLastInGroup.
     */
    private List<Long> mLeftTextList;
    /**
     * Per-position flag: 2 draws the dot, lines and label in grey; any other value draws them in
     * orange with a darker label.
     */
    private List<Integer> mLeftRemindList;
    /**
     * Per-position beans; only the size of eventListBeanList is read, to choose how far down the
     * dot sits.
     */
    private List<ScheduleListBean> mRemindList;

    /**
     * Left inset given to every item. The dot is drawn 20dp left of the item's left edge, so it
     * falls inside this inset.
     */
    private int mItemViewLeftInterval;
    /**
     * Dot offset from the item top. onDraw recomputes it for each child, so a value set through
     * the setter only holds until the next draw.
     */
    private int mItemViewTopInterval;
    private Paint mPaint;
    private int mCircleRadius;
    private Paint mLeftTextPaint;

    private int bottomGap; //“以上是已结束事件”分界区域高度


    // 首次悬浮位置
    private int mStartPosition;
    /**
     * Extra downward shift for the dot at mStartPosition; setStartPositionWithOffset keeps it
     * non-negative.
     */
    private int startOffset;

    public EventSchedulelineItemDecoration(Context context, List<Long> leftTextList, List<Integer> leftRemindList, List<ScheduleListBean> remindList, int demarcationIndex, DecorationCallback decorationCallback) {

        mContext = context;
        // Without a callback every position gets group id 0, so all items form one group. Only
        // position 0 is then first and only the last time entry is last, so lines join every dot.
        mDecorationCallback = decorationCallback == null ? new DecorationCallback() {
            @Override
            public long getGroupId(int position) {
                return 0;
            }

            @Override
            public String getGroupName(int position) {
                return "";
            }
        } : decorationCallback;
        mLeftTextList = leftTextList;
        mLeftRemindList = leftRemindList;
        mRemindList = remindList;
        // A value of -1 matches no adapter position, so neither the larger gap nor the band
        // appears.
        this.demarcationIndex = demarcationIndex;
        int color = ContextCompat.getColor(context, R.color.color_AAAAAA);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(SizeUtils.dp2px(0.5F));

        mLeftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftTextPaint.setColor(ContextCompat.getColor(context, R.color.color_808080));
        mLeftTextPaint.setTextSize(SizeUtils.sp2px(12));
        mLeftTextPaint.setTextAlign(Paint.Align.RIGHT);


        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = Typeface.DEFAULT;
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_BBBBBB));
        // Font metrics are captured once here, at 14sp, and reused in onDraw to centre the caption
        // vertically in the band.
        fontMetrics = new Paint.FontMetrics();
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setTextAlign(Paint.Align.LEFT);

        bottomGap = SizeUtils.dp2px(68);

        // Fill color for the band under the demarcation item.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(mContext, R.color.common_bg_color));

        mItemViewLeftInterval = SizeUtils.dp2px(62);
        mCircleRadius = SizeUtils.dp2px(4);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        super.onDraw(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        // The left inset is set before the group check, so items with a negative group id still
        // keep the timeline margin.
        outRect.left = mItemViewLeftInterval;

        int pos = parent.getChildAdapterPosition(view);

        int itemAllCount = parent.getAdapter().getItemCount();
        if (mDecorationCallback.getGroupId(pos) < 0) return;
        if (pos == demarcationIndex) {
            outRect.bottom = bottomGap;//插空，留位置添加自定义的内容

        } else if (pos == itemAllCount - 1) { //最后一个item
            outRect.bottom = SizeUtils.dp2px(16);
        } else { // 正常 间距
            outRect.bottom = SizeUtils.dp2px(8);
        }
    }

    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;
    private int demarcationIndex = -1;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView mR, RecyclerView.State state) {
        super.onDraw(c, mR, state);

        int childCount = mR.getChildCount();
        int left;
        int right;
        left = mR.getPaddingLeft();
        right = mR.getWidth() - mR.getPaddingRight();
        float textSize = textPaint.getTextSize();
        float y = fontMetrics.descent; //基线下字符的距离


        // 1.画上半个圆的线
        for (int i = 0; i < childCount; i++) {
            View view = mR.getChildAt(i);
            int adapterPosition = mR.getChildAdapterPosition(view);
            // A child at NO_POSITION (-1) or with a negative group id ends the whole pass, so no
            // later child is drawn in this frame.
            if (adapterPosition < 0) return;
            if (mDecorationCallback.getGroupId(adapterPosition) < 0)
                return;
            //画分界线
            if (adapterPosition == demarcationIndex && demarcationIndex != mLeftTextList.size() - 1) {
                float shadowT = view.getBottom();
                float shadowB = view.getBottom() + bottomGap;
                RectF rectF = new RectF(left, shadowT, right, shadowB);
                c.drawRect(rectF, paint);
                // Puts the text's vertical centre on the band centre. With top -15 and bottom 4,
                // the baseline is (4 + 15) / 2 - 4 = 5.5 px below centerY.
                float baselineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + rectF.centerY();//拿到基线
                float w = paint.measureText("以上是已结束事件");
                textPaint.baselineShift = (int) baselineY;
                c.drawText("以上是已结束事件", (ScreenUtils.getScreenWidth() >> 1)-w * 2, baselineY, textPaint);
            }
            long now_time = mLeftTextList.get(adapterPosition);
            int now_is_remid = mLeftRemindList.get(adapterPosition);

            DateTime now_time_date = new DateTime(now_time);

            DateTime pre_time_date = null, after_time_date = null;

            // Neighbour times are read only when those positions exist, so the first and last
            // positions never index outside the list.
            if (adapterPosition != 0) {
                long pre_time = mLeftTextList.get(adapterPosition - 1);
                pre_time_date = new DateTime(pre_time);
            }
            if (adapterPosition != mLeftTextList.size() - 1) {
                long after_time = mLeftTextList.get(adapterPosition + 1);
                after_time_date = new DateTime(after_time);
            }

            DateTime nowDate = DateTime.now();

            String time = now_time_date.toString("H:mm");


            float cy;
            // 上半部分圆点
            {
                // For an item holding more than one event, the dot sits at itemHeight / 2 - 8dp,
                // which is 25dp with the default 66dp. For a single-event item it sits at half the
                // measured height.
                if (mRemindList.get(adapterPosition).eventListBeanList.size() > 1) { // 后面多少个item 加在一块了
                    mItemViewTopInterval = (itemHeight) / 2 - SizeUtils.dp2px(8);
                } else {
                    mItemViewTopInterval = ((view.getBottom() - view.getTop()) / 2);
                }
                float cx = view.getLeft() - SizeUtils.dp2px(20);
                cy = view.getTop() + mItemViewTopInterval;
                if (now_is_remid != 2) {
                    // Only a dot whose flag is not 2 and whose position is mStartPosition moves.
                    // Position 0 never moves, because the check needs a positive position. Both
                    // line segments follow the moved dot because they end and start at cy.
                    if (mStartPosition > 0 && adapterPosition == mStartPosition) { // 做悬浮特殊处理
                        cy = cy + startOffset;
                    }

                    mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000));
                    c.drawCircle(cx, cy, mCircleRadius, mPaint);
                    // The label color is chosen here and used by drawText at the end of the loop
                    // body, so this step must run first for each child.
                    mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));

                } else {
                    mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_BBBBBB));
                    c.drawCircle(cx, cy, mCircleRadius, mPaint);
                    mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_66666666));
                }



                // 画上半部分直线
                float startX = cx;
                // Starts 8dp above the item top, the usual gap from getItemOffsets, so it meets
                // the lower segment of the previous item.
                float startY = view.getTop() - SizeUtils.dp2px(8);
                float stopX = cx;
                float stopY = cy - mCircleRadius;
                boolean isFirstInGorup = isFirstInGroup(adapterPosition);
                // The upper segment is drawn only inside a group and never at position 0. Because
                // position 0 is excluded, pre_time_date is non-null here.
                if (adapterPosition != 0 && !isFirstInGorup) {//在时间组内 中 [不是 播第一个] 就去画短线
                    boolean now_time_isAfter = now_time_date.isAfter(nowDate);
                    boolean pre_time_isAfter = pre_time_date.isAfter(nowDate);
                    boolean now_time_isEqual = now_time_date.isEqual(nowDate);
                    boolean pre_time_isEqual = pre_time_date.isEqual(nowDate);

                    if (now_is_remid != 2) {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                    } else {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                    }
                    c.drawLine(startX, startY, stopX, stopY, mPaint); //上半部竖线
                }

            }

            // 画下半部分
            {
                float startX = mR.getChildAt(i).getLeft() - SizeUtils.dp2px(20);
                float startY = cy + mCircleRadius;//圆点下边
                float stopX = startX;
                // Ends at the item bottom; the next item's upper segment covers the gap below it.
                float stopY = mR.getChildAt(i).getBottom();

                // The lower segment is left out for the last item of a group, so the line breaks
                // between groups.
                if (!isLastInGroup(adapterPosition)) {
                    if (now_is_remid != 2) {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                    } else {
                        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                    }
                    c.drawLine(startX, startY, stopX, stopY, mPaint);//下半部直线
                }
                // The label ends 16dp left of the dot because its paint is right-aligned. Its
                // baseline is 1.5 radii below the dot centre, 6dp with the 4dp radius.
                c.drawText(time, startX - SizeUtils.dp2px(16), cy + (mCircleRadius * 3) / 2, mLeftTextPaint);//时间
            }


        }

    }


    //是组内第一个
    private boolean isFirstInGroup(int current_position) {
        // Compares the group id with the previous position's; position 0 always counts as first.
        return current_position == 0
                ? true
                : mDecorationCallback.getGroupId(current_position - 1) != mDecorationCallback.getGroupId(current_position);

    }

    //是组内最后一个
    private boolean isLastInGroup(int currentPosition) {

        int childSize = mLeftTextList.size();

        // Finds the end from the size of the time list, not the adapter count, then compares with
        // the next position's group id.
        return currentPosition == childSize - 1
                ? true
                : mDecorationCallback.getGroupId(currentPosition + 1) != mDecorationCallback.getGroupId(currentPosition);
    }


    /**
     * Supplies group ids by adapter position. Equal ids on neighbours join their dots, and a
     * negative id stops offsets and drawing. getGroupName is never called in this class.
     */
    public interface DecorationCallback {

        long getGroupId(int position);

        String getGroupName(int position);
    }


    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * Moves the dot of multi-event items on the next draw; item sizes are not affected.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getBottomGap() {
        return bottomGap;
    }

    /**
     * Takes effect on the next layout and draw, sizing both the reserved gap and the painted band.
     */
    public void setBottomGap(int bottomGap) {
        this.bottomGap = bottomGap;
    }

    public int getStartOffset() {
        return startOffset;
    }

    /**
     * Negative offsets are clamped to 0. A position of 0 or less turns the shift off, because
     * onDraw needs a positive matching position.
     */
    public void setStartPositionWithOffset(int mStartPosition, int startOffset) {
        this.startOffset = Math.max(startOffset, 0);
        this.mStartPosition = mStartPosition;
    }

    public int getItemViewLeftInterval() {
        return mItemViewLeftInterval;
    }

    public void setItemViewLeftInterval(int itemViewLeftInterval) {
        this.mItemViewLeftInterval = itemViewLeftInterval;
    }

    public int getItemViewTopInterval() {
        return mItemViewTopInterval;
    }

    public void setItemViewTopInterval(int itemViewTopInterval) {
        this.mItemViewTopInterval = itemViewTopInterval;
    }
}
