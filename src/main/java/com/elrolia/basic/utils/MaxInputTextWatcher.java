/*
 * Keeps an EditText's text at most maxLength characters by cutting off everything past that length
 * on each change, then putting the caret back no further than the new end. All three callbacks are
 * passed on to an optional external watcher, except that onTextChanged is not passed on for a
 * change that went over the limit.
 */
package com.elrolia.basic.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

/**
 * 允许添加其它TextWatcher监听模式的的最大限输入的监听器
 */
public class MaxInputTextWatcher implements TextWatcher {
    private EditText editText = null;
    private int maxLength = 0;
    private TextWatcher textWatcherExternal;


    public MaxInputTextWatcher(EditText view, int maxlen, TextWatcher textWatcher) {
        editText = view;
        maxLength = maxlen;
        textWatcherExternal = textWatcher;
    }


    /**
     * Builds a watcher with no external watcher, so it only enforces the limit.
     */
    public MaxInputTextWatcher(EditText view, int maxlen) {
        this(view, maxlen, null);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        if (null != textWatcherExternal)
            textWatcherExternal.beforeTextChanged(s, start, count, after);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 当输入的长度大于最大数限制时，取前部分，即去掉最后的字符
        Editable editable = editText.getText();
        int len = editable.length();
        Log.e("length", len + "");
        if (len > maxLength) {
            // The caret end is read before setText, which replaces the content.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            // 新字符串
            String newStr = str.substring(0, maxLength);
            editText.setText(newStr);
            editable = editText.getText();

            // 新字符串的长度
            int newLen = editable.length();
            // 旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            // 设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
        }

        // Uses len from before truncation, so only changes within the limit are passed on.
        if (null != textWatcherExternal && len <= maxLength)
            textWatcherExternal.onTextChanged(s, start, before, count);
    }


    @Override
    public void afterTextChanged(Editable s) {
        Log.e("length", s.length() + "," + s.toString());

        if (null != textWatcherExternal)
            textWatcherExternal.afterTextChanged(s);
    }
}
