/*
 * Draws a date timeline in the left gutter of a RecyclerView. Each row's adapter position indexes
 * straight into mLeftTextList. For each visible row it builds day labels for the current,
 * previous, next and final entries. The first row, and every row whose label differs from the
 * previous row's, gets an orange dot and a two-line label. Orange vertical segments join the dots
 * above and below each row, depending on how its label compares with its neighbours and with the
 * final entry. getItemOffsets reserves a 76dp gutter and sets the spacing below each row.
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

public class AssetsWeekLineItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private Paint mLeftTextPaint;
    private int mCircleRadius;
    private int mItemViewLeftInterval;
    private int mItemViewTopInterval;
    private Context mContext;
    private int demarcationIndex = -1;
    private List<Long> mLeftTextList;
    private boolean mIsBillFlag;
    private int mType;
    private Paint paint;
    private int bottomGap;
    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;

    /**
     * When type is 1, labels put the weekday first. isBillFlag gives the demarcation row a 68dp
     * gap below it. Sizes are converted from dp and sp to pixels once.
     */
    public AssetsWeekLineItemDecoration(Context context, int type, boolean isBillFlag, List<Long> leftTextArray, int demarcationPosition) {
        this.mContext = context;
        this.mLeftTextList = leftTextArray;
        this.mIsBillFlag = isBillFlag;
        demarcationIndex = demarcationPosition;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_AAAAAA));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));

        mLeftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftTextPaint.setColor(ContextCompat.getColor(context, R.color.color_808080));
        mLeftTextPaint.setTextSize(SizeUtils.sp2px(12));
        mLeftTextPaint.setTextAlign(Paint.Align.CENTER);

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


        mItemViewLeftInterval = SizeUtils.dp2px(76);
        mCircleRadius = SizeUtils.dp2px(4);
        mType = type;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        super.onDraw(c, parent);

    }

    /**
     * The demarcation row is checked before the last item, so a row that is both takes the
     * demarcation spacing. All other rows get 8dp, and the last item gets 16dp.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mItemViewLeftInterval;

        int pos = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        if (pos == demarcationIndex) {
            outRect.bottom = mIsBillFlag ? bottomGap : SizeUtils.dp2px(8f);
        } else if (pos == count - 1) {
            outRect.bottom = SizeUtils.dp2px(16f);
        } else {
            outRect.bottom = SizeUtils.dp2px(8f);
        }
    }


    /**
     * mLeftTextList must hold one timestamp for every adapter position, in list order, because
     * each visible position indexes it directly.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View itemView = parent.getChildAt(i);

            //获得itemView所在的position
            final int position = parent.getChildAdapterPosition(itemView);

            // A child with no adapter position ends the whole pass, so no child after it is drawn
            // this frame.
            if (position < 0) {
                return;
            }

            long timeLong = mLeftTextList.get(position);
            long timeLongLast = mLeftTextList.get(mLeftTextList.size() - 1);


            DateTime dateTime = new DateTime(timeLong);
            DateTime dateTimeLast = new DateTime(timeLongLast);

            String currentTimeText = "";
            String lastTimeText = "";
            String nextTimeText = "";
            String lastTimeTextLong = "";
            String leftTimeTextTop;
            String leftTimeTextBottom;


            // Previous and next labels stay empty at the two ends of the list, so comparisons
            // there always count as different.
            if (position != 0) {
                long timeLong1 = mLeftTextList.get(position - 1);
                DateTime dateTime1 = new DateTime(timeLong1);
                if (mType == 1)
                    lastTimeText = dateTime1.toString("EEEE M月d日");
                else
                    lastTimeText = dateTime1.toString("M月d日 EEEE");

            }
            if (position != mLeftTextList.size() - 1) {
                long timeLong1 = mLeftTextList.get(position + 1);
                DateTime dateTime1 = new DateTime(timeLong1);
                if (mType == 1)
                    nextTimeText = dateTime1.toString("EEEE M月d日");
                else
                    nextTimeText = dateTime1.toString("M月d日 EEEE");

            }
            if (mType == 1) {
                currentTimeText = dateTime.toString("EEEE M月d日");
                lastTimeTextLong = dateTimeLast.toString("EEEE M月d日");
                leftTimeTextTop = dateTime.toString("EEEE");
                leftTimeTextBottom = dateTime.toString("M月d日");
            } else {
                currentTimeText = dateTime.toString("M月d日 EEEE");
                lastTimeTextLong = dateTimeLast.toString("EEEE M月d日");
                leftTimeTextTop = dateTime.toString("M月d日");
                leftTimeTextBottom = dateTime.toString("EEEE");
            }

            mItemViewTopInterval = SizeUtils.dp2px(16);
            // The dot's centre at baseX + 16dp sits 4dp left of the child's edge. The first row's
            // dot is 12dp lower than the others.
            float baseX = itemView.getLeft() - SizeUtils.dp2px(20);
            float baseY = itemView.getTop() + mItemViewTopInterval;

            if (position == 0) {
                mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000));
                canvas.drawCircle(baseX + SizeUtils.dp2px(16f), baseY + SizeUtils.dp2px(12f), mCircleRadius, mPaint);
                mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));
            } else if (!currentTimeText.equals(lastTimeText)) {
                mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000));
                canvas.drawCircle(baseX + SizeUtils.dp2px(16f), baseY, mCircleRadius, mPaint);
                mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));
            }
            // The upper segment runs from 8dp above the row's top, which covers the 8dp gap
            // between rows, down to the bottom of the dot. Non-first rows draw it when the day
            // changes, or when the row's label differs from the final entry's label.
            float lastTop = itemView.getTop();
            float startLine = lastTop - SizeUtils.dp2px(8f);
            float endLine = baseY + mCircleRadius;
            if (position != 0) {
                if (!currentTimeText.equals(lastTimeText)) {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                    canvas.drawLine(baseX + SizeUtils.dp2px(16f), startLine, baseX + SizeUtils.dp2px(16f), endLine, mPaint);
                } else if (!currentTimeText.equals(lastTimeTextLong)) {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                    canvas.drawLine(baseX + SizeUtils.dp2px(16f), startLine, baseX + SizeUtils.dp2px(16f), endLine, mPaint);
                }
            }

            // The lower segment runs from the bottom of the dot to the bottom of the row, for
            // every row except the last entry. For the first row it starts 12dp lower, matching
            // that row's lower dot.
            startLine = endLine;
            endLine = itemView.getBottom();
            if (position != mLeftTextList.size() - 1) {
                if (!currentTimeText.equals(nextTimeText)) {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                    canvas.drawLine(baseX + SizeUtils.dp2px(16f), startLine + (position == 0 ? SizeUtils.dp2px(12) : 0), baseX + SizeUtils.dp2px(16f), endLine, mPaint);
                } else if (!currentTimeText.equals(lastTimeTextLong)) {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                    canvas.drawLine(baseX + SizeUtils.dp2px(16f), startLine, baseX + SizeUtils.dp2px(16f), endLine, mPaint);
                }
            }

            //配置左边

            if (position == 0) {
                float leftTextX = baseX - SizeUtils.dp2px(16);
                float leftTextY = baseY + (mCircleRadius * 3 >> 1) - SizeUtils.sp2px(20);
                canvas.drawText(leftTimeTextTop, leftTextX, leftTextY + SizeUtils.dp2px(23),
                        mLeftTextPaint);
                canvas.drawText(leftTimeTextBottom, leftTextX, leftTextY + SizeUtils.dp2px(16) + SizeUtils.dp2px(23),
                        mLeftTextPaint);
            } else if (!currentTimeText.equals(lastTimeText)) {
                float leftTextX = baseX - SizeUtils.dp2px(16);
                float leftTextY = baseY + (mCircleRadius * 3 >> 1) - SizeUtils.sp2px(11);
                canvas.drawText(leftTimeTextTop, leftTextX, leftTextY,
                        mLeftTextPaint);
                // The second line is drawn 16dp below the first, in the same 12sp paint, which the
                // dot branches above have switched to the darker colour.
                canvas.drawText(leftTimeTextBottom, leftTextX, leftTextY + SizeUtils.dp2px(16),
                        mLeftTextPaint);
            }
        }

    }

}
