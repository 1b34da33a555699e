/*
 * Adds and removes plain and numbered bullet spans on the lines touched by the EditText cursor or
 * selection. Each public operation passes calculateBulletIndex a callback that edits one line.
 * calculateBulletIndex finds each line's start and end, runs the callback, and shifts the next
 * line's start by the character count the callback returns. A bullet is one PLACEHOLDER left at
 * the line start plus a BulletSpan or BulletNumSpan, and setting one kind first removes the other.
 * BulletNumUtils.updateAfterNum runs on the editor after all lines are processed.
 */
package com.elrolia.basic.richedit.setting;

import android.text.Editable;
import android.text.ParcelableSpan;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;

import com.elrolia.basic.richedit.span.BulletNumSpan;
import com.elrolia.basic.richedit.span.BulletSpan;
import com.elrolia.basic.richedit.util.BulletNumUtils;
import com.elrolia.basic.richedit.util.CursorUtils;
import com.elrolia.basic.richedit.util.SpannableType;
import com.elrolia.basic.richedit.util.SpannableUtil;

public class BulletSetting implements IBulletSetting {

    public final static String PLACEHOLDER = SpannableType.TYPE_CURSOR_SEAT.getStart();

    /**
     * Returns the characters the edit inserted (positive) or deleted (negative) on that line, so
     * later line offsets stay correct.
     */
    interface OnCalculateIndexCallback {
        int callback(Editable editable, int start, int end);
    }

    private EditText mEditText;

