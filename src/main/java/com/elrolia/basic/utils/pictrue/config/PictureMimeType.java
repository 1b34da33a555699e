package com.elrolia.basic.utils.pictrue.config;

/**
 * The base library's media checks; the same rules as the picture selector's PictureMimeType, so
 * they are answered by it.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /**
     * Shorter side first: whether the image, fitted to the screen's short side, is longer than the
     * screen.
     */
    public static boolean isLongImage(int width, int height) {
        // Passed through unchanged, so this rule always matches the picture selector's own.
        return com.luck.picture.lib.config.PictureMimeType.isLongImage(width, height);
    }

    /**
     * Duration of a local video or audio file in milliseconds, 0 when it cannot be read.
     */
    public static int getLocalVideoDuration(String path) {
        // Passed through unchanged, including the 0 for an unreadable file.
        return com.luck.picture.lib.config.PictureMimeType.getLocalVideoDuration(path);
    }
}
