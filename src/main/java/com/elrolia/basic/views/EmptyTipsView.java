/*
 * Builds, in code, a vertical centered stack of an image above a gray line of text. setEmptyInfo
 * fills both views, and showEmpty switches the whole notice between visible and gone.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "Nothing here" notice of a list: a picture with a line of text under it.
 */
public class EmptyTipsView extends LinearLayout {

    private final ImageView emptyIv;
    private final TextView emptyTv;

    public EmptyTipsView(Context context) {
        this(context, null);
    }

    public EmptyTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        emptyIv = new ImageView(context);
        emptyTv = new TextView(context);
        emptyTv.setTextColor(0xFF999999);
        emptyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyTv.setGravity(Gravity.CENTER);
        // 12dp is turned into pixels for the screen density and truncated to an int (24px at
        // density 2). It is used only as the gap above the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        emptyTv.setPadding(0, padding, 0, 0);
        addView(emptyIv);
        addView(emptyTv);
    }

    /**
     * The picture and the text (resource ids) of the notice.
     */
    public void setEmptyInfo(int imageRes, int textRes) {
        // Both ids are passed straight to the views with no check.
        emptyIv.setImageResource(imageRes);
        emptyTv.setText(textRes);
    }

    public void showEmpty() {
        // Same as showEmpty(true).
        showEmpty(true);
    }

    public void showEmpty(boolean show) {
        // GONE rather than INVISIBLE, so a hidden notice takes no room in its parent.
        setVisibility(show ? VISIBLE : GONE);
    }
}
