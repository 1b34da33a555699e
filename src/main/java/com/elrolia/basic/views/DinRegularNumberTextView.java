package com.elrolia.basic.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.elrolia.basic.utils.FontCache;

/**
 * Text view for numbers, drawn in the DINPro-Regular font loaded from assets; every constructor
 * applies the font so XML and code creation look the same.
 */
public class DinRegularNumberTextView extends AppCompatTextView {

    /**
     * All three constructors apply the font; any added constructor must too.
     */
    public DinRegularNumberTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public DinRegularNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public DinRegularNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // Runs after super, so this typeface replaces one set by XML attributes or style.
        Typeface customFont = FontCache.getTypeface("fonts/DINPro-Regular.otf", context);
        setTypeface(customFont);
    }
}
