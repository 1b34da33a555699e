package com.elrolia.basic.custome;

/**
 * A screen whose look the theme module's ThemeDialog changes; the dialog is made by reflection
 * (JumpUtils.openTheme) with the screen's ThemeView.
 */
public interface ThemeView {
}
