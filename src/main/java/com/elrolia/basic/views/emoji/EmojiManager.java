package com.elrolia.basic.views.emoji;

/**
 * The emoji offered in the chat emoji panel, in panel order, as Unicode code points: the smiley
 * faces U+1F600 to U+1F64F and the gestures and hearts that follow.
 */
public class EmojiManager {

    private static final int[] CODES = buildCodes();

    private static int[] buildCodes() {
        int[] extra = {0x1F44D, 0x1F44E, 0x1F44C, 0x1F44F, 0x1F44B, 0x1F4AA, 0x1F91D, 0x1F64F,
                0x2764, 0x1F494, 0x1F339, 0x1F381, 0x1F382, 0x1F389, 0x2B50, 0x1F31E, 0x1F319,
                0x2615, 0x1F37A, 0x1F4A9};
        // 0x1F600 to 0x1F64F inclusive: 80 faces.
        int faces = 0x1F64F - 0x1F600 + 1;
        // 80 faces + 20 extra - 1 = 99, because 0x1F64F is in both and kept once. Another
        // face-range code in extra would overrun this array.
        int[] codes = new int[faces + extra.length - 1];
        int n = 0;
        for (int code = 0x1F600; code <= 0x1F64F; code++) {
            codes[n++] = code;
        }
        for (int code : extra) {
            if (code != 0x1F64F) {
                codes[n++] = code;
            }
        }
        return codes;
    }

    public static int getSize() {
        return CODES.length;
    }

    /**
     * The code point at this panel index, 0 past the end.
     */
    public static int getCode(int index) {
        // Any index out of range, negative included, gives 0.
        return index >= 0 && index < CODES.length ? CODES[index] : 0;
    }
}
