/*
 * Turns strings into numbers without throwing. The text is trimmed first. int and long fall back
 * to a decimal parse and drop the fraction, so "12.0" and "1e3" still give whole numbers.
 */
package com.elrolia.basic.utils;

/**
 * Number parsing that never throws: null, blank or malformed text gives 0.
 */
public final class ParseUtil {
    private ParseUtil() {
    }

    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Trimming lets " 42 " parse as 42; blank text trims to "" and fails both parses,
            // giving 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // "12.0" style numbers are cut to their whole part
            try {
                // The cast cuts toward zero, so "-3.7" gives -3. By Java's narrowing rule a value
                // past the int range becomes Integer.MAX_VALUE or MIN_VALUE, and "NaN" becomes 0.
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    public static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                // Same fallback as parseInt, with Long's range as the limit.
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    public static float parseFloat(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Float.parseFloat accepts "NaN" and "Infinity" and returns them as such, not 0.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
