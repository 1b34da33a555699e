/*
 * Makes the Delete key take a bullet off its line instead of deleting the bullet's placeholder
 * text. On a key-down of KEYCODE_DEL, with a bare cursor right behind a placeholder where a
 * BulletSpan starts, it cancels the matching bullet style and consumes the key. In every other
 * case it returns false, so the EditText deletes as usual.
 */
package com.elrolia.basic.richedit.setting;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.elrolia.basic.richedit.span.BulletNumSpan;
import com.elrolia.basic.richedit.span.BulletSpan;

/**
 * Delete right behind a bullet takes the bullet off its line instead of deleting its placeholder
 * character.
 */
public class RichKeyEventHandler implements View.OnKeyListener {

    private final EditText mEditText;
    private final RichSetting mSetting;

    public RichKeyEventHandler(EditText editText, RichSetting setting) {
        mEditText = editText;
        mSetting = setting;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int selStart = mEditText.getSelectionStart();
        int selEnd = mEditText.getSelectionEnd();
        Editable editable = mEditText.getText();
        String placeholder = BulletSetting.PLACEHOLDER;
        // Index where the placeholder would begin; a negative value means there is no room for one
        // before the cursor.
        int lineStart = selStart - placeholder.length();
        if (editable == null || selStart != selEnd || lineStart < 0) {
            return false;
        }
        if (!placeholder.contentEquals(editable.subSequence(lineStart, selStart))) {
            return false;
        }
        BulletSpan[] spans = editable.getSpans(lineStart, selStart, BulletSpan.class);
        for (BulletSpan span : spans) {
            if (editable.getSpanStart(span) == lineStart) {
                // BulletNumSpan extends BulletSpan, so the lookup also returns numbered bullets;
                // the instanceof test picks the style to cancel.
                mSetting.cancelStyle(span instanceof BulletNumSpan ? RichSetting.STYLE_NUM_BULLET : RichSetting.STYLE_BULLET);
                return true;
            }
        }
        return false;
    }
}
