/*
 * Grid geometry for the emoji pages: 3 rows of 8 cells, with one cell kept for delete, leaves 23
 * emojis per page.
 */
package com.elrolia.basic.views.emoji;

public class EmojiUtil {

    public static final int ROW = 3;
    public static final int COLUMN = 8;

    public static int getPageSize() {
        // For example, 50 emojis need ceil(50 / 23) = 3 pages.
        return (int) Math.ceil(EmojiManager.getSize() / (double) EmojiUtil.getOnePageSize());
    }

    /**
     * 每页 COLUMN * ROW 格，其中1个为删除按钮
     */
    public static int getOnePageSize() {
        return COLUMN * ROW - 1;
    }

}
