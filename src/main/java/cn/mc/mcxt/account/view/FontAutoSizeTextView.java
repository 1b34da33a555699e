/*
 * A number text view that can report whether its current text is wider than the space between its
 * left and right padding.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elrolia.basic.views.DinMediumNumberTextView;

public class FontAutoSizeTextView extends DinMediumNumberTextView {
    public FontAutoSizeTextView(Context context) {
        super(context);
    }

    public FontAutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontAutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getAvailableWidth(){
        return getWidth()-getPaddingLeft()-getPaddingRight();
    }

    /**
     * Compares the text's width under the current paint with the view width minus horizontal
     * padding; before layout the width is 0, so any non-empty text counts as overflowing.
     */
    public boolean isOverFlowed(){
        return getPaint().measureText(getText().toString()) > getAvailableWidth();
    }
}
