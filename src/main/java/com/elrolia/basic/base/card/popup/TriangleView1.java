/*
 * Draws a filled triangle whose point faces up or down, as the arrow of a popup bubble. setColor
 * and setGravity store values in this class's own fields and request a redraw. onDraw rebuilds the
 * path from the current width and height on every pass, so size changes need no extra handling.
 */
package com.elrolia.basic.base.card.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;

import com.flyco.dialog.view.TriangleView;

public class TriangleView1 extends TriangleView {
    /**
     * mColor fills the triangle, and mColor2 colours the one-pixel stroke paint.
     */
    private int mColor,mColor2;
    private int mGravity;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private Path mPath2 = new Path();

    public TriangleView1(Context context) {
        super(context);
    }

    public TriangleView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setColor(int color, int color2) {
        mColor = color;
        mColor2 = color2;
        invalidate();
    }

    @Override
    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public int getGravity() {
        return mGravity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        mPaint.setColor(mColor);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setStrokeWidth(1.0f);
        mPaint2.setColor(mColor2);

        mPath.reset();
        mPath2.reset();

        // With w=20 and h=10, TOP gives the points (10,0), (0,10) and (20,10), so the triangle
        // points upward, and BOTTOM mirrors it. Any other gravity leaves the path empty, so
        // nothing is filled.
        if (mGravity == Gravity.TOP) {
            mPath.moveTo(w / 2, 0);
            mPath.lineTo(0, h);
            mPath.lineTo(w, h);
            mPath.close();
        } else if (mGravity == Gravity.BOTTOM) {
            mPath.moveTo(0, 0);
            mPath.lineTo(w, 0);
            mPath.lineTo(w / 2, h);
            mPath.close();
        }
        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(mPath2, mPaint2);
    }
}
