/*
 * Shows text in the WeChatSansStd-Regular typeface. Each of the three constructors passes that
 * font's asset path to FontCache.getTypeface and sets the result as the typeface, so views built
 * in code and views inflated from layouts get the same font.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.elrolia.basic.utils.FontCache;

public class WeChatSansStdRegularTextView extends AppCompatTextView {
    public WeChatSansStdRegularTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public WeChatSansStdRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);

    }

    public WeChatSansStdRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("fonts/WeChatSansStd-Regular.ttf", context);
        setTypeface(customFont);
    }
}
