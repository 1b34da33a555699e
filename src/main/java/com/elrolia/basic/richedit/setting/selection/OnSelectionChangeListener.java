package com.elrolia.basic.richedit.setting.selection;

import android.widget.EditText;

/**
 * Told whenever the selection of a RichEditText moves.
 */
public interface OnSelectionChangeListener {
    /**
     * StyleMonitorSelectionHandler returns at once when selStart is negative, so a negative start
     * means no selection.
     */
    void onSelectionChange(EditText editText, int selStart, int selEnd);
}
