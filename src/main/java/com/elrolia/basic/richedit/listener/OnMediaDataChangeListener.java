/*
 * Notifies of deleted text with a count of removed audio items, and of media changes.
 */
package com.elrolia.basic.richedit.listener;

public interface OnMediaDataChangeListener {

    void onDelText(int delAudioNum);

    void onMediaChange();

}
