/*
 * Draws a day label that, while selected, paints a filled circle behind its centered text and
 * switches to the selected text color. setSelected keeps the text color and the circle in step.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * One day toggle of a week row (WeekDayLayout): its text on a filled circle while selected,
 * plain text otherwise. The tag holds the day's value.
 */
public class DayView extends AppCompatTextView {

    private static final int COLOR_SELECTED_BG = 0xFFFF8000;
    private static final int COLOR_SELECTED_TEXT = 0xFFFFFFFF;
    private static final int COLOR_TEXT = 0xFF333333;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DayView(Context context) {
        this(context, null);
    }

    public DayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        circlePaint.setColor(COLOR_SELECTED_BG);
        setTextColor(COLOR_TEXT);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The text color follows the selection so the text stays readable on the circle, and
        // invalidate makes onDraw add or drop the circle.
        setTextColor(selected ? COLOR_SELECTED_TEXT : COLOR_TEXT);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isSelected()) {
            // The radius is half the shorter side, so the circle fits: a 40 x 30 view gets radius
            // 15, centered at (20, 15).
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        }
        // The base text is drawn after the circle so it lands on top of it.
        super.onDraw(canvas);
    }
}
