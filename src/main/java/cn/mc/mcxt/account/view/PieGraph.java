/*
 * Draws a rotatable donut chart as a custom Android view: setPieData turns a list of values into
 * slice start and sweep angles, onDraw paints a tinted ring, the slices and a center hole, and
 * onTouchEvent turns taps and drags into slice selection and rotation. The holder list, the
 * rotation offset mRotate and each holder's selection flag are state shared by drawing and touch
 * handling, and each touch or data change that alters them calls invalidate() so the next onDraw
 * shows it. Angles follow Canvas.drawArc, in degrees clockwise from the positive x-axis, and
 * mRotate is added at draw and hit-test time so stored slice angles stay fixed while the pie
 * turns. Selection results reach callers through OnPieGraphListener; with no data the view draws
 * only the empty ring and hole and ignores touches.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.SizeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PieGraph extends View {

    private final String TAG = "PieGraph";
    private static final int DEFAULT_PADDING = 2;
    private static final int DEFAULT_RADIUS_DP = 90;
    /**
     * Rotation applied to each new data set; -90 degrees moves the first slice's start from the 3
     * o'clock position used by drawArc to 12 o'clock.
     */
    private float startAngle = -90f;
    private static final int DEFAULT_SELECT_OFFSET_DP = 8;
    private static final int DEFAULT_TEXT_SIZE_SP = 10;
    private static final int DEFAULT_MARKER_LINE1_DP = 7;
    private static final int DEFAULT_MARKER_LINE2_DP = 16;

    private TextPaint mTextPaint;
    private List<PieDataHolder> pieDataHolders;
    private RectF mPieNormalRectF;
    private RectF mPieSelectRectF;
    private Paint mPiePaint;
    private Paint mLinePaint;
    private float mTextBottom;
    private float mTextHeight;

    private Rect mPreTextRect;
    private Rect mCurrentTextRect;
    private Rect mFirstTextRect;

    private float mTotalHeight;
    private float mPieRadius;
    private float mSelectOffset;
    private float mTotalWidth;

    private float mScale;
    private int mTextSize;
    private float mMarkerLine1;
    private float mMarkerLine2;

    private float mPreX;
    private float mPreY;
    private int mTouchSlop;
    /**
     * Current rotation in degrees, added to every stored slice start when drawing and when mapping
     * a touch angle to a slice; reset to startAngle by setPieData and changed by drags.
     */
    private float mRotate;
    /**
     * Read from the rotateable attribute (default true); when false, drags inside the pie are
     * consumed but never rotate it.
     */
    private boolean mCanRotate;
    /**
     * Set once a drag has rotated the pie in the current gesture, so ACTION_UP does not also treat
     * that gesture as a tap.
     */
    private boolean mDealMove;
    private boolean mIsDrawRatio;
    private OnPieGraphListener mListener;
    private OnPieGraphTextListener mTextListener;

    /**
     * Width of the background ring drawn around the pie; a selected slice is drawn with this much
     * extra radius so it covers the ring.
     */
    private float mRadiusDifference = SizeUtils.dp2px(6);
    private int backgroundCircleColor = 0x80F0F0F0;

    /**
     * 中间洞
     */
    private boolean mShowHole = true;
    private int holeColor = 0xFFFFFFFF;
    /**
     * With the default 90dp pie radius, a 60dp hole leaves a 30dp-wide band of colored slices.
     */
    private float holeRadius = SizeUtils.dp2px(60);
    private int extensionLineWidth = SizeUtils.sp2px(1);
    private int extensionLineTextColor2 = 0xFF999999;
    private int extensionLineTextColor1 = 0xFF222222;
    private int extensionLineColor = 0xFFEEEEEE;
    private int textSpacing = SizeUtils.sp2px(3);
    private int lineIntermediateSpacing = SizeUtils.sp2px(4);
    /**
     * Hit areas for the labels beside slices, cleared and refilled by drawText and tested against
     * each ACTION_DOWN; an index in this list is what OnPieGraphTextListener receives.
     */
    private ArrayList<Rect> rects = new ArrayList<>();

    public PieGraph(Context context) {
        this(context, null);
    }

    public PieGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The call order matters: initData creates mTextPaint, initAttrs reads mTextSize, and
     * initTextMetrics needs both to size the text.
     */
    public PieGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initAttrs(attrs, defStyleAttr);
        initTextMetrics();
    }

    private void initData() {
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        pieDataHolders = new ArrayList<PieDataHolder>();
        mPieNormalRectF = new RectF();
        mPieSelectRectF = new RectF();

        mPiePaint = new Paint();
        mPiePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPiePaint.setStyle(Paint.Style.FILL);

        mPreTextRect = new Rect();
        mCurrentTextRect = new Rect();
        mFirstTextRect = new Rect();

        mLinePaint = new Paint();
        mLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);

        // Minimum finger travel, in pixels for this device, before a move counts as a drag that
        // rotates the pie.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mRotate = this.startAngle;
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.PieGraph, defStyleAttr, 0);

        // Each dimension falls back to a dp or sp default converted to pixels, e.g. 90dp at
        // density 2.0 gives 180px; getDimensionPixelSize returns an int, stored here as float.
        mPieRadius = a.getDimensionPixelSize(R.styleable.PieGraph_pieRadius, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP, getResources().getDisplayMetrics()));

        mSelectOffset = a.getDimensionPixelSize(R.styleable.PieGraph_pieOffset, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SELECT_OFFSET_DP, getResources().getDisplayMetrics()));

        mTextSize = a.getDimensionPixelSize(R.styleable.PieGraph_pieTextSize, (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP, getResources().getDisplayMetrics()));

        mIsDrawRatio = a.getBoolean(R.styleable.PieGraph_isDrawRatio, false);

        mMarkerLine1 = a.getDimensionPixelSize(R.styleable.PieGraph_markerLine1, (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MARKER_LINE1_DP, getResources().getDisplayMetrics()));

        mMarkerLine2 = a.getDimensionPixelSize(R.styleable.PieGraph_markerLine2, (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MARKER_LINE2_DP, getResources().getDisplayMetrics()));

        mCanRotate = a.getBoolean(R.styleable.PieGraph_rotateable, true);

        a.recycle();
    }

    private void initTextMetrics() {
        mTextPaint.setTextSize(mTextSize);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Height of one text line from ascent to descent; onSizeChanged uses it to derive the
        // height-to-width scale.
        mTextHeight = fontMetrics.descent - fontMetrics.ascent;
        mTextBottom = fontMetrics.bottom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // mScale stays 0 until the first onSizeChanged, so the first measure pass keeps the size
        // chosen by super.onMeasure.
        if (mScale != 0) {
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                // Under an AT_MOST height, the height becomes width divided by mScale, i.e. the
                // content width plus two text lines: with width 1000 and line height 30, 1000 /
                // (1000/1060) gives 1060.
                int height = (int) (mTotalWidth / mScale);
                setMeasuredDimension(widthMeasureSpec, height);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Content size inside the padding; drawing and initPieRectF place the pie center at half
        // of these values.
        mTotalWidth = w - getPaddingStart() - getPaddingEnd();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
        float i = 0;
        float b = ((mTextHeight * DEFAULT_PADDING) + i) / 1;
        // Ratio of content width to content width plus two text line heights, e.g. 1000 / (1000 +
        // 2 * 30) ≈ 0.943, read by the next onMeasure.
        mScale = mTotalWidth / (mTotalWidth + b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPieRectF();

        // The translation plus the half-content center always lands on the view center: with width
        // 1080 and 40px padding each side, 40 + 1000/2 = 540 = 1080/2, which is the center
        // inCircle and action2Angle also use.
        canvas.save();
        canvas.translate((getWidth() - mTotalWidth) / 2, (getHeight() - mTotalHeight) / 2);
        // Without data only the ring and hole are drawn, so the empty chart keeps the same outline
        // as a filled one.
        if (pieDataHolders == null || pieDataHolders.size() <= 0) {
            drawHollowBackground(canvas);
            canvas.restore();
        } else {
            drawPie(canvas);
            drawHole(canvas);
            canvas.restore();
        }
    }

    /**
     * 绘制空心的背景
     */
    private void drawHollowBackground(Canvas canvas) {
        mPiePaint.setColor(backgroundCircleColor);
        // The ring radius includes mRadiusDifference, matching the radius of a selected slice.
        canvas.drawCircle(mTotalWidth / 2, mTotalHeight / 2, mPieRadius + mRadiusDifference, mPiePaint);

        drawHole(canvas);
    }

    private void initPieRectF() {
        // Square bounds of the unselected pie around the content center; drawPie overwrites these
        // per slice, so they are rebuilt on each frame.
        mPieNormalRectF.left = mTotalWidth / 2 - mPieRadius;
        mPieNormalRectF.top = mTotalHeight / 2 - mPieRadius;
        mPieNormalRectF.right = mPieNormalRectF.left + mPieRadius * 2;
        mPieNormalRectF.bottom = mPieNormalRectF.top + mPieRadius * 2;
    }

    private void drawPie(Canvas canvas) {
        if (pieDataHolders == null || pieDataHolders.size() <= 0) return;

        mPiePaint.setColor(backgroundCircleColor);
        // The ring is painted first so the slices, drawn on top with the smaller radius, leave
        // only its outer band visible.
        canvas.drawCircle(mTotalWidth / 2, mTotalHeight / 2, mPieRadius + mRadiusDifference, mPiePaint);
        for (PieDataHolder holder : pieDataHolders) {
            mPiePaint.setColor(holder.mColor);
            // Slices with no sweep are skipped; the color is set first, but nothing is drawn with
            // it.
            if (holder.mSweepAngel == 0) continue;
            float radius = mPieRadius;
            // A selected slice grows outward by mRadiusDifference instead of being shifted, so it
            // exactly fills the ring behind it.
            if (holder.mIsSelect) {
                radius = mPieRadius + mRadiusDifference;
            }
            mPieNormalRectF.left = mTotalWidth / 2 - radius;
            mPieNormalRectF.top = mTotalHeight / 2 - radius;
            mPieNormalRectF.right = mPieNormalRectF.left + radius * 2;
            mPieNormalRectF.bottom = mPieNormalRectF.top + radius * 2;
            // useCenter is true, so each slice is a wedge to the center; drawHole then paints over
            // the middle to make the donut.
            canvas.drawArc(mPieNormalRectF, holder.mStartAngel + mRotate, holder.mSweepAngel,
                    true, mPiePaint);
        }
    }

    private void drawHole(Canvas canvas) {
        // The hole is drawn last and in the paint shared with the slices, so its color must be set
        // here on each call.
        if (mShowHole) {
            mPiePaint.setColor(holeColor);
            canvas.drawCircle(mTotalWidth / 2, mTotalHeight / 2, holeRadius, mPiePaint);
        }
    }

    private void drawSelectPie(Canvas canvas, PieDataHolder holder) {
        mPiePaint.setColor(holder.mColor);
        mPieSelectRectF.set(mPieNormalRectF);
        float angel = (holder.mStartAngel + holder.mSweepAngel / 2 + mRotate) % 360;
        if (angel < 0) {
            angel += 360;
        }
        if (angel <= 90) {
            int offsetY = (int) (Math.sin(Math.toRadians(angel)) * mSelectOffset);
            int offsetX = (int) (Math.cos(Math.toRadians(angel)) * mSelectOffset);
            mPieSelectRectF.left += offsetX;
            mPieSelectRectF.right += offsetX;
            mPieSelectRectF.top += offsetY;
            mPieSelectRectF.bottom += offsetY;
        }
        if (angel > 90 && angel <= 180) {
            angel = 180 - angel;
            int offsetY = (int) (Math.sin(Math.toRadians(angel)) * mSelectOffset);
            int offsetX = (int) (Math.cos(Math.toRadians(angel)) * mSelectOffset);
            mPieSelectRectF.left -= offsetX;
            mPieSelectRectF.right -= offsetX;
            mPieSelectRectF.top += offsetY;
            mPieSelectRectF.bottom += offsetY;
        }
        if (angel > 180 && angel <= 270) {
            angel = 270 - angel;
            int offsetY = (int) (Math.sin(Math.toRadians(angel)) * mSelectOffset);
            int offsetX = (int) (Math.cos(Math.toRadians(angel)) * mSelectOffset);
            mPieSelectRectF.left -= offsetY;
            mPieSelectRectF.right -= offsetY;
            mPieSelectRectF.top -= offsetX;
            mPieSelectRectF.bottom -= offsetX;
        }
        if (angel > 270 && angel <= 360) {
            angel = 360 - angel;
            int offsetY = (int) (Math.sin(Math.toRadians(angel)) * mSelectOffset);
            int offsetX = (int) (Math.cos(Math.toRadians(angel)) * mSelectOffset);
            mPieSelectRectF.left += offsetX;
            mPieSelectRectF.right += offsetX;
            mPieSelectRectF.top -= offsetY;
            mPieSelectRectF.bottom -= offsetY;
        }
        canvas.drawArc(mPieSelectRectF, holder.mStartAngel + mRotate, holder.mSweepAngel,
                true, mPiePaint);
    }

    private void drawText(Canvas canvas) {
        mTextPaint.setColor(extensionLineTextColor1);
        mLinePaint.setStrokeWidth(extensionLineWidth);
        mLinePaint.setColor(extensionLineColor);
        mCurrentTextRect.setEmpty();
        mPreTextRect.setEmpty();
        mFirstTextRect.setEmpty();
        rects.clear();
        for (int i = 0; i < pieDataHolders.size(); i++) {
            PieDataHolder holder = pieDataHolders.get(i);
            if (holder.mSweepAngel == 0) continue;
            BigDecimal mul = MyUtilsKt.mul(holder.mRatio + "", "100.0");
            BigDecimal t = mul;
            if (t.doubleValue() >= 100.0) {
                t = new BigDecimal(100);
            }
            double t1 = t.doubleValue();
            int accuracy = t1 == 100d ? 0 : 1;
            String s = MyUtilsKt.round(t, accuracy) + "%";

            String s1 = holder.mMarker;

            if (s == null || s1 == null) continue;
            float width = mTextPaint.measureText(s);

            float angle = (holder.mStartAngel + holder.mSweepAngel / 2 + mRotate) % 360;
            if (angle < 0) {
                angle += 360;
            }
            Path path = new Path();
            path.close();
            path.moveTo((float) (getWidth() / 2 + (mPieRadius + mRadiusDifference) * Math.cos(Math.toRadians(angle))),
                    (float) (getHeight() / 2 + (mPieRadius + mRadiusDifference) * Math.sin(Math.toRadians(angle))));

            path.lineTo((float) (getWidth() / 2 + (mMarkerLine1 + mPieRadius + mRadiusDifference) * Math.cos(Math.toRadians(angle))),
                    (float) (getHeight() / 2 + (mMarkerLine1 + mPieRadius + mRadiusDifference) * Math.sin(Math.toRadians(angle))));

            float x = 270 > angle && angle > 90 ? 0f : mTotalWidth;
            path.lineTo(x, (float) (getHeight() / 2 + (mMarkerLine1 + mPieRadius + mRadiusDifference) * Math.sin(Math.toRadians(angle))));

            if (270 > angle && angle > 90) {
                mCurrentTextRect.top = (int) (((getHeight() / 2 + (mMarkerLine1 + mPieRadius + mRadiusDifference) * Math.sin(Math.toRadians(angle))) - (mTextHeight * 2 + lineIntermediateSpacing + textSpacing) / 2));
                mCurrentTextRect.left = (int) (x - width);
                mCurrentTextRect.bottom = (int) (mCurrentTextRect.top + mTextHeight * 2 + lineIntermediateSpacing + textSpacing);
                mCurrentTextRect.right = (int) (mCurrentTextRect.left + width);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
            } else {
                mCurrentTextRect.top = (int) (((getHeight() / 2 + (mMarkerLine1 + mPieRadius + mRadiusDifference) * Math.sin(Math.toRadians(angle))) - (mTextHeight * 2 + lineIntermediateSpacing + textSpacing) / 2));
                mCurrentTextRect.left = (int) (x);
                mCurrentTextRect.bottom = (int) (mCurrentTextRect.top + mTextHeight * 2 + lineIntermediateSpacing + textSpacing);
                mCurrentTextRect.right = (int) (mCurrentTextRect.left + width);
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
            }
            if (i == 0) {
                mFirstTextRect.set(mCurrentTextRect);
            }

            if (i == pieDataHolders.size() - 1 && pieDataHolders.size() > 1) {
                // The last label must not overlap the previous one nor the first one
                if (mPreTextRect.isEmpty()
                        || !(isCollisionWithRect(mPreTextRect, mCurrentTextRect))
                        && !(isCollisionWithRect(mFirstTextRect, mCurrentTextRect))) {
                    mPreTextRect.set(mCurrentTextRect);
                    int startMeasure = 0, endMeasure = 0;
                    int endHeightMeasure;
                    endHeightMeasure = (int) Math.abs(mCurrentTextRect.top - (mTextHeight + lineIntermediateSpacing + textSpacing));
                    if (mTextPaint.getTextAlign() == Paint.Align.LEFT) {
                        startMeasure = 0;
                        endMeasure = Math.abs(mCurrentTextRect.left);
                    } else {
                        startMeasure = Math.abs(mCurrentTextRect.left) - (Math.abs(mCurrentTextRect.right) - Math.abs(mCurrentTextRect.left));
                        endMeasure = Math.abs(mCurrentTextRect.left);
                    }
                    rects.add(new Rect(startMeasure, endHeightMeasure, endMeasure, Math.abs(mCurrentTextRect.bottom)));
                    mLinePaint.setColor(holder.mIsSelect ? holder.mColor : extensionLineColor);
                    canvas.drawPath(path, mLinePaint);

                    mTextPaint.setColor(holder.mIsSelect ? holder.mColor : extensionLineTextColor2);
                    canvas.drawText(s1, x, (float) (getHeight() / 2 + (mMarkerLine1 + mPieRadius + mRadiusDifference) * Math.sin(Math.toRadians(angle))) - extensionLineWidth - lineIntermediateSpacing, mTextPaint);
                    mTextPaint.setColor(extensionLineTextColor1);
                    canvas.drawText(s, x, (float) (getHeight() / 2 + (mMarkerLine1 + mPieRadius + mRadiusDifference) * Math.sin(Math.toRadians(angle))) - extensionLineWidth - lineIntermediateSpacing - textSpacing - mTextHeight, mTextPaint);
                }
            } else {
                if (mPreTextRect.isEmpty()
                        || !(isCollisionWithRect(mPreTextRect, mCurrentTextRect))) {
                    mPreTextRect.set(mCurrentTextRect);
                    int startMeasure = 0, endMeasure = 0;
                    int endHeightMeasure;
                    endHeightMeasure = (int) Math.abs(mCurrentTextRect.top - (mTextHeight + lineIntermediateSpacing + textSpacing));
                    if (mTextPaint.getTextAlign() == Paint.Align.LEFT) {
                        startMeasure = 0;
                        endMeasure = Math.abs(mCurrentTextRect.left);
                    } else {
                        startMeasure = Math.abs(mCurrentTextRect.left) - (Math.abs(mCurrentTextRect.right) - Math.abs(mCurrentTextRect.left));
                        endMeasure = Math.abs(mCurrentTextRect.left);
                    }
                    rects.add(new Rect(startMeasure, endHeightMeasure, endMeasure, Math.abs(mCurrentTextRect.bottom)));
                    mLinePaint.setColor(holder.mIsSelect ? holder.mColor : extensionLineColor);
                    canvas.drawPath(path, mLinePaint);

                    mTextPaint.setColor(holder.mIsSelect ? holder.mColor : extensionLineTextColor2);
                    canvas.drawText(s1, x, (float) (getHeight() / 2 + (mMarkerLine1 + mPieRadius + mRadiusDifference) * Math.sin(Math.toRadians(angle))) - extensionLineWidth - lineIntermediateSpacing, mTextPaint);

                    mTextPaint.setColor(extensionLineTextColor1);
                    canvas.drawText(s, x, (float) (getHeight() / 2 + (mMarkerLine1 + mPieRadius + mRadiusDifference) * Math.sin(Math.toRadians(angle))) - extensionLineWidth - lineIntermediateSpacing - textSpacing - mTextHeight, mTextPaint);

                }
            }
        }
    }

    /**
     * Compares two rects by position and size using the 8-argument overload.
     */
    private boolean isCollisionWithRect(Rect rect1, Rect rect2) {
        return isCollisionWithRect(rect1.left,
                rect1.top,
                rect1.width(),
                rect1.height(),
                rect2.left,
                rect2.top,
                rect2.width(),
                rect2.height());
    }

    public void setPieData(List<PieDataHolder> temp) {
        // Empty or null input clears the chart and redraws the empty ring; the rotation is left
        // unchanged in this case.
        if (temp == null || temp.size() == 0) {
            pieDataHolders.clear();
            invalidate();
            return;
        }
        // New data always starts unrotated, with the first slice beginning at 12 o'clock.
        mRotate = startAngle;

        pieDataHolders.clear();
        // The list holds the caller's holder objects, and this method writes their ratio, angles,
        // position and selection into them.
        pieDataHolders.addAll(temp);
        float total = 0f;
        for (PieDataHolder holder : pieDataHolders) {
            total += holder.mValue;
        }
        float startAngel = 0f;
        for (int i = 0; i < pieDataHolders.size(); i++) {
            PieDataHolder holder = pieDataHolders.get(i);
            holder.mIsSelect = false;
            holder.mPosition = i;
            // Each ratio is value over the sum, e.g. values 98, 1, 1 give 0.98, 0.01, 0.01 and
            // sweeps 352.8, 3.6, 3.6 degrees.
            holder.mRatio = (float) (holder.mValue / total);
            holder.mStartAngel = startAngel / total * 360;
            startAngel += holder.mValue;
            if (i == pieDataHolders.size() - 1) {
                // The last slice takes whatever is left up to 360, so float rounding never leaves
                // a gap in the circle.
                holder.mSweepAngel = 360 - holder.mStartAngel;
            } else {
                holder.mSweepAngel = holder.mRatio * 360;
            }
        }
        // Give every slice at least one degree and lay them out backwards from 360
        float height = 0;
        for (int i = pieDataHolders.size() - 1; i >= 0; i--) {
            PieDataHolder holder = pieDataHolders.get(i);
            if (holder.mSweepAngel < 1) {
                holder.mSweepAngel = 1;
            }
            // The first slice always starts at 0 and absorbs the room the later slices took, so it
            // shrinks when they were raised to one degree.
            if (i == 0) {
                holder.mStartAngel = 0;
                holder.mSweepAngel = 360 - height;
            } else {
                height += holder.mSweepAngel;
                holder.mStartAngel = 360 - height;
            }
        }
        // Positions, angles and cleared selections are ready here, so the redraw and any later
        // touch use the new layout.
        invalidate();
    }

    public void setOnPieGraphListener(OnPieGraphListener listener) {
        this.mListener = listener;
    }

    public void setOnPieGraphTextListener(OnPieGraphTextListener listener) {
        this.mTextListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN with no data means the view receives no further events of
        // that gesture.
        if (pieDataHolders == null || pieDataHolders.size() <= 0) return false;
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Label hits are checked on every down event, before and independently of the pie hit
            // test, so a label tap outside the pie still reaches OnPieGraphTextListener.
            isClickOnTheTextRectangle(x, y);
        }
        // A down outside the pie radius clears every selection, reports no selection and declines
        // the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !inCircle(x, y)) {
            clearHolderSelect(-1);
            invalidate();
            if (mListener != null) {
                mListener.onNoPieSelect();
            }
            return false;
        }
        switch (event.getAction()) {
            // Records the start point for drag detection; returning true keeps the following MOVE
            // and UP events coming to this view.
            case MotionEvent.ACTION_DOWN:
                mPreX = event.getX();
                mPreY = event.getY();
                mDealMove = false;
                return true;
            case MotionEvent.ACTION_UP:
                // Only a gesture that never rotated counts as a tap.
                if (!mDealMove) {
                    if (inCircle(x, y)) {
                        int angle = action2Angle(x, y);
                        // The screen angle of the touch is mapped to a slice by comparing it with
                        // each slice's start plus mRotate; -1 means no slice matched.
                        int position = getHolderPositionByAngle(angle);
                        // Other slices are deselected first, so at most one stays selected and the
                        // tapped one keeps its state until toggled.
                        clearHolderSelect(position);
                        PieDataHolder holderByPosition = getHolderByPosition(position);
                        if (holderByPosition != null) {
                            // Tapping a selected slice deselects it, so a second tap on the same
                            // slice reports onNoPieSelect.
                            holderByPosition.mIsSelect = !holderByPosition.mIsSelect;
                        }
                    } else {
                        clearHolderSelect(-1);
                    }
                    if (mListener != null) {
                        // The listener gets the single selected holder, or onNoPieSelect when the
                        // tap cleared it.
                        PieDataHolder selectHolder = findSelectHolder();
                        if (selectHolder == null) {
                            mListener.onNoPieSelect();
                        } else {
                            mListener.onPieSelect(selectHolder);
                        }
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Leaving the pie during a drag ends the rotation and returns false for that
                // event.
                if (!inCircle(x, y)) {
                    mDealMove = false;
                    return false;
                }
                float dx = x - mPreX;
                float dy = y - mPreY;
                // Moves shorter than the touch slop from the last applied point are consumed
                // without rotating; mPreX and mPreY move only when rotation happens, so small
                // moves add up until they pass the slop.
                if (!mCanRotate || Math.sqrt(dx * dx + dy * dy) < mTouchSlop) return true;
                float before = action2Angle(mPreX, mPreY);
                if (!mDealMove) {
                    mDealMove = true;
                }
                // The pie turns by the change in touch angle around the center, e.g. a drag from
                // 30 to 45 degrees adds 15 to mRotate.
                mRotate += action2Angle(x, y) - before;
                mPreX = x;
                mPreY = y;
                invalidate();
                return true;
            default:
                break;
        }
        return true;
    }

    /**
     * 判断是否点击了扇形区旁的文本区域
     */
    private void isClickOnTheTextRectangle(float x, float y) {
        // Every label rect containing the point is reported by its index, so overlapping rects
        // would report more than one index.
        for (int i = 0; i < rects.size(); i++) {
            if (rects.get(i).contains((int) x, (int) y)) {
                LogUtils.e(TAG, "点击了==" + i);
                if (mTextListener != null) {
                    mTextListener.onPieTextSelect(i);
                }
            }
        }
    }

    /**
     * Returns the touch angle in whole degrees, 0 to 360, clockwise from the positive x-axis
     * around the view center, matching drawArc; each quadrant uses a ratio that yields 0 to 90
     * degrees, then adds its base offset.
     */
    private int action2Angle(float x, float y) {
        int angle = 0;
        // Below and right of center (screen y grows downward): dx = dy = 50 gives atan(1) = 45
        // degrees.
        if (x >= getMeasuredWidth() / 2 && y >= getMeasuredHeight() / 2) {
            //第一象限
            angle = (int) (Math.atan(((y - getMeasuredHeight() / 2) * 1f / (x - getMeasuredWidth() / 2))) * 180 / Math.PI);
        }
        if (x <= getMeasuredWidth() / 2 && y >= getMeasuredHeight() / 2) {
            //第二象限
            angle = (int) (Math.atan((getMeasuredWidth() / 2 - x) / (y - getMeasuredHeight() / 2)) * 180 / Math.PI + 90);
        }
        // Above and left of center: dx = dy = -50 gives 45 + 180 = 225 degrees.
        if (x <= getMeasuredWidth() / 2 && y <= getMeasuredHeight() / 2) {
            //第三象限
            angle = (int) (Math.atan((getMeasuredHeight() / 2 - y) / (getMeasuredWidth() / 2 - x)) * 180 / Math.PI + 180);
        }
        if (x >= getMeasuredWidth() / 2 && y <= getMeasuredHeight() / 2) {
            //第四象限
            angle = (int) (Math.atan((x - getMeasuredWidth() / 2) / (getMeasuredHeight() / 2 - y)) * 180 / Math.PI + 270);
        }
        return angle;
    }

    private int getHolderPositionByAngle(int angle) {
        if (pieDataHolders == null || pieDataHolders.size() <= 0) return -1;
        for (PieDataHolder holder : pieDataHolders) {
            // Slice start on screen, normalized to 0..360: with mRotate -90, a slice stored at 0
            // with sweep 90 covers screen angles 270 to 360.
            float checkAngel = (holder.mStartAngel + mRotate) % 360;
            if (checkAngel < 0) {
                checkAngel += 360;
            }
            // A slice crossing 0 is split in two ranges, e.g. start 330 and sweep 60 match angles
            // from 330 up and below 30.
            if (holder.mSweepAngel + checkAngel > 360) {
                if (angle >= checkAngel) {
                    return holder.mPosition;
                } else if (angle < checkAngel + holder.mSweepAngel - 360) {
                    return holder.mPosition;
                }
            } else {
                if (angle >= checkAngel && angle < checkAngel + holder.mSweepAngel) {
                    return holder.mPosition;
                }
            }
        }
        // No match, e.g. an angle falling in the rounding gap between slices, returns -1, which
        // getHolderByPosition turns into null.
        return -1;
    }

    private PieDataHolder getHolderByPosition(int position) {
        if (pieDataHolders == null || pieDataHolders.size() <= 0) return null;
        for (PieDataHolder holder : pieDataHolders) {
            if (holder.mPosition == position) {
                return holder;
            }
        }
        return null;
    }

    private PieDataHolder findSelectHolder() {
        if (pieDataHolders == null || pieDataHolders.size() <= 0) return null;
        for (PieDataHolder holder : pieDataHolders) {
            if (holder.mIsSelect) {
                return holder;
            }
        }
        return null;
    }

    /**
     * Clears every selection except the given position; -1 clears them all, since setPieData
     * assigns positions 0 to n-1.
     */
    private void clearHolderSelect(int position) {
        for (PieDataHolder holder : pieDataHolders) {
            if (position != holder.mPosition) {
                holder.mIsSelect = false;
            }
        }
    }

    private boolean inCircle(float x, float y) {
        double distance = Math.sqrt(Math.pow(x - getWidth() / 2, 2) + Math.pow(y - getHeight() / 2, 2));
        // Only the slice radius counts, so taps on the outer ring are outside while taps in the
        // hole count as inside the pie.
        return distance < mPieRadius;
    }

    /**
     * Two rects collide unless one lies wholly to one side of the other on either axis; edges that
     * only touch count as no collision, e.g. x = 0, w = 10 and x1 = 10 hits the second branch.
     */
    private boolean isCollisionWithRect(int x, int y, int w, int h, int x1, int y1, int w1, int h1) {
        if (x >= x1 && x >= x1 + w1) {
            return false;
        } else if (x <= x1 && x + w <= x1) {
            return false;
        } else if (y >= y1 && y >= y1 + h1) {
            return false;
        } else if (y <= y1 && y + h <= y1) {
            return false;
        }
        return true;
    }

    /**
     * One slice of the chart: value, color, marker text and categoryId come from the constructor,
     * while ratio, start and sweep angles, position and selection are written by setPieData and
     * touch handling; the angles exclude mRotate.
     */
    public static class PieDataHolder {
        private double mValue;
        private float mRatio;
        private int mColor;
        private String mMarker;
        private float mStartAngel;
        private float mSweepAngel;
        private boolean mIsSelect;
        private int mPosition;
        private String categoryId;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public double getmValue() {
            return mValue;
        }

        public float getmRatio() {
            return mRatio;
        }

        public int getmColor() {
            return mColor;
        }

        public String getmMarker() {
            return mMarker;
        }

        public float getmStartAngel() {
            return mStartAngel;
        }

        public float getmSweepAngel() {
            return mSweepAngel;
        }

        public boolean ismIsSelect() {
            return mIsSelect;
        }

        public int getmPosition() {
            return mPosition;
        }

        public PieDataHolder(double mValue, int mColor, String mMarker, String categoryId) {
            this.mValue = mValue;
            this.mColor = mColor;
            this.mMarker = mMarker;
            this.categoryId = categoryId;
        }
    }

    /**
     * Called after each tap inside the pie and each down outside it, with the selected holder or
     * none.
     */
    public interface OnPieGraphListener {

        void onPieSelect(PieDataHolder holder);

        void onNoPieSelect();
    }

    /**
     * Receives the index of a tapped label area in rects.
     */
    public interface OnPieGraphTextListener {

        void onPieTextSelect(int position);
    }

}
