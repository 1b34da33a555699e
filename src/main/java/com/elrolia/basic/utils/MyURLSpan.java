/*
 * Link span that opens its URL in the in-app web page while keeping the text colour and removing
 * the underline.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elrolia.basic.base.BaseWebActivity;

public class MyURLSpan extends ClickableSpan {

    private Context context;
    private String mUrl;

    public MyURLSpan(Context context, String url) {
        mUrl = url;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        /*
         * 控件带有tag时只清除tag，不打开链接
         */
        if (widget.getTag() != null) {
            // A tag swallows exactly one click: clearing it means the next click opens the link.
            widget.setTag(null);
        } else {
            BaseWebActivity.start(context, mUrl, "");
        }

    }

    /**
     * 保留原字体颜色，去掉下划线
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.getColor());
        ds.setUnderlineText(false);

    }
}
