/*
 * Pastes tagged rich text into an EditText at the cursor. paste first deletes any selection. It
 * then looks up the bullet span on the cursor's line through CursorUtils to choose a starting list
 * index. Next it converts the tagged string into spans with AnalysisRichHtmlUtils and inserts the
 * result. Finally it renumbers the ordered lines that follow through BulletNumUtils. copy has an
 * empty body.
 */
package com.elrolia.basic.richedit.util;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.elrolia.basic.richedit.span.BulletNumSpan;
import com.elrolia.basic.richedit.span.BulletSpan;
import com.elrolia.basic.utils.LogUtils;

public class ClipboardHelper {

    public static void copy (){

    }

    public static void paste (String richContent, EditText mEditText){
        if(mEditText != null){
            if(!TextUtils.isEmpty(richContent)){
                Editable editable = mEditText.getText();
                if (editable != null) {
                    // The selection start can be after the end when text is selected backwards, so
                    // min and max put the range in order before it is deleted.
                    int cursorStart = Math.min(mEditText.getSelectionStart(), mEditText.getSelectionEnd());
                    int cursorEnd = Math.max(mEditText.getSelectionStart(), mEditText.getSelectionEnd());
                    // 如果当前有文本被选择, 那么就不能插入数据, 那么主动删除用户选择的文本
                    if (cursorStart != cursorEnd) {
                        editable.delete(cursorStart, cursorEnd);
                    }

                    // line[0] and line[1] are the start and end of the cursor's line, measured
                    // after the deletion.
                    int[] line = CursorUtils.getCursorLineIndex(editable.toString(), cursorStart);

                    int index = 0;
                    BulletSpan[] bulletSpans = editable.getSpans(line[0], line[1] + 1, BulletSpan.class);
                    if(bulletSpans != null && bulletSpans.length > 0 && bulletSpans[0] != null) {
                        BulletSpan bulletSpan = bulletSpans[0];

                        int start = editable.getSpanStart(bulletSpan);
                        int end = editable.getSpanEnd(bulletSpan);

                        // When the bullet span runs across the cursor, it is cut back to end at
                        // the cursor, so the pasted text is not covered by it.
                        if(end > cursorStart && start < cursorStart) {
                            editable.setSpan(bulletSpan, start, cursorStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // index passed to the converter is the item number for an ordered bullet,
                        // -1 for a plain bullet, and 0 when the line has no bullet span.
                        if(bulletSpan instanceof BulletNumSpan) {
                            index = ((BulletNumSpan)bulletSpan).getIndex();
                        } else {
                            index = -1;
                        }
                    }

                    CharSequence addTag = AnalysisRichHtmlUtils.convertSpannable(richContent, index);

                    editable.insert(cursorStart, addTag);

                    // Renumbering runs after the insert and starts from the line of the current
                    // selection end.
                    BulletNumUtils.updateAfterNum(mEditText);
                }else{
                    LogUtils.e("paste error: editable = null!");
                }
            }else{
                LogUtils.w("paste ignore: richContent is empty!");
            }
        }else{
            LogUtils.e("paste error: mEditText = null!");
        }
    }
}
