/*
 * Draws a ring-shaped budget gauge: a track circle in normalColor, a progressColor arc sweeping
 * clockwise from twelve o'clock in proportion to spending, a small title above the center and a
 * larger progress string below it. initView reads colors, the title and a percent-or-ratio display
 * flag from XML attributes. onMeasure then derives the ring bounds and centered text positions
 * from the measured size. Each setProgress overload rewrites the text and sweep angle, re-centers
 * the text once a width is known, and invalidates so onDraw repaints from animationAngle.
 */
package cn.mc.mcxt.account.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.utils.FontCache;
import com.elrolia.basic.utils.ScreenUtils;

import java.math.BigDecimal;

public class AccountBudgetCircleProgressView extends View {

    private int progressColor;
    private int normalColor;
    /**
     * Color of the large progress text; the four-argument setProgress replaces it with a
     * caller-supplied color.
     */
    private int surplusBudgetColor = getResources().getColor(R.color.color_222222);

    private int width;
    private int height;

    private Paint progressPaint;
    private Paint normalPaint;
    private Paint titlePaint;
    private Paint progressTextPaint;
    private Context context;

    /**
     * Stroke width of both arcs, also used as the inset of ovalPath, so half a stroke of margin
     * stays inside the view edges.
     */
    private int barWidth;

    private RectF ovalPath;

    /**
     * 预算
     */
    private String title;

    /**
     * 进度或者预算剩余以及预算
     */
    private String drawProgress;

    private int progress;

    /**
     * Android measures 0 degrees at three o'clock and sweeps clockwise, so -90 starts both arcs at
     * the top.
     */
    private float startAngle;

    /**
     * Target sweep in degrees, clamped by every setter to at most 360.
     */
    private float progressAngle;

    private float textTitleStartX;

    private float textProgressStartX;

    /**
     * Baseline for the title; the progress text baseline sits titleFontHeight plus textPadding
     * below it.
     */
    private float textStartY;
    /**
     * 预算标题的高度
     */
    private float titleFontHeight;

    private float progressFontHeight;

    /**
     * 预算与 预算进度之间的高度
     */
    private int textPadding;

    private boolean isPercentMode;

    public AccountBudgetCircleProgressView(Context context) {
        this(context, null);
    }


    public AccountBudgetCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AccountBudgetCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = getMeasuredWidth();

        // Each edge is inset by barWidth so the centered stroke is not clipped by the view bounds.
        ovalPath = new RectF(barWidth, barWidth, width - barWidth, height - barWidth);

        // Example: height 300, titleFontHeight 40, barWidth 30 gives (300 - 40 + 30) / 2 = 145.
        textStartY = (height - titleFontHeight + barWidth) / 2;

