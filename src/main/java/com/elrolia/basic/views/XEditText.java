package com.elrolia.basic.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's edit text for forms: a ClearEditText, so the field can be emptied with one tap.
 */
public class XEditText extends ClearEditText {

    /**
     * All behaviour comes from ClearEditText; the constructors only pass through.
     */
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
