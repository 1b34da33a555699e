/*
 * Strips spaces from each edit and trims what is left so the field never holds more than max
 * characters.
 */
package com.elrolia.basic.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a field to max characters, spaces not typed (they are dropped).
 */
public class SpaceLengthInputFilter implements InputFilter {
    private final int max;

    public SpaceLengthInputFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder text = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c != ' ') {
                text.append(c);
            }
        }
        // The room left once the replaced range is gone: with max 10, 8 characters in the field
        // and 2 of them selected, keep = 10 - (8 - 2) = 4.
        int keep = max - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= text.length()) {
            // Returning null makes the framework accept the source as typed, which happens only
            // when no space was dropped.
            return text.length() == end - start ? null : text;
        }
        int cut = keep;
        // Stops the cut from ending on half of a surrogate pair, so an emoji that doesn't fit is
        // dropped whole rather than split.
        if (Character.isHighSurrogate(text.charAt(cut - 1))) {
            cut--;
        }
        return text.subSequence(0, cut);
    }
}
