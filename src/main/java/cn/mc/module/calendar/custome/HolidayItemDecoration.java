/*
 * Draws a date timeline in the left margin of a RecyclerView list, plus optional group header
 * bands and a labelled gap below one chosen position. getItemOffsets reserves the space: a 72dp
 * left inset, a header-tall top gap at the first item of each group, and taller bottoms at the
 * demarcation, following and last items. onDraw paints bands, circles, line segments and labels
 * into that space under the items, and onDrawOver repaints each group's header, pinned to the top.
 * Group ids, header names and item labels come from the DecorationCallback, and item dates come
 * from the timestamp list, which needs an entry for every adapter position. Colors depend on
 * whether an item's day is today or later.
 */
package cn.mc.module.calendar.custome;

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
import android.text.TextUtils;
import android.view.View;

import cn.mc.module.calendar.R;

import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

import java.util.List;

import org.joda.time.DateTime;

public class HolidayItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Epoch-millisecond timestamps indexed by adapter position; its size also marks the last item,
     * which gets extra bottom space and no lower line segment.
     */
    private List<Long> mLeftTextList;
    /**
     * Position whose circle is pushed down by startOffset; only values above 0 take effect, and
     * only for an item dated today or later.
     */
    private int mStartPosition;
    private Context mContext;
    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;
    /**
     * When false, no header gap is reserved and no header band is drawn in either pass.
     */
    private final boolean showStickHeader; // 是否显示列表头
    /**
     * Used both as the reserved top offset and as the height of each drawn header band, so the
     * band exactly fills the gap.
     */
    private int topGap; // 列表头的高度
    private Paint paint;
    private DecorationCallback mDecorationCallback;
    /**
     * 画圆的画笔
     */
    private Paint mPaint;
    /**
     * 左侧文字的画笔
     */
    private Paint mLeftTextPaint;
    /**
     * Item之间的水平方向间隔(左边)
     */
    private int mItemViewLeftInterval;
    /**
     * Item之间的垂直方向间隔（顶边）
     */
    private int mItemViewTopInterval;
    /**
     * 圆的半径
     */
    private int mCircleRadius;
    /**
     * 标注的高度
     */
    private int mDecorationHeight;
    /**
     * 起始point的顶部偏移量
     */
    private int startOffset;

    //今日分界线
    private int demarcationIndex = -1;
    /**
     * Height of the gap below the demarcation item; onDraw paints the same 68dp as a literal when
     * drawing that band.
     */
    private int mDemarcationHeight;
    private static final String demarcationLabel = "以上是过去节日";

    /**
     * A negative demarcationIndex disables the demarcation band and its spacing; the list is
     * stored as given, so later changes to it show up on the next layout and draw.
     */
    public HolidayItemDecoration(Context context,List<Long> longList,boolean showStickHeader,int demarcationIndex, DecorationCallback decorationCallback) {
        mContext = context;
        // Without a callback every item falls in group 0 with an empty header name, so onDrawOver
        // skips it, and every label is the text null.
        mDecorationCallback = decorationCallback == null ? new DecorationCallback() {
            @Override
            public long getGroupId(int position) {
                return 0;
            }

            @Override
            public String getGroupName(int position) {
                return "";
            }

            @Override
            public String getItemName(int position) {
                return "null";
            }
        } : decorationCallback;
        mLeftTextList = longList;
        this.showStickHeader = showStickHeader;
        this.demarcationIndex = demarcationIndex;
        // mPaint is shared by circles and line segments, and onDraw sets its color before each
        // circle and each segment.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));
        mLeftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color_808080));
        mLeftTextPaint.setTextSize(SizeUtils.sp2px(12));
        mLeftTextPaint.setTextAlign(Paint.Align.RIGHT);

        final int sp14 = SizeUtils.sp2px(14);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(sp14);
        textPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
        fontMetrics = new Paint.FontMetrics();
        // Metrics are read once at 14sp and feed the baseline centering in both draw passes.
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setTextAlign(Paint.Align.LEFT);
        topGap = SizeUtils.dp2px(30);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(mContext, R.color.common_bg_color));
        // The 72dp inset is the column holding the circles and the right-aligned labels drawn to
        // their left.
        mItemViewLeftInterval = SizeUtils.dp2px(72);
        mCircleRadius = SizeUtils.dp2px(4);
        mDecorationHeight = SizeUtils.dp2px(12);
        mDemarcationHeight = SizeUtils.dp2px(68);
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        super.onDraw(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Set before the group check, so items with a negative group id are shifted right too.
        outRect.left = mItemViewLeftInterval;
        final int adapterPosition = parent.getChildAdapterPosition(view);
        final long position = mDecorationCallback.getGroupId(adapterPosition);
        // A negative group id keeps the top and bottom the base class set.
        if(position < 0)
            return;
        if (showStickHeader) {
            // Only the first item of each group gets the header gap; position 0 always counts as
            // first.
            if (adapterPosition != 0 && !isFirstInGroup(adapterPosition)) {
                outRect.top = 0;
            } else {
                outRect.top = topGap;
            }
        } else {
            outRect.top = 0;
        }

        // Bottom cases are checked in this order, so a demarcation item that is also the last item
        // gets 68dp rather than 24dp.
        if(adapterPosition == demarcationIndex) {
            //当天上下间隔长一些
            outRect.bottom = mDemarcationHeight;
        } else if(adapterPosition == mLeftTextList.size() - 1) {
            outRect.bottom = mDecorationHeight * 2;
        }else if(demarcationIndex >= 0 && adapterPosition == demarcationIndex + 1) {
            outRect.bottom = mDecorationHeight * 2;
            // The negative top overrides any header gap and pulls the item 12dp into the band
            // above; with demarcationIndex 3, position 4 gets top -12dp and bottom 24dp.
            outRect.top = -mDecorationHeight;
        }else {
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // A child whose group equals the previous visible child's group is skipped, so only the
        // first visible child of each group draws a header here.
        if(showStickHeader) {
            long previousGroupId = -1;
            final int allItemCount = state.getItemCount();
            final int childCount = parent.getChildCount();
            final int left = parent.getPaddingLeft();// 前缀区域的宽度
            final int width = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                final View view = parent.getChildAt(i);
                final int position = parent.getChildAdapterPosition(view);
                final long groupId = mDecorationCallback.getGroupId(position);
                final long lastGroupId = previousGroupId;
                previousGroupId = groupId;
                if (groupId < 0 || groupId == lastGroupId)
                    continue;
                final String groupName = mDecorationCallback.getGroupName(position);
                if (TextUtils.isEmpty(groupName))
                    continue;
                int viewBottom = view.getBottom();

                // Clamping to topGap keeps the band pinned to the list top, spanning 0 to topGap,
                // after the group's first item has scrolled above it.
                float top = Math.max(topGap, view.getTop());// 前缀区域的最小高度，默认和顶部

                if (position + 1 < allItemCount) {
                    // 下一个和当前不一样移动当前
                    long nextGroupId = mDecorationCallback.getGroupId(position + 1);
                    // When the next item starts another group and this view's bottom has risen
                    // above the pinned edge, the band follows that bottom so the next header
                    // pushes it off; with topGap 90px and viewBottom 40px the band spans -50 to
                    // 40.
                    if (nextGroupId != groupId && (float) viewBottom < top) {
                        top = viewBottom;
                    }
                }
                //绘制矩形背景
                final RectF rectF = new RectF(left, top - topGap, width, top);
                c.drawRect(rectF, paint);

                // Adding half the font's full height minus its below-baseline extent to the band
                // center centers the text vertically; with metrics top -20 and bottom 5 the
                // baseline lands 7.5px below center.
                float baselineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                baselineY = rectF.centerY() + baselineY;
                textPaint.baselineShift = (int) baselineY;
                //绘制文字
                c.drawText(groupName, SizeUtils.dp2px(16), baselineY, textPaint);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();// 前缀区域的宽度
        final int width = parent.getWidth() - parent.getPaddingRight();
        final float textHeight = textPaint.getTextSize();
        final float fontMetricsHeight = fontMetrics.descent;

        for(int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            final long groupId = mDecorationCallback.getGroupId(position);
            // Returning here means this child and every later visible child get no band, circle,
            // line or label in this pass.
            if (groupId < 0)
                return;
            //绘制header
            final String groupName = mDecorationCallback.getGroupName(position);
            //描绘列表头
            if (showStickHeader && (position == 0 || isFirstInGroup(position))) {
                // The band fills the topGap space getItemOffsets reserved above this item;
                // onDrawOver may paint a pinned copy over it.
                final float viewTop = child.getTop() - topGap;// 前缀区域的最小高度，默认和顶部

                final float viewBottom = child.getTop();// 前缀区域的最小高度，默认和顶部
                //绘制矩形背景
                final RectF rectF = new RectF(left, viewTop, width, viewBottom);
                c.drawRect(rectF, paint);

                float baselineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                baselineY = rectF.centerY() + baselineY;
                textPaint.baselineShift = (int) baselineY;
                //绘制文字
                c.drawText(groupName, SizeUtils.dp2px(16), baselineY, textPaint);
            }

            //绘制标注线
            if (position == demarcationIndex){
                // The band fills the 68dp reserved below the demarcation item; the label starts at
                // half the screen width because textPaint is left-aligned.
                final float viewTop = child.getBottom();// 前缀区域的最小高度，默认和顶部
                final float viewBottom = child.getBottom() + SizeUtils.dp2px(68);// 前缀区域的最小高度，默认和顶部
                //绘制矩形背景
                final RectF rectF = new RectF(left, viewTop, width, viewBottom);
                c.drawRect(rectF, paint);

                float baselineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                baselineY = rectF.centerY() + baselineY;

                float textLength = paint.measureText(demarcationLabel);
                textPaint.baselineShift = (int) baselineY;
                //居中绘制
                //绘制文字
                c.drawText(demarcationLabel, ScreenUtils.getScreenWidth()>>1, baselineY, textPaint);
            }


            //绘制竖直的线条
            final long itemTimeLong = mLeftTextList.get(position);
            // Dates are compared at start of day, so any time on the current day counts as today
            // or later.
            final DateTime itemTime = new DateTime(itemTimeLong).withTimeAtStartOfDay();


            DateTime previousItemTime = null  ;
            // previousItemTime stays null for position 0, but the upper-segment branch is not
            // reached then, because position 0 counts as first in its group.
            if(position != 0){
                final long previousTimeLong = mLeftTextList.get(position - 1);
                previousItemTime = new DateTime(previousTimeLong).withTimeAtStartOfDay();
            }

            //获取下一个item时间，若不同年则不绘制下方线段
            DateTime nextItemTime = null;
            if(position != mLeftTextList.size() - 1){
                final long nextTimeLong = mLeftTextList.get(position + 1);
                nextItemTime = new DateTime(nextTimeLong).withTimeAtStartOfDay();
            }


            final DateTime nowTimeDateTime = DateTime.now().withTimeAtStartOfDay();

            //获取item样式
            String lefText = mDecorationCallback.getItemName(position);
            // This runs on every draw, so the interval used is 33dp whatever
            // setItemViewTopInterval stored.
            mItemViewTopInterval = SizeUtils.dp2px(33);
            // The circle center sits on the child's left edge, at the inner side of the 72dp
            // inset, and 45dp (33dp plus 12dp) below the child's top.
            float startX = child.getLeft(), startY = child.getTop() + mItemViewTopInterval + mDecorationHeight;
            if(itemTime.isAfter(nowTimeDateTime) || itemTime.isEqual(nowTimeDateTime)){
                // The offset moves only a today-or-later item at mStartPosition, and position 0
                // can never be shifted.
                if(mStartPosition > 0 && position == mStartPosition){
                    startY += startOffset;
                }
                //画圆
                mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000)); // 设置圆的颜色
                c.drawCircle(startX, startY, mCircleRadius, mPaint); // 绘制圆
                mLeftTextPaint.setColor(
                        ContextCompat.getColor(Utils.getContext(), R.color.color_222222));

            }else{
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                c.drawCircle(startX, startY, mCircleRadius, mPaint); // 绘制圆
                mLeftTextPaint.setColor(
                        ContextCompat.getColor(Utils.getContext(), R.color.color_66222222));
            }

            //绘制上面的线段
            float lineTop = child.getTop() - mItemViewTopInterval;
            // The upper segment starts 33dp above the child top, in the gap above, and ends at the
            // circle's top edge.
            float lineBottom = startY - mCircleRadius ;

            //组中的第一个位置不绘制上面的线段
            if (position == 0 || isFirstInGroup(position)){

            }else {
                boolean nowInCurren = false;
                boolean previousInCurren = false;

                //上面线段的颜色
                if(itemTime.isAfter(nowTimeDateTime) || itemTime.isEqual(nowTimeDateTime)){
                    nowInCurren = true;
                }

                if(previousItemTime.isAfter(nowTimeDateTime) || previousItemTime.isEqual(nowTimeDateTime)){
                    previousInCurren = true;
                }

                // Orange only when this item and the previous one are both today or later, so the
                // segment from the last past item into the first future one stays grey.
                if(nowInCurren && previousInCurren){
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                }else{
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                }

                //分界线下的第一个位置不绘制
                if(demarcationIndex >= 0 && position != demarcationIndex + 1 ) {
                    // With a demarcation set, the item just after it draws no upper segment,
                    // leaving the band clear; with none, every non-first item draws one.
                    c.drawLine(startX, lineTop, startX, lineBottom, mPaint);
                }else if(demarcationIndex < 0) {
                    c.drawLine(startX, lineTop, startX, lineBottom, mPaint);
                }
            }
            //画下面的线段,考虑跨年度问题
            float lineStartY = startY + mCircleRadius;
            float lineEndY = child.getBottom();
            // A year change to the next item ends the line here; an item on a year's last day
            // followed by one in January draws no lower segment.
            boolean needNextLondLine = nextItemTime != null && itemTime.getYear() != nextItemTime.getYear();

            // No lower segment for the last item, across a year change, or at the demarcation
            // item, whose band sits below it.
            if (position == mLeftTextList.size() - 1 || needNextLondLine || position == demarcationIndex){
            }else {

                if(itemTime.isAfter(nowTimeDateTime) || itemTime.isEqual(nowTimeDateTime)){
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                }else{
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                }

                c.drawLine(startX, lineStartY, startX, lineEndY, mPaint);
            }
            // This exact label turns the text red, overriding the grey or dark color set with the
            // circle.
            if (lefText.equals("进行中")) {
                mLeftTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
            }
            // Right-aligned 12dp left of the circle, baseline 1.5 radii below its center; a 12px
            // radius gives (12*3)>>1 = 18px.
            c.drawText(lefText, startX - SizeUtils.dp2px(12), startY + (mCircleRadius*3>>1), mLeftTextPaint); // 绘制左侧文字
        }
    }

    /**
     * 判断是不是组中的第一个位置
     */
    private boolean isFirstInGroup(int pos) {
        // Compares neighbouring group ids, so a group id that comes back after another group gets
        // a second header.
        if (pos == 0) {
            return true;
        } else {
            long preGroupId = mDecorationCallback.getGroupId(pos - 1);
            long groupId = mDecorationCallback.getGroupId(pos);
            return preGroupId != groupId;
        }
    }

    public interface DecorationCallback {

        /**
         * 获取列表头部的的ID
         */
        long getGroupId(int position);

        /**
         * 获取列表头部名称
         */
        String getGroupName(int position);

        /**
         * 获取item左边文本的内容
         */
        String getItemName(int position);
    }

    public int getTopGap() {
        return topGap;
    }

    /**
     * The new height applies to the reserved gaps and the bands at the next layout and draw.
     */
    public void setTopGap(int topGap) {
        this.topGap = topGap;
    }

    /**
     * Only setStartPositionWithOffset changes startOffset, and it clamps negative offsets to 0.
     */
    public int getStartOffset() {
        return startOffset;
    }

    /**
     * offset >= 0
     */
    public void setStartPositionWithOffset(int startPosition,int offset) {
        //设置point线的顶部偏移量
        this.startOffset = Math.max(offset, 0);
        //设置顶部point标注的Position
        this.mStartPosition = startPosition;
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
