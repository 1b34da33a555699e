/*
 * Draws a vertical date timeline next to each RecyclerView row, with sticky group headers.
 * getItemOffsets reserves room: 72dp on the left, a header gap or a month strip above rows, and
 * extra space below the demarcation row, the last row and rows where the year changes. onDraw
 * paints into that room: headers, month labels, the demarcation band, a dot per row, connecting
 * lines and the right-aligned left label. onDrawOver then pins the current group's header to the
 * top. All three share mLeftTextList and yearMonthStartMap, both indexed by adapter position, and
 * ask the callback for group ids and names.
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

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * mPaint and mLeftTextPaint are recolored for every row in onDraw, so each draw must set its color
 * first rather than rely on the constructor color.
 */
public class TimelineItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;

    //  与左侧文字中线的距离
    private int mItemViewTopInterval;
    private int mDecorationHeight;
    /**
     * Used only to derive mItemViewTopInterval in the constructor; changing it later through
     * setItemHeight does not recompute that interval.
     */
    private int itemHeight = SizeUtils.dp2px(66);
    private int topGap;
    private int monthViewHeight = SizeUtils.dp2px(38);

    private DecorationCallback mDecorationCallback;

    private Paint mPaint;
    private Paint paint;
    /**
     * Sorted timestamps, one per adapter position; get(position) in the draw and offset code needs
     * its size to be at least the adapter item count.
     */
    private List<Long> mLeftTextList;
    /**
     * Maps an adapter position to the month label drawn in a strip just above that row.
     */
    private Map<Integer, String> yearMonthStartMap;
    private int mCircleRadius;
    private Paint mLeftTextPaint;
    private final int mDemarcationIndex;
    private int mDemarcationHeight;
    private TextPaint textPaint;

    private Paint.FontMetrics fontMetrics;

    /**
     * demarcationIndex is the row below which a 68dp band is drawn; a negative value disables the
     * band.
     */
    public TimelineItemDecoration(@NonNull Context context, List<Long> leftTextList, Map<Integer, String> yearMonthStartMap, int demarcationIndex, @NonNull DecorationCallback decorationCallback) {
        super();
        mContext = context;
        mDecorationCallback = decorationCallback;

        mLeftTextList = leftTextList;
        // Sorts the caller's list in place, so positions index ascending times and the year change
        // checks compare each row with its neighbours.
        Collections.sort(mLeftTextList);
        mDemarcationIndex = demarcationIndex;
        this.yearMonthStartMap = yearMonthStartMap;
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_BBBBBB));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));

        mLeftTextPaint = new Paint();
        mLeftTextPaint.setColor(ContextCompat.getColor(context, R.color.color_222222));
        mLeftTextPaint.setTextSize(SizeUtils.sp2px(14));
        mLeftTextPaint.setAntiAlias(true);
        mLeftTextPaint.setTextAlign(Paint.Align.RIGHT);

        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_888888));
        // Metrics are captured once, at 14sp, and reused by every text-centering calculation, so
        // changing textPaint's size later would misplace the text.
        fontMetrics = new Paint.FontMetrics();
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setTextAlign(Paint.Align.LEFT);

        topGap = SizeUtils.dp2px(30);

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.common_bg_color));

        // Dot center sits 37dp below the row top: 66dp / 2 = 33dp, plus 4dp.
        mItemViewTopInterval = itemHeight / 2 + SizeUtils.dp2px(4);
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
        outRect.left = SizeUtils.dp2px(72);
        int position = parent.getChildAdapterPosition(view);

        long groupId = mDecorationCallback.getGroupId(position);
        // Rows with a negative group id keep only the 72dp left inset and no top or bottom space.
        if (groupId < 0) return;
        if (position == 0 || isFirstInGroup(position)) {
            if (yearMonthStartMap.containsKey(position)) {
                outRect.top = topGap + monthViewHeight;
            } else {
                outRect.top = topGap;
            }
        } else {
            if (yearMonthStartMap.containsKey(position)) {
                outRect.top = monthViewHeight + mDecorationHeight;
            } else {
                outRect.top = mDecorationHeight;
            }
        }

        DateTime currentDateTime = new DateTime(mLeftTextList.get(position)).withTimeAtStartOfDay();
        DateTime nextTimeDateTime = null;
        if (position != mLeftTextList.size() - 1) {
            long nextTime = mLeftTextList.get(position + 1);
            nextTimeDateTime = new DateTime(nextTime).withTimeAtStartOfDay();
        }
        boolean isNewYear = nextTimeDateTime != null && currentDateTime.getYear() != nextTimeDateTime.getYear();
        if (position == mDemarcationIndex) {
            outRect.bottom = mDemarcationHeight;
        } else {
            if (position != mLeftTextList.size() - 1 && !isNewYear) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = mDecorationHeight * 2;
            }
        }


    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        long preGroupId, groupId = -1;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            preGroupId = groupId;
            groupId = mDecorationCallback.getGroupId(position);
            if (groupId < 0 || groupId == preGroupId) continue;

            String textLine = mDecorationCallback.getGroupName(position);
            if (TextUtils.isEmpty(textLine)) continue;
            int top0 = view.getTop();

            int bottom1 = view.getBottom();
            float top;
            int bottom;
            if (yearMonthStartMap.containsKey(position)) {
                top = view.getTop() - monthViewHeight;
                bottom = view.getBottom() + monthViewHeight;
            } else {
                top = view.getTop();
                bottom = view.getBottom();
            }
            // max keeps the header's bottom at least topGap from the top, so it stays fully on
            // screen while its group scrolls under it.
            float yPosition = Math.max(topGap, top);
            //下一个和当前不一样移动当前
            if (position + 1 < itemCount) {
                //下个itemId也跟当前itemId一样，说明还在同一组，不需要移动
                long nextGroupId = mDecorationCallback.getGroupId(position + 1);
                // When the next group starts after this row and this row's bottom has risen above
                // the pinned position, the header follows that bottom. Example: topGap 90px,
                // bottom 60px: yPosition becomes 60, so the header spans -30 to 60 and scrolls
                // off.
                if (nextGroupId != groupId && bottom < yPosition) {
                    yPosition = bottom;
                }
            }
            RectF rectF = new RectF(left, yPosition - topGap, right, yPosition);
            c.drawRect(rectF, paint);
            // Puts the text's vertical middle on the rect center. Example: top -40, bottom 10
            // gives 50/2 - 10 = 15, so the baseline sits 15px below centerY.
            float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float textY = rectF.centerY() + baseLine;

            textPaint.baselineShift = (int) textY;
            c.drawText(textLine, SizeUtils.dp2px(16), textY, textPaint);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        float textSize = textPaint.getTextSize();
        float fontPadding = fontMetrics.descent;

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);

            long groupId = mDecorationCallback.getGroupId(position);
            // A negative group id skips only this child; later visible children still draw.
            if (groupId < 0) continue;

            String textHeader = mDecorationCallback.getGroupName(position);
            if (position == 0 || isFirstInGroup(position)) {
                int top0 = view.getTop();
                int bottom0 = view.getTop();
                float top;
                int bottom;
                if (yearMonthStartMap.containsKey(position)) {
                    // When the row also starts a month, the header goes above the 38dp month strip
                    // rather than directly above the row.
                    top = view.getTop() - topGap - monthViewHeight;
                    bottom = view.getTop() - monthViewHeight;
                } else {
                    top = view.getTop() - topGap;
                    bottom = view.getTop();
                }
                RectF rectF = new RectF(left, top, right, bottom);
                c.drawRect(rectF, paint);
                float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                float textY = rectF.centerY() + baseLine;
                textPaint.baselineShift = (int) textY;
                c.drawText(textHeader, SizeUtils.dp2px(16), textY, textPaint);
            }

            if (yearMonthStartMap.containsKey(position)) {
                float top = view.getTop() - monthViewHeight;
                float bottom = view.getTop();
                RectF rectF = new RectF(left, top, right, bottom);
                c.drawRect(rectF, paint);
                float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                float textY = rectF.centerY() + baseLine;
                String text = yearMonthStartMap.get(position);
                float monthViewTextWidth = paint.measureText(text);
                textPaint.baselineShift = (int) textY;
                // Month label x is measured from the row's left edge, not from the parent's
                // padding like the header text.
                c.drawText(text, view.getLeft() + SizeUtils.dp2px(32), textY, textPaint);
            }

            if (position == mDemarcationIndex) {
                float top = view.getBottom();
                // Fills the 68dp reserved by getItemOffsets under the demarcation row; the text
                // begins at half the screen width because textPaint is left-aligned.
                float bottom = view.getBottom() + SizeUtils.dp2px(68);
                RectF rectF = new RectF(left, top, right, bottom);
                c.drawRect(rectF, paint);
                float baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                float textY = rectF.centerY() + baseLine;
                String demarcationText = "以上是过去节日";
                float monthViewTextWidth = paint.measureText(demarcationText);
                textPaint.baselineShift = (int) textY;
                c.drawText(demarcationText, ScreenUtils.getScreenWidth() >> 1, textY, textPaint);
            }

            long leftTextLine = mLeftTextList.get(position);
            DateTime currentDateTime = new DateTime(leftTextLine).withTimeAtStartOfDay();
            DateTime preTimeDateTime = null;
            DateTime nextTimeDateTime = null;
            if (position != 0) {
                long preTime = mLeftTextList.get(position - 1);
                preTimeDateTime = new DateTime(preTime).withTimeAtStartOfDay();
            }

            if (position != mLeftTextList.size() - 1) {
                long nextTime = mLeftTextList.get(position + 1);
                nextTimeDateTime = new DateTime(nextTime).withTimeAtStartOfDay();
            }
            DateTime nowDateTime = DateTime.now().withTimeAtStartOfDay();
            String itemName = mDecorationCallback.getItemName(position);
            //绘制圆点
            float left0 = view.getLeft();
            float circleCenterY = view.getTop() + mItemViewTopInterval;
            // Today and later days get an orange dot and dark label; earlier days get a grey dot
            // and a translucent label.
            if (currentDateTime.isAfter(nowDateTime) || currentDateTime.isEqual(nowDateTime)) {
                mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000));
                c.drawCircle(left0, circleCenterY, mCircleRadius, mPaint);
                mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_222222));
            } else {
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                c.drawCircle(left0, circleCenterY, mCircleRadius, mPaint);
                mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_66222222));
            }

            //绘制顶部线段
            int preBottom = view.getTop() - mItemViewTopInterval - mCircleRadius;
            float topLineStartY = circleCenterY - mCircleRadius;

            //中间部分，首尾的Y坐标单独处理
            if (position != 0 && !isFirstInGroup(position)) {
                boolean preTimeAvailable = currentDateTime.isAfter(nowDateTime) || currentDateTime.isEqual(nowDateTime);
                boolean currentTimeAvailable = preTimeDateTime.isAfter(nowDateTime) || preTimeDateTime.isEqual(nowDateTime);
                // The connecting segment is orange only when both this day and the previous day
                // are today or later.
                if (preTimeAvailable && currentTimeAvailable) {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                } else {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                }
                // Skips the top line of the row right after the demarcation row, so no line
                // crosses the band.
                int newDemarcationIndex = mDemarcationIndex >= 0 ? mDemarcationIndex + 1 : mDemarcationIndex;
                if (mDemarcationIndex < 0 || position != newDemarcationIndex) {
                    c.drawLine(left0, preBottom, left0, topLineStartY, mPaint);
                }
            }

            float bottomLineStartY = circleCenterY + mCircleRadius;
            // Extends 12dp past the row bottom, which is the next row's top space when it is in
            // the same group and not a month start.
            float bottomLineEndY = view.getBottom() + mDecorationHeight;
            boolean isNewYear = nextTimeDateTime != null && currentDateTime.getYear() != nextTimeDateTime.getYear();
            //绘制底部线段
            if (position != mLeftTextList.size() - 1 && !isNewYear && position != mDemarcationIndex) {
                boolean available = currentDateTime.isAfter(nowDateTime) || currentDateTime.isEqual(nowDateTime);
                if (available) {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                } else {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                }
                c.drawLine(left0, bottomLineStartY, left0, bottomLineEndY, mPaint);
            }

            float tTextX = left0 - SizeUtils.dp2px(8);
            // Baseline is 1.5 radii below the dot center; with a 12px radius that is 18px, found
            // by integer shift.
            float tTextY = circleCenterY + (mCircleRadius * 3 >> 1);

            // getItemName must not return null here. The label "today" overrides the dark or
            // translucent color with red.
            if (itemName.equals("今天")) {
                mLeftTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
            }
            //绘制左侧时间文字
            c.drawText(itemName, tTextX, tTextY, mLeftTextPaint);
        }
    }


    /**
     * Position 0 always starts a group; otherwise a row starts one when its group id differs from
     * the previous position's.
     */
    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        } else {
            long currGroupId = mDecorationCallback.getGroupId(position);
            long preGroupId = mDecorationCallback.getGroupId(position - 1);
            return currGroupId != preGroupId;
        }
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getTopGap() {
        return topGap;
    }

    /**
     * Read by both getItemOffsets and the draw methods, so offsets and painted headers change
     * together.
     */
    public void setTopGap(int topGap) {
        this.topGap = topGap;
    }

    public int getItemViewTopInterval() {
        return mItemViewTopInterval;
    }

    public void setItemViewTopInterval(int mItemViewTopInterval) {
        this.mItemViewTopInterval = mItemViewTopInterval;
    }

    /**
     * A negative group id means the position gets no group header or timeline decoration.
     */
    public interface DecorationCallback {
        long getGroupId(int position);


        String getItemName(int position);

        String getGroupName(int position);
    }

}
