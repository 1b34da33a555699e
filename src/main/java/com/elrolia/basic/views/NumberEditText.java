/*
 * Limits the field to the ten ASCII digits. The number input type asks for a numeric keyboard, and
 * the digits-only key listener refuses every other character, including minus signs and decimal
 * points.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

/**
 * Edit text that takes whole numbers only (e.g. a count of days).
 */
public class NumberEditText extends AppCompatEditText {

    public NumberEditText(Context context) {
        this(context, null);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        // Uses the platform edit text attribute as the default style, so a field given no style
        // still looks like an ordinary edit text.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }
}
