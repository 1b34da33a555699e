/*
 * Vocabulary for the note's rich-text markup: each constant holds a start and an end marker. The
 * static methods scan a string for those markers. getTypePosition and getTypePositionTag list
 * every occurrence of one type's start marker, paired with the first end marker after it, as
 * content bounds or as tag bounds. getAllMediaTagPositon walks image, video and audio tags in the
 * order they appear. Each result is a SparseArray keyed 0, 1, 2 and so on, in the order found.
 */
package com.elrolia.basic.richedit.util;

import android.util.SparseArray;

public enum SpannableType{
    TYPE_IMG("[diy img]", "[/img]"),
    TYPE_VIDEO("[diy video]", "[/video]"),
    TYPE_AUDEO("[diy audio]", "[/audio]"),
    TYPE_TEXT_BOLD("b", ""),
    TYPE_TEXT_ITALIC("it", ""),
    TYPE_TEXT_UNDER_LINE("ul", ""),
    TYPE_TEXT_LEFT("la", ""),
    TYPE_TEXT_RIGHT("ra", ""),
    TYPE_TEXT_CENTER("c", ""),
    TYPE_TEXT_STRIKE("s", ""),
    TYPE_TEXT_BULLET("o", ""),

    TYPE_TEXT_NUM_BULLET("num", ""),
    TYPE_TEXT_STYLE("[diy textStyle=\"\"]", "[/textStyle]"),
    TYPE_TEXT_STYLE_SEARCH("[diy textStyle=", "[/textStyle]"),
    TYPE_TEXT_STYLE_LIST("[diy symbol=", "[/symbol]"),
    TYPE_TEXT_STYLE_EMPTY("[diy textStyle=\"\"]", "[/textStyle]"),
    TYPE_NORMAL("[diy ", "]"),
    TYPE_CURSOR("<diy textdeline>", "[/textStyle]"),
    TYPE_CURSOR_SEAT("\u200B", "[/textStyle]");

    private String start;
    private String end;

    SpannableType(String start, String end){
        this.start = start;
        this.end = end;
    }

    public String getStart(){
        return start;
    }


    public String getEnd(){
        return end;
    }

    /**
     * Changes the marker on the shared enum constant, so the change affects every later use of
     * that type in the process.
     */
    public void setStart(String start){
        this.start = start;
    }

    public static SparseArray<int[]> getTypePosition(SpannableType type, String htmlStr){
        SparseArray<int[]> typePosition = new SparseArray<>(1);
        int position = 0;
        int startPosition = htmlStr.indexOf(type.start);
        if(startPosition != -1){
            // Each entry is {index just past the start marker, index of the end marker}. For
            // "x[diy img]a.png[/img]" this gives {10, 15}.
            typePosition.append(position, new int[]{htmlStr.indexOf(type.start) + type.start.length(), htmlStr.indexOf(type.end)});
            position++;
        }
        while (startPosition != -1){
            // Searching from one past the previous start finds each later occurrence. The paired
            // end is the first end marker at or after that start, or -1 if there is none.
            startPosition = htmlStr.indexOf(type.start, startPosition + 1);
            if(startPosition != -1){
                typePosition.append(position, new int[]{htmlStr.indexOf(type.start, startPosition) + type.start.length(), htmlStr.indexOf(type.end, startPosition)});
                position++;
            }
        }


        return typePosition;
    }


    public static SparseArray<int[]>  getTypePositionTag(SpannableType type, String htmlStr){
        SparseArray<int[]> typePosition = new SparseArray<>(1);
        int position = 0;
        int startPosition = htmlStr.indexOf(type.start);
        if(startPosition != -1){
            // Here the first value is the index of the start marker itself, so the pair runs from
            // the opening tag to the start of the closing marker.
            typePosition.append(position, new int[]{htmlStr.indexOf(type.start), htmlStr.indexOf(type.end)});
            position++;
        }
        while (startPosition != -1){
            startPosition = htmlStr.indexOf(type.start, startPosition + 1);
            if(startPosition != -1){
                typePosition.append(position, new int[]{htmlStr.indexOf(type.start, startPosition), htmlStr.indexOf(type.end, startPosition)});
                position++;
            }
        }

        return typePosition;
    }

    public static SparseArray<int[]> getAllMediaTagPositon(String htmlStr){
        SparseArray<int[]> typePosition = new SparseArray<>(1);

        int position = 0;
        // The first entry uses whichever media type has the earliest start marker in the string.
        SpannableType type = getMinTagPosition(htmlStr, 0);
        if(type == null){
            return typePosition;
        }
        int startPosition = htmlStr.indexOf(type.start);
        if(startPosition != -1){
            // Each entry holds five ints: content start, content end, a media code (2 image, 1
            // audio, 3 video), tag start, and the index just past the closing marker. For "[diy
            // audio]b[/audio]" this gives {11, 12, 1, 0, 20}.
            typePosition.append(position, new int[]{
                    htmlStr.indexOf(type.start) + type.start.length(),
                    htmlStr.indexOf(type.end),
                    type == SpannableType.TYPE_IMG ? 2 : (type == SpannableType.TYPE_AUDEO ? 1 : (type == SpannableType.TYPE_VIDEO ? 3 : 0)),
                    htmlStr.indexOf(type.start),
                    htmlStr.indexOf(type.end) + type.end.length()});
            position++;
        }

        while (startPosition != -1){
            // Each step looks for the earliest media start after the previous one, so mixed tags
            // come out in text order. The loop returns once no media tag remains.
            type = getMinTagPosition(htmlStr, startPosition + 1);
            if(type == null){
                return typePosition;
            }

            startPosition = htmlStr.indexOf(type.start, startPosition + 1);

            if(startPosition != -1){
                typePosition.append(position, new int[]
                        {
                                htmlStr.indexOf(type.start, startPosition) + type.start.length(),
                                htmlStr.indexOf(type.end, startPosition),
                                type == SpannableType.TYPE_IMG ? 2 : (type == SpannableType.TYPE_AUDEO ? 1 : (type == SpannableType.TYPE_VIDEO ? 3 : 0)),
                                htmlStr.indexOf(type.start, startPosition),
                                htmlStr.indexOf(type.end, startPosition) + type.end.length()
                        });
                position++;
            }
        }
        return typePosition;
    }

    /**
     * Finds the first index of each of the three media start markers from startIndex and returns
     * the type whose index is smallest. Returns null when none occurs.
     */
    private static SpannableType getMinTagPosition(String htmlStr, int startIndex){
        SpannableType label = null;
        int[] tag = new int[3];
        tag[0] = htmlStr.indexOf(TYPE_IMG.start, startIndex);
        tag[1] = htmlStr.indexOf(TYPE_VIDEO.start, startIndex);
        tag[2] = htmlStr.indexOf(TYPE_AUDEO.start, startIndex);

        int min = -1;
        for(int i = 0; i < tag.length; i++){
            // A min of -1 means nothing has been found yet. Negative indexes are skipped, so a
            // missing tag never wins.
            if(min == -1 || tag[i] < min){
                if(tag[i] > -1){
                    min = tag[i];
                    label = i == 0 ? TYPE_IMG : (i == 1 ? TYPE_VIDEO : TYPE_AUDEO);
                }

            }
        }
        return label;
    }
}
