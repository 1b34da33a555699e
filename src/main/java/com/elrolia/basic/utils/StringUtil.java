package com.elrolia.basic.utils;

import android.util.SparseArray;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Texts of the rich notes, whose media and styles are tags: "[diy img]path[/img]",
 * "[diy video]..[/video]", "[diy audio]..[/audio]", "[diy textStyle="..."]text[/textStyle]",
 * "[diy symbol="..."]text[/symbol]"; "\u200B" holds the cursor's place in an empty styled line.
 */
public final class StringUtil {
    /**
     * (.|\s)*? spans line breaks, which . alone does not, and being lazy it matches two tags in
     * one text separately.
     */
    private static final Pattern IMAGE = Pattern.compile("\\[diy img\\]((.|\\s)*?)\\[/img\\]");
    private static final Pattern AUDIO = Pattern.compile("\\[diy audio\\]((.|\\s)*?)\\[/audio\\]");
    private static final Pattern VIDEO = Pattern.compile("\\[diy video\\]((.|\\s)*?)\\[/video\\]");
    private static final Pattern MEDIA = Pattern.compile("\\[diy (img|audio|video)\\]((.|\\s)*?)\\[/(img|audio|video)\\]");
    private static final Pattern TEXT_STYLE = Pattern.compile("\\[diy textStyle=\"(.*?)\"]((.|\\s)*?)\\[/textStyle]");
    private static final Pattern LIST = Pattern.compile("\\[diy symbol=\"(.*?)\"]((.|\\s)*?)\\[/symbol]");
    private static final Pattern URL = Pattern.compile("(https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");
    private static final String CURSOR = "\u200B";

    private StringUtil() {
    }

    /**
     * The request as JSON (the body is encrypted on its way out by McInterceptor).
     */
    public static String jami(Object request) {
        // A String goes out as it is; any other object is turned into JSON by Gson.
        return request instanceof String ? (String) request : new Gson().toJson(request);
    }

    /**
     * Text size (sp) of the amount field: smaller as the amount gets longer.
     */
    public static int getAccountInputFontSize(String amount) {
        // null counts as length 0 and gets 32sp. Ten characters, as in "12345678.9", gets 28sp.
        int length = amount == null ? 0 : amount.length();
        if (length <= 8) {
            return 32;
        } else if (length <= 10) {
            return 28;
        } else if (length <= 12) {
            return 24;
        }
        return 20;
    }

    /**
     * Where the media of the text are: for each media tag, in order, {start, end} of its path.
     */
    public static SparseArray<int[]> mediaPosition(String text) {
        SparseArray<int[]> positions = new SparseArray<>();
        if (text == null) {
            return positions;
        }
        Matcher m = MEDIA.matcher(text);
        int i = 0;
        while (m.find()) {
            // Keys run 0, 1, 2.. in order of the tags. Offsets are those of the path inside the
            // tag, in this exact text, so removing tags first shifts them.
            positions.put(i++, new int[]{m.start(2), m.end(2)});
        }
        return positions;
    }

    /**
     * Where the web addresses of the text are: {start, end} each.
     */
    public static SparseArray<int[]> urlDataPosition(String text) {
        SparseArray<int[]> positions = new SparseArray<>();
        if (text == null) {
            return positions;
        }
        Matcher m = URL.matcher(text);
        int i = 0;
        while (m.find()) {
            positions.put(i++, new int[]{m.start(), m.end()});
        }
        return positions;
    }

    public static String replaceImageTag(String text) {
        return text == null ? "" : IMAGE.matcher(text).replaceAll("");
    }

    public static String replaceAudioTag(String text) {
        return text == null ? "" : AUDIO.matcher(text).replaceAll("");
    }

    public static String replaceVideoTag(String text) {
        return text == null ? "" : VIDEO.matcher(text).replaceAll("");
    }

    /**
     * Drops spaces, tabs and line breaks.
     */
    public static String replaceBlank(String text) {
        // Every whitespace character goes, not only the ones listed.
        return text == null ? "" : text.replaceAll("\\s*|\t|\r|\n", "");
    }

    /**
     * Drops the line breaks (and the cursor placeholders).
     */
    public static String repleaceEnter(String text) {
        return text == null ? "" : text.replace("\n", "").replace("\r", "").replace(CURSOR, "");
    }

    public static String replaceCursorTag(String text) {
        return text == null ? "" : text.replace(CURSOR, "");
    }

    /**
     * Keeps the text of the style tags, dropping the tags.
     */
    public static String replaceTextTag(String text) {
        // Group 2 is the inner text; the style value in group 1 is dropped.
        return text == null ? "" : TEXT_STYLE.matcher(text).replaceAll("$2");
    }

    /**
     * Keeps the text of the list tags, dropping the tags.
     */
    public static String replaceListTag(String text) {
        return text == null ? "" : LIST.matcher(text).replaceAll("$2");
    }

    /**
     * Copied text without its style tags, media tags and cursor placeholders.
     */
    public static String replaceTextTagFromMeida(String text) {
        // Order matters: style and list tags are unwrapped first, then media tags are removed
        // along with their paths, then the cursor placeholders.
        String plain = replaceListTag(replaceTextTag(text));
        plain = replaceVideoTag(replaceAudioTag(replaceImageTag(plain)));
        return replaceCursorTag(plain);
    }
}
