/*
 * A clickable text span drawn in the surrounding text's colour without an underline; clicking it
 * does nothing.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class SelectSpan extends ClickableSpan {
    private String url;
    private Context context;

    public SelectSpan(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Setting the paint to its own colour keeps the current text colour instead of a link
        // colour.
        paint.setColor(paint.getColor());
        paint.setUnderlineText(false); // 去掉下划线
    }

    @Override
    public void onClick(View widget) {
    }
}
