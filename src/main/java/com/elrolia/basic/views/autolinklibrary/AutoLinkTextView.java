/*
 * Each time text is set, e-mail addresses, web addresses and phone numbers in it are found and
 * wrapped in clickable spans that pass their kind and matched text to the listener. setText builds
 * a SpannableString and a per-character taken array, then runs addLinks once per pattern: e-mail
 * first, URL second, phone last. A character claimed by an earlier kind is never linked again. The
 * view also reports to SelectableTextHelper whether a selection range is open.
 */
package com.elrolia.basic.views.autolinklibrary;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import com.elrolia.basic.views.texts.select.SelectableTextHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view that finds web addresses, e-mail addresses and phone numbers in its text, shows them
 * as links and reports a tap on one (with its kind) to the AutoLinkOnClickListener.
 */
public class AutoLinkTextView extends AppCompatTextView {

    private static final int LINK_COLOR = 0xFF0A7FFF;
    /**
     * Matches either of two forms. The first is an 11-digit number starting with 1 and a digit
     * 3-9, optionally after a 2-4 digit prefix with an optional plus and an optional dash or
     * space. The second is 0, two or three digits, an optional dash and seven or eight digits. For
     * example, 13812345678 and 010-12345678 both match.
     */
    private static final Pattern PHONE = Pattern.compile("(\\+?\\d{2,4}[- ]?)?1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}");

    private AutoLinkOnClickListener autoLinkOnClickListener;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener autoLinkOnClickListener) {
        this.autoLinkOnClickListener = autoLinkOnClickListener;
        // Runs link detection again on the current text; the spans read the listener field only at
        // click time.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text skips span building and leaves the movement method as it was.
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        boolean[] taken = new boolean[text.length()];
        addLinks(spannable, taken, Patterns.EMAIL_ADDRESS, AutoLinkMode.MODE_EMAIL);
        addLinks(spannable, taken, Patterns.WEB_URL, AutoLinkMode.MODE_URL);
        addLinks(spannable, taken, PHONE, AutoLinkMode.MODE_PHONE);
        super.setText(spannable, BufferType.SPANNABLE);
        // Without LinkMovementMethod the ClickableSpans get no taps; highlight colour 0 removes
        // the tap highlight.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    private void addLinks(SpannableString spannable, boolean[] taken, Pattern pattern, final AutoLinkMode mode) {
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            boolean free = true;
            for (int i = start; i < end; i++) {
                if (taken[i]) {
                    free = false;
                    break;
                }
            }
            if (!free) {
                continue;
            }
            for (int i = start; i < end; i++) {
                taken[i] = true;
            }
            final String link = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (autoLinkOnClickListener != null) {
                        autoLinkOnClickListener.onAutoLinkTextClick(mode, link);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        SelectableTextHelper.setShow(selStart != selEnd);
    }
}
