package com.elrolia.basic.utils;

import android.support.annotation.StringRes;
import android.text.Editable;
import android.widget.EditText;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers.
 */
public final class StringUtils {
    private static final long FAST_CLICK_MILLIS = 500;
    private static long lastClickTime;

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    public static int indexOf(String text, String part) {
        return indexOf(text, part, 0);
    }

    public static int indexOf(String text, String part, int from) {
        if (text == null || part == null) {
            return -1;
        }
        return text.indexOf(part, from);
    }

    public static String getString(@StringRes int id) {
        return Utils.getContext().getResources().getString(id);
    }

    /**
     * All the digits of the text, in order: "次日2" gives "2".
     */
    public static String getNumbers(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The first run of digits in the text, "" when there is none: "3小时20" gives "3".
     */
    public static String getNumber(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = Pattern.compile("\\d+").matcher(text);
        return m.find() ? m.group() : "";
    }

    /**
     * Puts count spaces between numbers and the words around them: "还有3天" becomes "还有 3 天".
     */
    public static String getAlreadyAddBlank(String text, int count) {
        if (isEmpty(text)) {
            return text;
        }
        StringBuilder blank = new StringBuilder();
        for (int i = 0; i < count; i++) {
            blank.append(' ');
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (i > 0) {
                char prev = text.charAt(i - 1);
                boolean digit = Character.isDigit(c);
                boolean prevDigit = Character.isDigit(prev);
                if (digit != prevDigit && prev != ' ' && c != ' ' && c != '.' && prev != '.') {
                    sb.append(blank);
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public static boolean isContainsLetter(String text) {
        return text != null && Pattern.compile("[a-zA-Z]").matcher(text).find();
    }

    /**
     * Passwords take no spaces: removes any space typed into the field that owns this text.
     */
    public static void isNullSpace(Editable editable, EditText... fields) {
        if (editable == null) {
            return;
        }
        for (int i = editable.length() - 1; i >= 0; i--) {
            if (Character.isWhitespace(editable.charAt(i))) {
                editable.delete(i, i + 1);
            }
        }
        if (fields != null) {
            for (EditText field : fields) {
                if (field != null && field.getText() == editable) {
                    field.setSelection(editable.length());
                }
            }
        }
    }

    public static String listToString(List<?> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * True when this call comes within 500 ms of the last accepted one.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Drops the punctuation that speech recognition puts at the ends of a sentence.
     */
    public static String filterSmartSymbol(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("^[\\p{P}\\s]+|[\\p{P}\\s]+$", "");
    }

    /**
     * Removes HTML tags and control characters from stored note text.
     */
    public static String filter(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("<[^>]*>", "").replaceAll("[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", "");
    }

    /**
     * Cleans a search keyword for a bound LIKE argument: trims it and drops the LIKE wildcards,
     * so a typed % or _ doesn't match everything.
     */
    public static String checkSql(String keyword) {
        if (keyword == null) {
            return "";
        }
        return keyword.trim().replace("%", "").replace("_", "");
    }
}
