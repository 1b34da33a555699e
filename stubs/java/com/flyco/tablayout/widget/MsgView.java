// Stand-in for FlycoTabLayout's MsgView: a badge TextView on a rounded background of its own colour and stroke.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    private int backgroundColor = Color.parseColor("#FD481F");
    private int strokeWidth;
    private boolean widthHeightEqual;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        updateBackground();
    }

    /** When set, the badge is measured as a square of its larger side. */
    public void setIsWidthHeightEqual(boolean isWidthHeightEqual) {
        widthHeightEqual = isWidthHeightEqual;
        requestLayout();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        updateBackground();
    }

    /** Stroke width in dp, drawn in the text colour. */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(1000);
        if (strokeWidth > 0) {
            // The stroke takes the text colour at this call; FlycoTabLayout's MsgView has a
            // separate stroke colour.
            drawable.setStroke((int) (strokeWidth * getResources().getDisplayMetrics().density), getCurrentTextColor());
        }
        setBackground(drawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthHeightEqual) {
            int side = Math.max(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(side, side);
        }
    }
}
