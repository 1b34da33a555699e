/*
 * Styles itself in the constructor as a small rounded label with white 10sp text. The count is set
 * through setTextNum.
 */
package com.elrolia.basic.views.texts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * Red badge with an unread count: hidden at 0, "99+" above 99.
 */
public class PointTextView extends AppCompatTextView {

    public PointTextView(Context context) {
        this(context, null);
    }

    public PointTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // 4dp in pixels. The corner radius and the minimum width and height are all four times
        // this (16dp), so a one-digit count shows as a circle and longer text stretches it into a
        // pill.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFF3B30);
        background.setCornerRadius(padding * 4);
        setBackground(background);
        setMinWidth(padding * 4);
        setMinHeight(padding * 4);
    }

    public void setTextNum(int num) {
        // Zero and negative counts hide the view with GONE, freeing its space; 5 shows "5" and 150
        // shows "99+".
        if (num <= 0) {
            setText("");
            setVisibility(GONE);
        } else {
            setText(num > 99 ? "99+" : String.valueOf(num));
            setVisibility(VISIBLE);
        }
    }
}
