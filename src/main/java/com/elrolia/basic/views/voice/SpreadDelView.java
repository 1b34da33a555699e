package com.elrolia.basic.views.voice;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Red spreading rings, shown while a finger is over the "cancel recording" spot.
 */
public class SpreadDelView extends SpreadView {

    public SpreadDelView(Context context) {
        super(context);
    }

    public SpreadDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpreadDelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * SpreadView reads this in its constructor and on every draw, where each ring's alpha replaces
     * this alpha, so only the red, green and blue parts count.
     */
    @Override
    protected int getSpreadColor() {
        return 0xFFFF4444;
    }
}
