package com.elrolia.basic.richedit.bean;

/**
 * A span taken off the text, kept with its style and its range so the parts outside the
 * selection can be put back.
 */
public class SpanPart extends FontStyle {
    public int start;
    public int end;

    /**
     * Every FontStyle field is copied, so a field added to FontStyle must be copied here too.
     * start and end stay 0.
     */
    public SpanPart(FontStyle style) {
        isBold = style.isBold;
        isItalic = style.isItalic;
        isUnderline = style.isUnderline;
        isStreak = style.isStreak;
        fontSize = style.fontSize;
        color = style.color;
        bulletType = style.bulletType;
        bulletIndex = style.bulletIndex;
        linePosition = style.linePosition;
    }
}
