package com.elrolia.basic.utils;

import java.util.regex.Pattern;

/**
 * Checks of account names: e-mail, QQ number, the app's own account number, phone numbers.
 */
public final class AccountValidatorUtil {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * QQ numbers: 5 to 11 digits, not starting with 0.
     */
    private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");
    /**
     * The app's account number: 6 to 24 letters, digits or underscores, starting with a letter.
     */
    private static final Pattern MC_NUMBER = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{5,23}$");

    private AccountValidatorUtil() {
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isQQ(String text) {
        return text != null && QQ.matcher(text).matches();
    }

    public static boolean isMcNumber(String text) {
        return text != null && MC_NUMBER.matcher(text).matches();
    }

    /**
     * A phone number as typed or read from the contacts, reduced to its 11 digits: spaces,
     * dashes and the +86 / 86 country prefix go.
     */
    public static String trimTelNum(String number) {
        if (number == null) {
            return "";
        }
        // Only digits and '+' survive, so "+86 138-0000-0000" becomes "+8613800000000".
        String digits = number.replaceAll("[^0-9+]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("0086")) {
            digits = digits.substring(4);
        } else if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        // A '+' anywhere else is dropped too.
        return digits.replace("+", "");
    }
}
