/*
 * Input filter that removes emoji-like chars from each edit of a text field.
 */
package com.elrolia.basic.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps emoji (surrogate pairs and the symbol blocks) out of a text field.
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null while every char is kept, and returning null tells the framework to accept
        // the source unchanged. At the first removed char the builder starts with the prefix kept
        // so far: for "ab😀c" it starts as "ab" at index 2, both surrogates are dropped, and the
        // result is "abc".
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isEmojiChar(c)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }

    private static boolean isEmojiChar(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0x200D || c == 0xFE0F;
    }
}
