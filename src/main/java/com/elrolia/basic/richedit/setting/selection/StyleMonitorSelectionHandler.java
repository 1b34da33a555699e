/*
 * Each time the selection moves, works out which RichSetting styles it carries and passes that set
 * to the OnStyleChangeListener. Bold, strike and underline count only when a single span covers
 * the whole checked range. Bullets count whenever a bullet span touches the selection.
 */
package com.elrolia.basic.richedit.setting.selection;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;

import com.elrolia.basic.richedit.listener.OnStyleChangeListener;
import com.elrolia.basic.richedit.setting.RichSetting;
import com.elrolia.basic.richedit.span.BulletNumSpan;
import com.elrolia.basic.richedit.span.BulletSpan;

import java.util.HashSet;
import java.util.Set;

/**
 * Works out which styles the selection carries (RichSetting style ids) and reports them, so the
 * style buttons can show their state.
 */
public class StyleMonitorSelectionHandler implements OnSelectionChangeListener {

    private final OnStyleChangeListener mListener;

    public StyleMonitorSelectionHandler(OnStyleChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onSelectionChange(EditText editText, int selStart, int selEnd) {
        Editable editable = editText.getText();
        if (editable == null || mListener == null || selStart < 0) {
            return;
        }
        Set<Integer> styles = new HashSet<>();
        // with a bare cursor the style of the character before it counts
        int start = selStart == selEnd && selStart > 0 ? selStart - 1 : selStart;
        int end = selEnd;

        for (StyleSpan span : editable.getSpans(start, end, StyleSpan.class)) {
            // Only plain BOLD counts; a span with the BOLD_ITALIC style does not.
            if (span.getStyle() == Typeface.BOLD && covers(editable, span, start, end)) {
                styles.add(RichSetting.STYLE_BOLD);
            }
        }
        for (StrikethroughSpan span : editable.getSpans(start, end, StrikethroughSpan.class)) {
            if (covers(editable, span, start, end)) {
                styles.add(RichSetting.STYLE_STRIKE);
            }
        }
        for (UnderlineSpan span : editable.getSpans(start, end, UnderlineSpan.class)) {
            if (covers(editable, span, start, end)) {
                styles.add(RichSetting.STYLE_UNDERLINE);
            }
        }
        // Bullets use the unadjusted selection and need no covering.
        for (BulletSpan span : editable.getSpans(selStart, selEnd, BulletSpan.class)) {
            styles.add(span instanceof BulletNumSpan ? RichSetting.STYLE_NUM_BULLET : RichSetting.STYLE_BULLET);
        }
        // An empty set is reported as well, so the listener also learns when no style applies.
        mListener.onStyleChange(styles);
    }

    /**
     * The span must start at or before start and end at or after end: a span 0..5 covers 2..4 but
     * not 2..8.
     */
    private static boolean covers(Editable editable, Object span, int start, int end) {
        return editable.getSpanStart(span) <= start && editable.getSpanEnd(span) >= end;
    }
}