    public BulletSetting(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void setBullet() {
        calculateBulletIndex(new OnCalculateIndexCallback() {
            @Override
            public int callback(Editable s, int compensate, int lineEnd) {
                int placeHolderLen = PLACEHOLDER.length();
                int additionalDeleteNum = 0;
                // 是否已有数字符点
                if (hasNumBullet(s, compensate, lineEnd)) {
                    removeNumBulletByLine(s, compensate, lineEnd);
                    additionalDeleteNum = 1;
                }
                if (!hasBullet(s, compensate, lineEnd)) {
                    addBullet(s, compensate);
                    // Shift is PLACEHOLDER.length(), less 1 when a numbered bullet was removed
                    // first; a line that already has a plain bullet gets nothing added and returns
                    // 0.
                    return placeHolderLen - additionalDeleteNum;
                }
                return 0;
            }
        });
        BulletNumUtils.updateAfterNum(mEditText);
    }

    @Override
    public void cancelBullet() {
        calculateBulletIndex(new OnCalculateIndexCallback() {
            @Override
            public int callback(Editable s, int compensate, int lineEnd) {
                if (removeBulletByLine(s, compensate, lineEnd)) {
                    // Negative shift because the placeholder was deleted, so following lines start
                    // earlier.
                    return -PLACEHOLDER.length();
                }
                return 0;
            }
        });
        BulletNumUtils.updateAfterNum(mEditText);
    }

    @Override
    public void setNumBullet() {
        calculateBulletIndex(new OnCalculateIndexCallback() {
            @Override
            public int callback(Editable s, int compensate, int lineEnd) {
                int placeHolderLen = PLACEHOLDER.length();
                int additionalDeleteNum = 0;
                // 是否已有符点
                if (hasBullet(s, compensate, lineEnd)) {
                    removeBulletByLine(s, compensate, lineEnd);
                    additionalDeleteNum = 1;
                }
                if (!hasNumBullet(s, compensate, lineEnd)) {
                    // Numbering continues from the previous line's numbered bullet, see getNum.
                    int num = getNum(s, compensate, lineEnd);
                    addNumBullet(s, compensate, num);
                    return placeHolderLen - additionalDeleteNum;
                }
                return 0;
            }
        });
        BulletNumUtils.updateAfterNum(mEditText);
    }

    @Override
    public void cancelNumBullet() {
        calculateBulletIndex(new OnCalculateIndexCallback() {
            @Override
            public int callback(Editable s, int compensate, int lineEnd) {
                if (removeNumBulletByLine(s, compensate, lineEnd)) {
                    return -PLACEHOLDER.length();
                }
                return 0;
            }
        });
        BulletNumUtils.updateAfterNum(mEditText);
    }

    /**
     * 该行是否已经有了符点
     */
    private boolean hasBullet(Editable s, int lineIndexStart, int lineIndexEnd) {

        BulletSpan[] spans = s.getSpans(lineIndexStart, lineIndexEnd, BulletSpan.class);
        if (spans != null && spans.length > 0) {
            for (BulletSpan span : spans) {
                // Numbered spans returned by this query are skipped, so only plain bullets count.
                if (!(span instanceof BulletNumSpan)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 添加符点
     */
    private void addBullet(Editable editable, int lineIndexStart) {
        BulletSpan span = SpannableUtil.addBulletSpan();
        // 为确保生成的Span跟其毗邻的样式互不影响，预留2个位置构造一个Span,再把预留的位置删除。
        editable.insert(lineIndexStart, PLACEHOLDER + PLACEHOLDER);
        // The two values from CursorUtils.getCursorLineIndex, computed on text that still holds
        // both placeholders, become the span bounds; deleting one placeholder afterwards leaves
        // one at lineIndexStart.
        int[] cursorLineIndex = CursorUtils.getCursorLineIndex(editable.toString(), lineIndexStart);
        editable.setSpan(span, cursorLineIndex[0], cursorLineIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.delete(lineIndexStart, lineIndexStart + PLACEHOLDER.length());
        adjustPlaceholderStyle(editable, lineIndexStart);
    }

    /**
     * 调整删除区域
     */
    private void adjustPlaceholderStyle(Editable editable, int deleteIndex) {
        // With equal start and end, getSpans returns styles covering or touching deleteIndex.
        CharacterStyle[] spans = editable.getSpans(deleteIndex, deleteIndex, CharacterStyle.class);
        if (spans != null && spans.length > 0) {
            for (CharacterStyle span : spans) {
                if (span instanceof UnderlineSpan || span instanceof StrikethroughSpan) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    int spanFlags = editable.getSpanFlags(span);
                    editable.removeSpan(span);
                    ParcelableSpan addSpan = null;
                    try {
                        // Underline and strikethrough are split around deleteIndex: a new span
                        // covers [spanStart, deleteIndex-1) and the original moves to
                        // [deleteIndex+1, spanEnd), so the characters at deleteIndex-1 and
                        // deleteIndex lose the style; an underline over [0,10) with deleteIndex 4
                        // becomes [0,3) and [5,10).
                        if (spanStart < deleteIndex) {
                            if (span instanceof UnderlineSpan) {
                                addSpan = SpannableUtil.addUnderLineSpan("");
                            } else if (span instanceof StrikethroughSpan) {
                                addSpan = SpannableUtil.addStrikeSpan();
                            }
                            editable.setSpan(addSpan, spanStart, deleteIndex - 1, spanFlags);
                        }
                        editable.setSpan(span, deleteIndex + 1, spanEnd, spanFlags);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (addSpan != null) {
                            editable.removeSpan(addSpan);
                        }
                        editable.setSpan(span, spanStart, spanEnd, spanFlags);
                    }
                }
            }
        }
    }

    /**
     * 删除该行的符点
     */
    private boolean removeBulletByLine(Editable editable, int lineIndexStart, int lineIndexEnd) {
        BulletSpan[] spans = editable.getSpans(lineIndexStart, lineIndexEnd, BulletSpan.class);
        // Only the first BulletSpan in the range is looked at; if it is numbered, nothing is
        // removed and false is returned.
        if (spans != null && spans.length > 0 && spans[0] != null) {
            BulletSpan span = spans[0];
            if (!(span instanceof BulletNumSpan)) {
                // The covered text is read before removeSpan because the span's bounds are gone
                // once it is removed.
                CharSequence charSequence = editable.subSequence(editable.getSpanStart(span), editable.getSpanEnd(span));
                editable.removeSpan(span);
                // True only when a placeholder was deleted, which is what makes the caller report
                // a negative shift.
                if (!TextUtils.isEmpty(charSequence) && charSequence.toString().startsWith(PLACEHOLDER)) {
                    // 删除行首的占位符
                    editable.delete(lineIndexStart, lineIndexStart + PLACEHOLDER.length());
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 计算需要添加符点的位置范围,如果是光标区间默认取光标所在行.多行计算每行的位置范围
     */
    private void calculateBulletIndex(OnCalculateIndexCallback callback) {
        if (mEditText == null) {
            return;
        }
        if (callback == null) {
            return;
        }

        Editable editable = mEditText.getText();
        String plainText = editable.toString();
        if (TextUtils.isEmpty(plainText)) {
            // The callback still runs once at 0..0, so setBullet adds a bullet even to an empty
            // editor.
            callback.callback(editable, 0, 0);
            return;
        }
        int oldSelectionStart = mEditText.getSelectionStart();
        int oldSelectionEnd = mEditText.getSelectionEnd();
        // When the cursor sits just before a newline, the search starts one earlier so that
        // newline is not taken as the previous line's end: in "ab", newline, "cd" with the cursor
        // at 2, the line starts at 0 instead of 3.
        int lastIndexOf = plainText.lastIndexOf("\n", oldSelectionStart < plainText.length()
                && plainText.charAt(oldSelectionStart) == '\n' ? oldSelectionStart - 1 : oldSelectionStart);
        int indexOf = plainText.indexOf("\n", oldSelectionEnd);
        if (oldSelectionStart == oldSelectionEnd) {
            // Collapsed cursor: one line from after the previous newline up to the next newline,
            // or to length-1 if none follows; cursor 4 in "ab", newline, "cd" gives 3..4.
            callback.callback(editable, lastIndexOf == -1 ? 0 : lastIndexOf + 1, indexOf == -1 ? plainText.length() - 1 : indexOf);
        } else {
            lastIndexOf = lastIndexOf == -1 ? 0 : lastIndexOf;
            indexOf = indexOf == -1 ? plainText.length() - 1 : indexOf;
            // A found newline is stepped past; 0 (no newline before, or one at index 0) is kept.
            lastIndexOf = lastIndexOf > 0 ? lastIndexOf + 1 : lastIndexOf;
            // split drops trailing empty strings, so a newline closing the range adds no extra
            // paragraph.
            String[] paragraphs = plainText.substring(lastIndexOf, indexOf + 1).split("\n");
            for (String item : paragraphs) {
                int lineIndexEnd = lastIndexOf + item.length();
                //跳过空段落。
                int compensate = !TextUtils.isEmpty(item) ? callback.callback(editable, lastIndexOf, lineIndexEnd) : 0;
                // Next line starts after this line and its newline, moved by the callback's shift:
                // selecting 1..4 in "ab", newline, "cd" handles "ab" as 0..2, then "cd" from 3+L
                // if L characters were inserted.
                lastIndexOf = lineIndexEnd + 1 + compensate;
            }
        }
    }

    private boolean hasNumBullet(Editable editable, int lineIndexStart, int lineIndexEnd) {
        BulletNumSpan[] spans = editable.getSpans(lineIndexStart, lineIndexEnd, BulletNumSpan.class);
        return spans != null && spans.length > 0;
    }

    /**
     * 添加数字符点
     */
    private void addNumBullet(Editable editable, int lineIndexStart, int num) {
        // Same two-placeholder construction as addBullet, with a numbered span carrying num.
        BulletNumSpan span = SpannableUtil.addNumBulletSpan(num);
        // 为确保生成的Span跟其毗邻的样式互不影响，预留2个位置构造一个Span,再把预留的位置删除。
        editable.insert(lineIndexStart, PLACEHOLDER + PLACEHOLDER);
        int[] cursorLineIndex = CursorUtils.getCursorLineIndex(editable.toString(), lineIndexStart);
        editable.setSpan(span, cursorLineIndex[0], cursorLineIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.delete(lineIndexStart, lineIndexStart + PLACEHOLDER.length());
        adjustPlaceholderStyle(editable, lineIndexStart);
    }

    private boolean removeNumBulletByLine(Editable editable, int lineIndexStart, int lineIndexEnd) {
        BulletNumSpan[] spans = editable.getSpans(lineIndexStart, lineIndexEnd, BulletNumSpan.class);
        if (spans != null && spans.length > 0) {
            // No type check is needed here because the query returns only numbered spans.
            BulletNumSpan span = spans[0];
            CharSequence charSequence = editable.subSequence(editable.getSpanStart(span), editable.getSpanEnd(span));
            editable.removeSpan(span);
            if (!TextUtils.isEmpty(charSequence) && charSequence.toString().startsWith(PLACEHOLDER)) {
                // 删除行首的占位符
                editable.delete(lineIndexStart, lineIndexStart + PLACEHOLDER.length());
                return true;
            }
        }
        return false;
    }

    /**
     * 取上一行数字符点的序号加一,上一行没有数字符点时为1
     */
    private int getNum(Editable plainText, int lineIndexStart, int lineIndexEnd) {
        String plainTextStr = plainText.toString();
        // Becomes the newline ending the previous line: start-1 for an empty line, otherwise the
        // last newline at or before the line start, or -1 on the first line.
        lineIndexStart = lineIndexStart == lineIndexEnd ? lineIndexStart - 1 : plainTextStr.lastIndexOf("\n", lineIndexStart);
        // Becomes the newline before that one, so the pair bounds the previous line; for line "cd"
        // at 3 in "ab", newline, "cd" this gives 2 and -1.
        lineIndexEnd = lineIndexStart > -1 ? plainTextStr.lastIndexOf("\n", lineIndexStart - 1) : 0;
        int tmpStart = lineIndexEnd > -1 ? lineIndexEnd : 0;
        int tmpEnd = lineIndexStart;
        // A newline at tmpStart is stepped over, so the query begins at the previous line's first
        // character; in the example above it covers 0..2.
        BulletNumSpan[] spans = plainText.getSpans(tmpStart < plainTextStr.length() && plainTextStr.charAt
                (tmpStart) == '\n' ? tmpStart + 1 : tmpStart, tmpEnd, BulletNumSpan.class);
        return spans != null && spans.length > 0 && spans[(spans.length - 1)] != null
                ? spans[(spans.length - 1)].getIndex() + 1 : 1;

    }
}
