/*
 * Swaps emoji code points in a Spannable for image spans. It first removes every EmojiconSpan from
 * the whole text, then walks the requested range one code point at a time. Each code point is
 * looked up in a static table of code points to resources, and an EmojiconSpan is placed over the
 * matching characters.
 */
package com.elrolia.basic.views.emoji;

import android.content.Context;
import android.text.Spannable;
import android.util.SparseIntArray;

public class EmojiconHandler {

    /**
     * Code points with no entry return 0, which the loop takes to mean no icon.
     */
    private static final SparseIntArray sEmojisMap = new SparseIntArray(1029);

    private EmojiconHandler() {
    }

    /**
     * 设置表情图标
     *
     * @param useSystemDefault 使用系统表情（color emoji） true 不用Emojicon
     */
    public static void addEmojis(Context context, Spannable text, int emojiconSize, int emojiAlignment, int textSize, boolean useSystemDefault) {
        addEmojis(context, text, emojiconSize, emojiAlignment, textSize, 0, -1, useSystemDefault);
    }

    public static void addEmojis(Context context, Spannable text, int emojiconSize, int emojiAlignment, int textSize, int index, int length, boolean useSystemDefault) {
        if (useSystemDefault || text == null) {
            return;
        }

        int textLengthToProcessMax = text.length();

        // This turns length into an end index. With text length 10, index 3 and length 4, the end
        // is 7; a negative or oversized length runs to the end of the text.
        if (length < 0 || length >= textLengthToProcessMax - index) {
            length = textLengthToProcessMax;
        } else {
            length += index;
        }

        // remove spans throughout all text
        EmojiconSpan[] oldSpans = text.getSpans(0, textLengthToProcessMax, EmojiconSpan.class);
        for (int i = 0; i < oldSpans.length; i++) {
            text.removeSpan(oldSpans[i]);
        }

        int skip;
        for (int i = index; i < length; i += skip) {

            int unicode = Character.codePointAt(text, i);

            // A surrogate pair counts as one code point with skip 2, so the span covers both chars
            // and the loop never starts inside a pair.
            skip = Character.charCount(unicode);

            int resource = 0;
            // Code points up to 0xff, the Latin-1 range, are never looked up.
            if (unicode > 0xff) {
                resource = sEmojisMap.get(unicode);
            }

            if (resource > 0) {
                text.setSpan(new EmojiconSpan(context, resource, emojiconSize, emojiAlignment, textSize), i, i + skip, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

}
