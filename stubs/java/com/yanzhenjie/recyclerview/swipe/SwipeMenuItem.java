// Stand-in for SwipeRecyclerView's SwipeMenuItem: one button of a swipe menu (text, colours, size in px, margins).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;

public class SwipeMenuItem {

    private final Context context;
    String text;
    int textColor = Color.BLACK;
    int backgroundColor = Color.LTGRAY;
    int width;
    int height;
    int leftMargin;
    int topMargin;
    int bottomMargin;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColorResource(int colorRes) {
        textColor = context.getResources().getColor(colorRes);
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    /** 0 or less fills the row's height. */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setLeftMargin(int margin) {
        leftMargin = margin;
        return this;
    }

    public SwipeMenuItem setTopMargin(int margin) {
        topMargin = margin;
        return this;
    }

    public SwipeMenuItem setBottomMargin(int margin) {
        bottomMargin = margin;
        return this;
    }
}
