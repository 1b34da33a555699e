/*
 * Defines rich-text tag markers, each a start string and an end string, and scans text for where
 * they occur. getTypePosition and getTypePositionTag find every occurrence of one type's start
 * marker and pair it with an end position. getAllMediaTagPositon walks the text left to right,
 * asking getMinTagPosition at each step which image, video or audio tag comes next. Results come
 * back as a SparseArray keyed 0, 1, 2 and so on, in order of appearance.
 */
package com.elrolia.basic.constants;

import android.util.SparseArray;

/**
 * 边写边录富文本标签类型
 */
public enum SpannableType {

    //图片
    TYPE_IMG("[diy img]", "[/img]"),

    //视频
    TYPE_VIDEO("[diy video]", "[/video]"),

    //音频
    TYPE_AUDEO("[diy audio]", "[/audio]"),

    //加粗
    TYPE_TEXT_BOLD("b", ""),
    /**
     * Like bold, these are short codes with an empty end. An indexOf search for an empty end
     * returns the search start, not a closing position.
     */
    TYPE_TEXT_ITALIC("it", ""),
    TYPE_TEXT_UNDER_LINE("ul", ""),
    //左对齐
    TYPE_TEXT_LEFT("la", ""),
    //右对齐
    TYPE_TEXT_RIGHT("ra", ""),
    //居中
    TYPE_TEXT_CENTER("c", ""),



    //自定义属性
    TYPE_TEXT_STYLE("[diy textStyle=\"\"]", "[/textStyle]"),

    /**
     * Its start is a prefix of TYPE_TEXT_STYLE's start, so a search with it matches a textStyle
     * tag whatever follows the equals sign.
     */
    TYPE_TEXT_STYLE_SEARCH("[diy textStyle=", "[/textStyle]"),
    //自定义属性
    TYPE_TEXT_STYLE_EMPTY("[diy textStyle=\"\"]", "[/textStyle]"),

    //自定义标签,但放在DIY类型后面无法识别
    TYPE_NORMAL("[diy ", "]");

    /**
     * These fields are not final, and setStart can replace this one. Each enum constant is a
     * single shared instance, so the change is seen by every caller in the process.
     */
    private String start;
    private String end;

    SpannableType(String start, String end) {
        this.start = start;
        this.end = end;
    }

    public String getStart() {
        return this.start;
    }

    public String getEnd() {
        return this.end;
    }

    public void setStart(String start) {
        this.start = start;
    }

    /**
     * 返回一组对应标签位置的集合
     *
     * @param spannableType 查找的类型
     * @param str 需要查找的str
     * @return 返回的集合key从0开始,依次value[标签后的位置,标签末尾的位置] 获取起始位置 int[0] 终止位置 int[1]
     */
    public static SparseArray<int[]> getTypePosition(SpannableType spannableType, String str) {
        // Example with TYPE_IMG on "[diy img]a[/img][diy img]b[/img]": the first start is at 0,
        // which gives [9, 10]. The loop then searches from 1, finds the next start at 16 and gives
        // [25, 26]. The search from 17 returns -1 and ends the loop.
        SparseArray<int[]> positons = new SparseArray<>(1);
        //查找有无第一个出现的位置
        int indexFirst = str.indexOf(spannableType.start);

        int indexIdx = 0;

        if (indexFirst != -1) {
            indexIdx = 0;
            // For this first match the end is searched from index 0. Later matches search for the
            // end from their own start index.
            positons.append(indexIdx, new int[]{
                    str.indexOf(spannableType.start) + spannableType.start.length(),
                    str.indexOf(spannableType.end)});
            indexIdx += 1;
        }
        int last = indexFirst;

        for (; last != -1; ) {
            // Stepping one past the previous match keeps indexOf from returning the same
            // occurrence again.
            last += 1;
            last = str.indexOf(spannableType.start, last);
            if (last != -1) {

                positons.append(indexIdx, new int[]{
                        str.indexOf(spannableType.start, last) + spannableType.start.length(),
                        str.indexOf(spannableType.end, last)});

                indexIdx += 1;
            }
        }

        // Text with no start marker yields an empty array, not null.
        return positons;
    }

    /**
     * 返回一组对应标签位置的集合,返回起始标签的位置,和标签结束的位置
     *
     * @param spannableType 查找的类型
     * @param str 需要查找的str
     * @return 返回的集合key从0开始,依次value[起始标签的位置,结束标签的位置] 获取起始位置 int[0] 终止位置 int[1]
     */
    public static SparseArray<int[]> getTypePositionTag(SpannableType spannableType, String str) {
        // Same scan as getTypePosition, except that int[0] is where the start marker begins, not
        // the index just after it.
        SparseArray<int[]> positons = new SparseArray<>(1);
        //查找有无第一个出现的位置
        int indexFirst = str.indexOf(spannableType.start);

        int indexIdx = 0;

        if (indexFirst != -1) {
            indexIdx = 0;
            positons.append(indexIdx, new int[]{
                    str.indexOf(spannableType.start),
                    str.indexOf(spannableType.end)});
            indexIdx += 1;
        }
        int last = indexFirst;

        for (; last != -1; ) {
            last += 1;
            last = str.indexOf(spannableType.start, last);
            if (last != -1) {

                positons.append(indexIdx, new int[]{
                        str.indexOf(spannableType.start, last),
                        str.indexOf(spannableType.end, last)});

                indexIdx += 1;
            }
        }

        return positons;
    }