        textTitleStartX = (width - ScreenUtils.getFontWidth(titlePaint, title)) / 2;
        // Horizontal positions center each string by subtracting its measured width from the view
        // width and halving.
        if (!TextUtils.isEmpty(drawProgress)) {
            textProgressStartX = (width - ScreenUtils.getFontWidth(progressTextPaint, drawProgress)) / 2;
        }
    }

    private void initView(Context context, AttributeSet attrs) {

        if (null != attrs) {

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountCircleProgressView);

            // Attributes are read by position in the AccountCircleProgressView styleable, with
            // resource colors as defaults when absent.
            progressColor = typedArray.getColor(1, getResources().getColor(R.color.color_39b54a));

            normalColor = typedArray.getColor(3, getResources().getColor(R.color.color_e0e0e0));

            title = typedArray.getString(2);

            isPercentMode = typedArray.getBoolean(0, false);

            typedArray.recycle();

        }

        // A missing title attribute becomes an empty string so measuring and drawing it never
        // receive null.
        if (title == null) {
            title = "";
        }

        // Placeholder text shown until a setProgress call supplies real values.
        if (isPercentMode) {
            drawProgress = "0%";
        } else {
            drawProgress = "0/0";
        }
        startAngle = -90;
        progressAngle = 0;

        barWidth = ScreenUtils.dp2px(context, 10);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(normalColor);
        normalPaint.setStrokeWidth(barWidth);
        normalPaint.setStyle(Paint.Style.STROKE);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(context.getResources().getColor(R.color.color_999999));
        titlePaint.setTextSize(ScreenUtils.sp2px(context, 12));

        progressTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressTextPaint.setColor(surplusBudgetColor);
        progressTextPaint.setTextSize(ScreenUtils.sp2px(context, 24));
        Typeface typeface = FontCache.getTypeface("fonts/DINPro-Regular.otf", context);
        progressTextPaint.setTypeface(typeface);
        progressTextPaint.setFakeBoldText(true);

        titleFontHeight = ScreenUtils.getFontHeight(titlePaint);

        progressFontHeight = ScreenUtils.getFontHeight(progressTextPaint);

        textPadding = ScreenUtils.dp2px(context, 8);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawNormalCircle(canvas);
        drawProgressCircle(canvas);
        drawTitle(canvas);
        drawProgress(canvas);
    }

    public void setProgress(float beUsed, float budget) {
        // A zero budget would divide by zero, so that case falls back to treating beUsed as a
        // plain percentage. An overspent budget shows its real ratio, with the arc capped at a full ring.
        if (budget == 0) {
            setProgress(beUsed);
            return;
        }
        // Example: beUsed 1, budget 3 gives 33.33, rounded half-up to 33, so percent mode shows
        // "33%"; 150 of 100 shows "150%".
        float radio = beUsed / budget;
        BigDecimal temp = new BigDecimal(100 * radio);
        temp = temp.setScale(0, BigDecimal.ROUND_HALF_UP);

        if (isPercentMode) {
            drawProgress = temp.intValue() + "%";
        } else {
            // Both values are truncated toward zero, so 12.9 of 100 shows "12/100".
            drawProgress = (int) beUsed + "/" + (int) budget;
        }
        progressAngle = radio * 360;

        if (progressAngle > 360) {
            progressAngle = 360;
        }

        // Before the first measure width is 0; onMeasure computes the position then, so it is
        // skipped here.
        if (width > 0) {
            textProgressStartX = (width - ScreenUtils.getFontWidth(progressTextPaint, drawProgress)) / 2;
        }

        // The drawn angle jumps straight to the target, so the arc appears without animation.
        animationAngle = progressAngle;

        invalidate();
    }

    public void setProgress(float beUsed, float budget, String surplusText, int surplusTextColor) {
        if (budget == 0) {
            setProgress(beUsed);
            return;
        }
        // The caller's text and color replace the generated label; only the arc is derived from
        // beUsed and budget.
        drawProgress = surplusText;

        surplusBudgetColor = surplusTextColor;
        progressTextPaint.setColor(surplusBudgetColor);

        // Example: 30 of 120 sweeps 90 degrees; overspending such as 240 of 120 gives 720, clamped
        // to a full ring.
        progressAngle = beUsed / budget * 360;
        if (progressAngle > 360) {
            progressAngle = 360;
        }

        if (width > 0) {
            textProgressStartX = (width - ScreenUtils.getFontWidth(progressTextPaint, drawProgress)) / 2;
        }

        animationAngle = progressAngle;

        invalidate();
    }


    /**
     * Treats the value as a percentage: 45 shows "45%" in percent mode or "45" otherwise, and
     * sweeps 162 degrees.
     */
    public void setProgress(float progress) {
        if (isPercentMode) {
            drawProgress = (int) progress + "%";
        } else {
            drawProgress = String.valueOf((int) progress);
        }
        progressAngle = progress / 100 * 360;

        if (progressAngle > 360) {
            progressAngle = 360;
        }

        if (width > 0) {
            textProgressStartX = (width - ScreenUtils.getFontWidth(progressTextPaint, drawProgress)) / 2;
        }

        animationAngle = progressAngle;

        invalidate();
    }

    /**
     * Shows arbitrary text with an empty ring, since the sweep is reset to 0.
     */
    public void setProgress(String progress) {
        drawProgress = progress;
        progressAngle = 0;

        if (width > 0) {
            textProgressStartX = (width - ScreenUtils.getFontWidth(progressTextPaint, drawProgress)) / 2;
        }

        animationAngle = progressAngle;

        invalidate();

    }

    private void drawProgress(Canvas canvas) {
        // The progress line sits one title height plus textPadding below the title baseline.
        canvas.drawText(drawProgress, textProgressStartX, textStartY + titleFontHeight + textPadding, progressTextPaint);
    }

    private void drawTitle(Canvas canvas) {
        // The title is lifted 15 pixels above textStartY.
        canvas.drawText(title, textTitleStartX, textStartY - 15, titlePaint);
    }

    /**
     * Sweep actually drawn by both arcs; the setters copy progressAngle into it.
     */
    private float animationAngle;

    private void drawNormalCircle(Canvas canvas) {
        // The track covers only the part the progress arc does not: with 90 degrees drawn it
        // starts at 0 and sweeps 270.
        canvas.drawArc(ovalPath, startAngle + animationAngle, 360 - animationAngle, false, normalPaint);
    }

    private void drawProgressCircle(Canvas canvas) {
        canvas.drawArc(ovalPath, startAngle, animationAngle, false, progressPaint);
    }

    private void setAnimationAngle(float angle) {
        if (animationAngle != angle) {
            animationAngle = angle;
            invalidate();
        }
    }
    public void setTitle(String title) {
        this.title = title;
        // Uses the current width, so before measuring this value is provisional until onMeasure
        // recomputes it.
        textTitleStartX = (width - ScreenUtils.getFontWidth(titlePaint, title)) / 2;
        invalidate();
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the view's resources.
     */
    public void setProgressColor(@ColorRes int color) {
        progressColor = getResources().getColor(color);
        progressPaint.setColor(progressColor);
        invalidate();
    }

    public void setNormalColor(@ColorRes int color) {
        normalColor = getResources().getColor(color);
        normalPaint.setColor(normalColor);
        invalidate();
    }

    private void startAnim() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, progressAngle);
        valueAnimator.setDuration(1800);
        valueAnimator.setRepeatCount(-1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float angle = (float) animation.getAnimatedValue();
                setAnimationAngle(angle);
            }
        });
        valueAnimator.start();
    }

}
