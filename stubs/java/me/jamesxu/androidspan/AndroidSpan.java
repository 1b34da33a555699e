// Stand-in for the AndroidSpan helper: appends text pieces with spans to a SpannableStringBuilder.
package me.jamesxu.androidspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class AndroidSpan {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /** Appends the text in the given colour; returns this so pieces can be chained. */
    public AndroidSpan drawForegroundColor(String text, int color) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder getSpanText() {
        return builder;
    }
}
