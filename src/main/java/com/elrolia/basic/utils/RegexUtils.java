/*
 * Checks text: email addresses through AccountValidatorUtil, and whether a digit appears.
 */
package com.elrolia.basic.utils;

import java.util.regex.Pattern;

/**
 * Text checks.
 */
public final class RegexUtils {
    private RegexUtils() {
    }

    public static boolean isEmail(CharSequence text) {
        return AccountValidatorUtil.isEmail(text == null ? null : text.toString());
    }

    public static boolean hasDigit(String text) {
        // find() looks for a digit anywhere, so "a1b" is true; \d matches only ASCII 0-9, and null
        // gives false.
        return text != null && Pattern.compile("\\d").matcher(text).find();
    }
}
