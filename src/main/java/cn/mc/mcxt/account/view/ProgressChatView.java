/*
 * A horizontal bar drawn as a rounded track with a rounded fill whose width is a fraction of the
 * view's width. setProgress stores that fraction, and setOver zeroes it and recolors the track;
 * both request a redraw. onDraw paints the track first and the fill over it.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.utils.ScreenUtils;

public class ProgressChatView extends View {

    private Paint progressPaint;
    private Paint normalPaint;

    private int progressColor;
    private int normalColor;
    private int overlColor;
    private float progress;
    private RectF rectNormal;
    private RectF rectProgress;

    private int radius;

    public ProgressChatView(Context context) {
        this(context, null);
    }

    public ProgressChatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Styleable indices 0, 1 and 2 give the track, over-limit and fill colors, each
            // falling back to a resource color; without attributes all three stay 0, which is
            // fully transparent.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountProgressChatView);
            progressColor = typedArray.getColor(2, getResources().getColor(R.color.color_39b54a));
            normalColor = typedArray.getColor(0, getResources().getColor(R.color.color_e0e0e0));
            overlColor = typedArray.getColor(1, getResources().getColor(R.color.account3_color_eb5c5c));
            typedArray.recycle();
        }
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.FILL);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(normalColor);
        normalPaint.setStrokeCap(Paint.Cap.ROUND);
        normalPaint.setStyle(Paint.Style.FILL);

        // A 1dp corner radius, shared by the track and the fill.
        radius = ScreenUtils.dp2px(context,1);
        normalPaint.setStrokeWidth(radius*2);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track rectangle is reset to the full measured size on every draw, so narrowing it
        // while drawing the fill does not carry over to the next frame.
        if (rectNormal == null) {
            rectNormal = new RectF();
        }
        rectNormal.left = 0;
        rectNormal.top = 0;
        rectNormal.right = getMeasuredWidth();
        rectNormal.bottom = getMeasuredHeight();

        drawNormalProgress(canvas);
        drawProgressProgress(canvas);

    }

    public void setProgress(float progress,float max) {
        // Stored as a ratio, e.g. 30 of 120 gives 0.25 and a fill a quarter of the width. The
        // track returns to its normal color in case setOver changed it, and postInvalidate lets
        // this be called off the UI thread.
        this.progress = progress/max;
        normalPaint.setColor(normalColor);
        postInvalidate();
    }

    public void setOver(){
        // Empties the fill and paints the whole track in the over-limit color.
        progress = 0;
        normalPaint.setColor(overlColor);
        postInvalidate();
    }

    private void drawProgressProgress(Canvas canvas) {
        if (rectProgress == null) {
            rectProgress = new RectF();
        }
        rectProgress.left = 0;
        rectProgress.top = 0;
        // The shared rectangle is narrowed to the width times the stored ratio and drawn with the
        // fill paint over the track already on the canvas.
        rectNormal.right = getMeasuredWidth()*progress;
        rectProgress.bottom = getMeasuredHeight();
        canvas.drawRoundRect(rectNormal,radius,radius,progressPaint);
    }

    private void drawNormalProgress(Canvas canvas) {
        canvas.drawRoundRect(rectNormal,radius,radius,normalPaint);
    }
}
