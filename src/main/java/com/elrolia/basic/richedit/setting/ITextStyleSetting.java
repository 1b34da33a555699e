/*
 * Paired set and cancel operations for bold, strikethrough and underline styles.
 */
package com.elrolia.basic.richedit.setting;

public interface ITextStyleSetting {

    void setBold();

    void cancelBold();

    void setStrike();

    void cancelStrike();

    void setUnderLine();

    void cancelUnderLine();
}
