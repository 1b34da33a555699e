package com.elrolia.basic.richedit.setting.selection;

import android.text.Editable;
import android.widget.EditText;

import com.elrolia.basic.richedit.setting.BulletSetting;
import com.elrolia.basic.richedit.span.BulletSpan;

/**
 * Keeps the cursor out of a bullet's placeholder: a cursor put at the very start of a bulleted
 * line is moved behind the placeholder, so typing goes after the bullet.
 */
public class BulletSelectionHandler implements OnSelectionChangeListener {

    @Override
    public void onSelectionChange(EditText editText, int selStart, int selEnd) {
        // A selected range, or no cursor at all, is left as it is.
        if (selStart != selEnd || selStart < 0) {
            return;
        }
        Editable editable = editText.getText();
        if (editable == null) {
            return;
        }
        String placeholder = BulletSetting.PLACEHOLDER;
        int end = selStart + placeholder.length();
        // The cursor is too near the end of the text to have a placeholder after it.
        if (end > editable.length()) {
            return;
        }
        if (!placeholder.contentEquals(editable.subSequence(selStart, end))) {
            return;
        }
        BulletSpan[] spans = editable.getSpans(selStart, end, BulletSpan.class);
        for (BulletSpan span : spans) {
            // Only a bullet starting at the cursor counts, so a cursor elsewhere in the line is
            // left alone.
            if (editable.getSpanStart(span) == selStart) {
                editText.setSelection(end);
                return;
            }
        }
    }
}
