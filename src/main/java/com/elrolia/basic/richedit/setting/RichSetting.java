package com.elrolia.basic.richedit.setting;

/**
 * Sets and takes off a style on the selection of the rich editor.
 */
public interface RichSetting {
    /**
     * These are the style ids passed to setStyle and cancelStyle; each must stay distinct.
     */
    int STYLE_BOLD = 0;
    int STYLE_STRIKE = 1;
    int STYLE_UNDERLINE = 2;
    int STYLE_BULLET = 3;
    int STYLE_NUM_BULLET = 4;

    void setStyle(int style);

    void cancelStyle(int style);
}
