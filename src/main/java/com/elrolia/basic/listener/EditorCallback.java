/*
 * Callbacks for an edit bar: attached to its ViewGroup, submitted text, or cancelled.
 */
package com.elrolia.basic.listener;

import android.view.ViewGroup;

public interface EditorCallback {
    public void onAttached(ViewGroup editbar);

    void onSubmit(String content);

    void onCancel();
}