    /**
     * 从全文中查找出已经录入的 【图片/音频/视频】的位置集合
     *
     * @param str 需要查找的str
     * @return 每项为 int[5]:标签内容起始位置,标签内容终止位置,类型(音频1/图片2/视频3),标签起始位置,标签终止位置
     */
    public static SparseArray<int[]> getAllMediaTagPositon(String str) {
        SparseArray<int[]> positons = new SparseArray<>(1);

        //寻找第一个最小的位置标签
        SpannableType type = getMinTagPosition(str, 0);

        // If the text holds no image, video or audio tag, the empty array is returned.
        if (null == type) {
            return positons;
        }

        //查找有无第一个出现的位置
        int indexFirst = str.indexOf(type.start);

        int indexIdx = 0;

        //查询到最小标签
        if (indexFirst != -1) {
            indexIdx = 0;
            // Example for "[diy audio]x[/audio]": posi becomes [11, 12, 1, 0, 20], because the
            // start marker is 11 characters long and the end marker 8.
            int[] posi = new int[5];
            //标签内容的起始位置
            posi[0] = str.indexOf(type.start) + type.start.length();
            //标签内容的终止位置
            posi[1] = str.indexOf(type.end);
            if (type == TYPE_IMG) {
                posi[2] = 2;
            } else if (type == TYPE_AUDEO) {
                posi[2] = 1;
            } else if (type == TYPE_VIDEO) {
                posi[2] = 3;
            }
            //最小标签的起始位置
            posi[3] = str.indexOf(type.start);
            //最小标签的终止位置
            posi[4] = str.indexOf(type.end) + type.end.length();

            //放置上层标签的头尾，以及去掉标签后的起始位置和终止位置,还有标签类型 int[5]
            positons.append(indexIdx, posi);
            indexIdx += 1;
        }
        int last = indexFirst;

        for (; last != -1; ) {
            last += 1;

            // Each step looks for the earliest media tag of any kind from last, so mixed tag types
            // come out in text order.
            type = getMinTagPosition(str, last);
            if (null == type) {
                // This is the loop's actual exit. A type found from last always starts at or after
                // last, so the -1 check below never ends the loop.
                return positons;
            }

            last = str.indexOf(type.start, last);
            if (last != -1) {
                int[] posi = new int[5];

                posi[0] = str.indexOf(type.start, last) + type.start.length();
                //标签内容的终止位置
                posi[1] = str.indexOf(type.end, last);
                if (type == TYPE_IMG) {
                    posi[2] = 2;
                } else if (type == TYPE_AUDEO) {
                    posi[2] = 1;
                } else if (type == TYPE_VIDEO) {
                    posi[2] = 3;
                }
                //最小标签的起始位置
                posi[3] = str.indexOf(type.start,  last);
                //最小标签的终止位置
                posi[4] = str.indexOf(type.end, last) + type.end.length();

                positons.append(indexIdx, posi);

                indexIdx += 1;
            }
        }

        return positons;
    }

    /**
     * 寻找标签第一次出现的最小位置
     *
     * @param str 需要查找的str
     * @param stratIndex 开始查找的位置
     * @return 最先出现的媒体标签类型,没有则为null
     */
    private static SpannableType getMinTagPosition(String str, int stratIndex) {
        // Example: with indexes {-1, 20, 5} for image, video and audio, the image entry is skipped
        // and video sets the minimum to 20. Audio's 5 is smaller, so TYPE_AUDEO is returned.
        int minIndex = -1;

        SpannableType type = null;

        int[] minArray = new int[3];

        minArray[0] = str.indexOf(TYPE_IMG.start, stratIndex);
        minArray[1] = str.indexOf(TYPE_VIDEO.start, stratIndex);
        minArray[2] = str.indexOf(TYPE_AUDEO.start, stratIndex);

        for (int i = 0; i < minArray.length; i++) {

            //最小的标签还没赋过值
            if (minIndex == -1) {
                if (minArray[i] > -1) {

                    minIndex = minArray[i];
                    if (i == 0) {
                        type = TYPE_IMG;
                    } else if (i == 1) {
                        type = TYPE_VIDEO;
                    } else {
                        type = TYPE_AUDEO;
                    }
                }
            } else {
                if (minArray[i] < minIndex) {
                    if (minArray[i] > -1) {
                        minIndex = minArray[i];

                        if (i == 0) {
                            type = TYPE_IMG;
                        } else if (i == 1) {
                            type = TYPE_VIDEO;
                        } else {
                            type = TYPE_AUDEO;
                        }
                    }
                }
            }
        }
        // The result is null when none of the three start markers occurs at or after stratIndex.
        return type;
    }
}
