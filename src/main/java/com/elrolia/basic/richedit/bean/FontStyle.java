package com.elrolia.basic.richedit.bean;

/**
 * A text style to set on or take off the selection: bold, italic, underline, strike, size,
 * color, or a bullet (bulletType 1 plain, 2 numbered, with its number).
 */
public class FontStyle {
    /**
     * Each flag is set or taken off on its own; several may be true at once.
     */
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public boolean isStreak;
    public int fontSize;
    public int color;
    /** 0 none, 1 plain bullet, 2 numbered bullet */
    public int bulletType;
    /**
     * The number shown on a numbered bullet (bulletType 2).
     */
    public int bulletIndex;
    /** Start of the line a bullet belongs to, for working out its number. */
    public int linePosition;
}
