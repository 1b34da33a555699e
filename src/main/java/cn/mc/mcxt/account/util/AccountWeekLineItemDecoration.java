/*
 * Draws a date timeline in the left gutter of a RecyclerView list. Each visible row whose adapter
 * position is found in pointPosition takes the timestamp at the same index in mLeftTextList. A row
 * that is the first entry, or whose day label differs from the previous entry's, gets an orange
 * dot and a two-line weekday/date label. getItemOffsets reserves the 76dp gutter and sets the
 * spacing below each row. pointPosition and mLeftTextList are parallel lists matched by index, so
 * drawing happens only while their sizes agree.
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

public class AccountWeekLineItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private Paint mLeftTextPaint;
    private Paint mLeftTopPaint;
    private Paint mLeftBottomPaint;
    private int mCircleRadius;
    private int mItemViewLeftInterval;
    private int mItemViewTopInterval;
    private List<Integer> pointPosition;
    private Context mContext;
    private List<Object> data;
    private int demarcationIndex = -1;
    private List<Long> mLeftTextList;
    private boolean mIsBillFlag;
    private int mType;
    private Paint paint;
    private int bottomGap;
    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;

    /**
     * Returns the spacing below a row, based on its timestamp. The last index, or any index past
     * it, gets the full 68dp bottomGap. Other rows get 16dp when their "H:mm" text differs from
     * the next row's, and 0 when it matches: 9:05 followed by 9:30 gives 16dp, and 9:05 followed
     * by 9:05 gives 0. With an empty list, any position from -1 up takes the first branch, so no
     * element is read.
     */
    public int getBottomGapByPosition(int position) {
        int bottomGap = 0;
        if (position >= mLeftTextList.size() - 1) {
            bottomGap = this.bottomGap;
        } else {
            Long timeCurrent = mLeftTextList.get(position);
            Long timeNext = mLeftTextList.get(position + 1);
            // The pattern holds only hour and minute, so seconds are ignored and two entries on
            // different days at the same clock time count as equal.
            String hhmmCurrent = new DateTime(timeCurrent).toString("H:mm");
            String hhmmNext = new DateTime(timeNext).toString("H:mm");

            if (!hhmmCurrent.equals(hhmmNext)) {
                bottomGap = SizeUtils.dp2px(16);
            }
        }
        return bottomGap;
    }



    /**
     * When type is 1, labels put the weekday first. isBillFlag turns on the large gap after
     * demarcationPosition. Every dp and sp size is converted to pixels once, here.
     */
    public AccountWeekLineItemDecoration(Context context, int type, boolean isBillFlag, List<Long> leftTextArray, int demarcationPosition, List<Integer> pointPosition) {
        this.mContext = context;
        this.mLeftTextList = leftTextArray;
        this.pointPosition = pointPosition;
        this.mIsBillFlag = isBillFlag;
        demarcationIndex = demarcationPosition;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, cn.mc.mcxt.account.R.color.color_AAAAAA));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));

        mLeftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftTextPaint.setColor(ContextCompat.getColor(context, cn.mc.mcxt.account.R.color.color_808080));
        mLeftTextPaint.setTextSize(SizeUtils.sp2px(12));

        mLeftTextPaint.setTextAlign(Paint.Align.CENTER);

        mLeftTopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftTopPaint.setColor(ContextCompat.getColor(context, cn.mc.mcxt.account.R.color.color_666666));
        mLeftTopPaint.setTextSize(SizeUtils.sp2px(12));
        mLeftTopPaint.setTextAlign(Paint.Align.CENTER);


        mLeftBottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftBottomPaint.setColor(ContextCompat.getColor(context, cn.mc.mcxt.account.R.color.color_999999));
        mLeftBottomPaint.setTextSize(SizeUtils.sp2px(10));
        mLeftBottomPaint.setTextAlign(Paint.Align.CENTER);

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


        // The 76dp left inset is the gutter. onDraw places the dot and labels by measuring back
        // from each child's left edge into this space.
        mItemViewLeftInterval = SizeUtils.dp2px(76);
        mCircleRadius = SizeUtils.dp2px(4);
        mType = type;
    }

    /**
     * This older two-argument overload only calls the base class; all drawing is done in the
     * three-argument onDraw.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        super.onDraw(c, parent);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mItemViewLeftInterval;

        int pos = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // The demarcation row is checked first, so if it is also the last item it takes the
        // demarcation spacing. For example, with the bill flag on it gets 68dp, not 16dp.
        if (pos == demarcationIndex) {
            outRect.bottom = mIsBillFlag ? bottomGap : SizeUtils.dp2px(8f);
        } else if (pos == count - 1) {
            outRect.bottom = SizeUtils.dp2px(16f);
        } else {
            outRect.bottom = SizeUtils.dp2px(8f);
        }
    }

    /**
     * Reads the timestamp lists on every frame, so callers must keep both lists in step with the
     * adapter's contents.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View itemView = parent.getChildAt(i);
            //获得itemView所在的position
            final int position = parent.getChildAdapterPosition(itemView);

            // indexOf gives -1 for rows that are not listed, and those rows draw nothing.
            int indexByPos = pointPosition.indexOf(position);

            //判断当前位置是否需要更改左里面文字

            if (indexByPos >= 0 && pointPosition.size() == mLeftTextList.size()) {
                long time = mLeftTextList.get(indexByPos);
                long lastTime = mLeftTextList.get(mLeftTextList.size() - 1);
                DateTime dateTime = new DateTime(time);
                DateTime dateTimeLast = new DateTime(lastTime);
                String lastTimeText;


                // The first entry has no previous entry, so its previous label is empty.
                if (indexByPos != 0) {
                    long timeLast = mLeftTextList.get(indexByPos - 1);
                    DateTime lastTimeDateTime = new DateTime(timeLast);
                    if (mType == 1)
                        lastTimeText = lastTimeDateTime.toString("EEEE M月d日");
                    else
                        lastTimeText = lastTimeDateTime.toString("M月d日 EEEE");


                } else {
                    lastTimeText = "";
                }
                if (indexByPos != mLeftTextList.size() - 1) {
                    long timeNext = mLeftTextList.get(indexByPos + 1);
                    DateTime nextTimeDateTime = new DateTime(timeNext);
                    if (mType == 1)
                        nextTimeDateTime.toString("EEEE M月d日");
                    else
                        nextTimeDateTime.toString("M月d日 EEEE");

                }
                String currentTimeText;
                String leftTimeTextTop;
                String leftTimeTextBottom;
                if (mType == 1) {
                    currentTimeText = dateTime.toString("EEEE M月d日");
                    dateTimeLast.toString("EEEE M月d日");
                    leftTimeTextTop = dateTime.toString("EEEE");
                    leftTimeTextBottom = dateTime.toString("M月d日");
                } else {
                    currentTimeText = dateTime.toString("M月d日 EEEE");
                    dateTimeLast.toString("EEEE M月d日");
                    leftTimeTextTop = dateTime.toString("M月d日");
                    leftTimeTextBottom = dateTime.toString("EEEE");
                }
                boolean changeText;
                // changeText is true only for the first entry of each new day label. Two entries
                // on the same day give the same currentTimeText and lastTimeText, so only the
                // first of them draws.
                if (indexByPos == 0) {
                    changeText = true;
                } else {
                    if (!currentTimeText.equals(lastTimeText)) {
                        changeText = true;
                    } else {
                        changeText = false;
                    }
                }

                // Content starts 16dp below the row's top edge.
                mItemViewTopInterval = SizeUtils.dp2px(16);
                // baseX is 20dp left of the child, so the dot's centre at baseX + 16dp sits 4dp
                // left of the child's edge.
                float baseX = itemView.getLeft() - SizeUtils.dp2px(20);
                float baseY = itemView.getTop() + mItemViewTopInterval;

                if (indexByPos == 0 || changeText) {
                    // The first entry's dot and its labels are shifted 12dp lower than those of
                    // later day changes.
                    if (indexByPos == 0) {
                        mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000));
                        canvas.drawCircle(baseX + SizeUtils.dp2px(16f), baseY + SizeUtils.dp2px(12f), mCircleRadius, mPaint);
                        mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));
                    } else {
                        mPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff8000));
                        canvas.drawCircle(baseX + SizeUtils.dp2px(16f), baseY, mCircleRadius, mPaint);
                        mLeftTextPaint.setColor(ContextCompat.getColor(Utils.getContext(), R.color.color_666666));
                    }
                }

                //配置左边

                if (indexByPos == 0 || changeText) {
                    // The text is centred 40dp left of the child's edge. Its baseline is raised by
                    // 11sp and lowered by 1.5 times the radius; for example, an 8px radius gives 8
                    // * 3 >> 1 = 12px.
                    float leftTextX = baseX - SizeUtils.dp2px(20);
                    float leftTextY = baseY + (mCircleRadius * 3 >> 1) - SizeUtils.sp2px(11);
                    if (indexByPos == 0) {
                        canvas.drawText(leftTimeTextTop, leftTextX, leftTextY + SizeUtils.dp2px(12), mLeftTopPaint);
                        // The second line is drawn 16dp below the first line, in the smaller 10sp
                        // grey paint.
                        canvas.drawText(leftTimeTextBottom, leftTextX, leftTextY + SizeUtils.dp2px(16) + SizeUtils.dp2px(12), mLeftBottomPaint);
                    } else {
                        canvas.drawText(leftTimeTextTop, leftTextX, leftTextY, mLeftTopPaint);
                        canvas.drawText(leftTimeTextBottom, leftTextX, leftTextY + SizeUtils.dp2px(16), mLeftBottomPaint);
                    }
                }
            }

        }

    }
}
