/*
 * Shared constants. Two string keys cover a record's pinned state and whether that state changed.
 * Integer codes name the item kinds in a record detail list: title, text, video, audio, image,
 * paddings, header and footer. Two more string keys are for copied note and audio caches.
 */
package com.elrolia.basic.richedit.util;

public class ConstansValues {
    //是否置顶
    public static final String RECORD_TOP = "record_top";
    //置顶是否有改动
    public static final String RECORD_TOP_CHANGE = "record_top_change";


    public static final int RECORD_DETAIL_TYPE_TITLE = 0;
    public static final int RECORD_DETAIL_TYPE_TEXT = 1;
    public static final int RECORD_DETAIL_TYPE_VIDEO = 2;
    public static final int RECORD_DETAIL_TYPE_AUDIO = 3;
    public static final int RECORD_DETAIL_TYPE_IMG = 4;
    public static final int RECORD_DETAIL_TYPE_PADDING = 5;
    public static final int RECORD_DETAIL_TYPE_HEADER = 6;
    public static final int RECORD_DETAIL_TYPE_FOOTER = 7;
    public static final int RECORD_DETAIL_TYPE_TOP_PADDING = 8;


    public static final String COPY_NOTE_CACHE = "copy_note_cache";

    public static final String COPY_AUDIO_CACHE = "copy_audio_cache";
}
