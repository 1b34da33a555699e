/*
 * Works out which formatting applies at an EditText selection and returns it as a set of integer
 * codes. It first scans the spans that overlap the selection for bold, underline, strikethrough
 * and list spans. If none of them is a list span, it falls back to the line holding the cursor,
 * found through CursorUtils, and checks that line for a BulletSpan. Each call returns a new set,
 * which is empty when the editor or its text is null.
 */
package com.elrolia.basic.richedit.util;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.ParcelableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;

import com.elrolia.basic.richedit.span.BulletNumSpan;
import com.elrolia.basic.richedit.span.BulletSpan;

import java.util.HashSet;
import java.util.Set;

public class StyleUtils {

    // 样式编号：0 加粗，1 删除线，2 下划线，3 无序列表，4 有序列表
    public static Set<Integer> getStyles(EditText editText, int selectStart, int selectEnd) {
        Set<Integer> integers = new HashSet<>();
        if (editText == null || editText.getText() == null) {
            return integers;
        }

        Editable editable = editText.getText();
        ParcelableSpan[] spans = editable.getSpans(selectStart, selectEnd, ParcelableSpan.class);
        //已找到列表样式时，就不去查找光标所在行的段落样式

        boolean shouldGetProgress = true;

        for (ParcelableSpan span : spans) {
            int start = editable.getSpanStart(span);
            // A span counts only if it starts before the selection, or exactly at its start when
            // the selection is not empty. For example, with a caret at 5 a span starting at 5 is
            // ignored, while for a selection of 5–8 it counts.
            if (start < selectStart || (selectStart != selectEnd && start == selectStart)) {
                if (span instanceof StyleSpan) {
                    //判断是否是加粗样式
                    StyleSpan styleSpan = (StyleSpan) span;
                    // Italic and normal StyleSpans are not reported; only bold adds a code.
                    if (styleSpan.getStyle() == Typeface.BOLD) {
                        integers.add(0);
                    }
                } else if (span instanceof UnderlineSpan) {
                    //下划线
                    integers.add(2);
                } else if (span instanceof StrikethroughSpan) {
                    //删除线
                    integers.add(1);
                } else if ((span instanceof BulletNumSpan) || (span instanceof BulletSpan)) {
                    //列表
                    if (span instanceof BulletNumSpan) {
                        integers.add(4);
                    } else {
                        integers.add(3);
                    }
                    // Once a list span is found in the selection, the line-level lookup below is
                    // skipped.
                    shouldGetProgress = false;
                }
            }
        }
        if (shouldGetProgress) {
            // The two returned values are used as the start and end of the cursor's line for the
            // span query.
            int[] index = CursorUtils.getCursorLineIndex(editable.toString(), selectStart);

            BulletSpan[] bullets = editable.getSpans(index[0], index[1], BulletSpan.class);
            if (null != bullets && bullets.length > 0 && bullets[0] != null) {

                // Only the first span returned decides between the numbered code 4 and the plain
                // code 3.
                if (bullets[0] instanceof BulletNumSpan) {
                    integers.add(4);
                } else {
                    integers.add(3);
                }
            }
        }
        return integers;
    }
}
