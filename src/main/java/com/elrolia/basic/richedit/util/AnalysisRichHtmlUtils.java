/*
 * Turns the app's tag-marked rich text into editor data and Android spans. analysisContent splits
 * a stored string into numbered segments: type 1 for text, 2 for video, 3 for audio and 4 for
 * image. analysisContentStyle and analysisContentStyleNote take one text segment and find its
 * outer style and list blocks through getLabelParagraph and recursive. They then strip the tags,
 * and either record the ranges in TextStyleCreator objects or set spans on a SpannableString.
 * convertSpannable is a separate line-by-line path that reads textStyle tags with a regex and list
 * markers through NoteMatcher. The static fields key, analysisInfoSparseArray and index are
 * shared, so one parse must finish before another starts.
 */
package com.elrolia.basic.richedit.util;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import com.elrolia.basic.R;
import com.elrolia.basic.richedit.bean.AnalysisInfo;
import com.elrolia.basic.richedit.bean.RecordDetailData;
import com.elrolia.basic.richedit.bean.RichImage;
import com.elrolia.basic.richedit.bean.TextStyleCreator;
import com.elrolia.basic.richedit.setting.BulletSetting;
import com.elrolia.basic.richedit.span.BulletNumSpan;
import com.elrolia.basic.richedit.span.BulletSpan;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析html格式的富文本
 */
public class AnalysisRichHtmlUtils {

    /**
     * 解析dataList
     */
    public static SparseArray<RecordDetailData> analysisContent(String content) {
        // Keys are positions 0, 1, 2 and so on, in the order the segments appear in content, and
        // position always holds the next free key.
        SparseArray<RecordDetailData> sparseArray = new SparseArray<>(1);
        RecordDetailData data;
        int position = 0;
        // The first marker decides how the first segment is built; every later marker is handled
        // by the loop below.
        int startIndex = content.indexOf(SpannableType.TYPE_NORMAL.getStart());
        if (startIndex != -1) {
            data = getDetailType(content, startIndex);
            if (data != null) {
                // position is still 0 here, so a marker past index 0 means some plain text comes
                // before it.
                if (startIndex != position) {
                    // When the first tag is itself a text block, getTextData with length 0 puts
                    // the leading text in front of that block's content instead of making a
                    // separate segment.
                    if (data.getType() == 1) {
                        data = getTextData(data, content, startIndex, position);
                    } else {
                        // For a media tag, the leading text becomes segment 0 and the media
                        // segment moves to key 1.
                        sparseArray.append(0, getTextData(null, content, startIndex, position));
                        position++;
                    }
                }
                sparseArray.append(position, data);
                position++;
            } else {
                // The marker was not a recognised tag, so only the text before it is stored here;
                // the loop below adds the text after it.
                data = new RecordDetailData();
                data.setType(1);
                data.setRichContent(content.substring(0, startIndex));
                data.setEndPositionFromContent(startIndex);
                sparseArray.append(position, data);
                position++;
            }

        } else {
            // With no marker at all, the whole string is one text segment that ends at
            // content.length().
            data = new RecordDetailData();
            data.setType(1);
            data.setRichContent(content);
            data.setEndPositionFromContent(content.length());
            sparseArray.append(position, data);
        }

        // Each pass looks for the next marker after the previous one, fills the gap since the last
        // segment's end, and then parses the marker.
        while (startIndex != -1) {
            // The search starts one past the previous marker, so it can also land on markers
            // inside a block that is already stored; those fail the gap test on the next lines.
            startIndex = content.indexOf(SpannableType.TYPE_NORMAL.getStart(), startIndex + 1);
            int last = content.lastIndexOf(SpannableType.TYPE_NORMAL.getStart());
            if (startIndex == -1) {
                // No marker is left, so the tail after the last segment's end is added to the last
                // text segment, or becomes a new text segment if the last one is media.
                if (sparseArray.get(position - 1).getType() == 1) {
                    if (sparseArray.get(position - 1).getEndPositionFromContent() < content.length()) {
                        RecordDetailData data1 = sparseArray.get(position - 1);
                        data1.setRichContent(data1.getRichContent() + content.substring(sparseArray.get(position - 1).getEndPositionFromContent(), content.length()));
                        data1.setEndPositionFromContent(content.length());
                    }
                } else if (sparseArray.get(position - 1).getEndPositionFromContent() < content.length()) {
                    RecordDetailData data1 = new RecordDetailData();
                    data1.setType(1);
                    data1.setRichContent(content.substring(sparseArray.get(position - 1).getEndPositionFromContent(), content.length()));
                    data1.setEndPositionFromContent(content.length());
                    sparseArray.append(position, data1);
                }
                // startIndex is -1 here, so continue drops straight to the loop test and ends the
                // loop.
                continue;
            }
            data = sparseArray.get(position - 1);
            // Text between the end of the previous segment and this marker is added to that
            // segment if it is text, or stored as a new text segment.
            if (startIndex > data.getEndPositionFromContent()) {
                if (data.getType() == 1) {
                    data.setRichContent(data.getRichContent() + content.substring(data.getEndPositionFromContent(), startIndex));
                    data.setEndPositionFromContent(startIndex);
                } else {
                    data = new RecordDetailData();
                    data.setType(1);
                    data.setEndPositionFromContent(startIndex);
                    data.setRichContent(content.substring(sparseArray.get(position - 1).getEndPositionFromContent(), startIndex));
                    sparseArray.append(position, data);
                    position++;
                }
            }
            // An unrecognised or unterminated marker stops the scan, and any content after it is
            // not added to the array.
            RecordDetailData data1 = getDetailType(content, startIndex);
            if (data1 == null) {
                break;
            }
            // Two text blocks in a row are merged. SparseArray.append with a key that is not
            // larger than the last one acts like put, so it stores the same merged object again at
            // position - 1.
            if (sparseArray.get(position - 1).getType() == data1.getType() && data1.getType() == 1) {
                sparseArray.append(position - 1, getTextData(sparseArray.get(position - 1), content, startIndex, data1.getRichContent().length()));
            } else {
                sparseArray.append(position, data1);
                position++;
            }
        }
        return sparseArray;
    }

    /**
     * 获取File 或者照片
     */
    private static RecordDetailData getDetailType(String content, int startIndex) {
        // Builds one segment from the tag at startIndex, or returns null if the tag is malformed,
        // of an unknown kind, or has no closing tag.
        RecordDetailData detailData = new RecordDetailData();
        // The candidate opening tag runs from startIndex through the first closing character that
        // follows the marker; if there is none, getTargetEnd returns its start and the substring
        // stops at the marker.
        String substring = content.substring(startIndex, getTargetEnd(content, startIndex + SpannableType.TYPE_NORMAL.getStart().length()));
        if (islegelTarget(substring)) {
            SpannableType type = null;
            // Media tags must match their start string exactly, while a text-style tag only has to
            // contain the search marker, because it also carries an attribute list.
            if (substring.equals(SpannableType.TYPE_IMG.getStart())) {
                detailData.setType(4);
                type = SpannableType.TYPE_IMG;
            } else if (substring.equals(SpannableType.TYPE_AUDEO.getStart())) {
                detailData.setType(3);
                type = SpannableType.TYPE_AUDEO;

            } else if (substring.equals(SpannableType.TYPE_VIDEO.getStart())) {
                detailData.setType(2);
                type = SpannableType.TYPE_VIDEO;
            } else if (substring.contains(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart())) {
                detailData.setType(1);
                type = SpannableType.TYPE_TEXT_STYLE_SEARCH;
            }
            if (type != null) {
                // end is the index of the first closing tag of this kind; -1 means it is missing,
                // and the i < 0 test below then returns null.
                int end = content.indexOf(type.getEnd(), startIndex);
                // A run of newlines right after the closing tag is absorbed into the segment. With
                // the tag ending at e and one '\n' after it, the first pass moves the end to e+1;
                // the second pass finds no '\n' at e+1, keeps e+1 and stops.
                for (int i = end; i < content.length(); i++) {
                    if (i < 0) {
                        return null;
                    }
                    boolean nextCharLineFlag = isNextCharLineFlag(content, i + type.getEnd().length());
                    if (!nextCharLineFlag) {
                        detailData.setRichContent(content.substring(startIndex, i + type.getEnd().length()));
                        detailData.setEndPositionFromContent(i + type.getEnd().length());
                        break;
                    } else {
                        detailData.setEndPositionFromContent(i + type.getEnd().length() + 1);
                        detailData.setRichContent(content.substring(startIndex, i + type.getEnd().length() + 1));
                    }
                }
                // For media, the text between the opening tag and the closing tag is stored; if it
                // contains '+', the part before it is the path and the part after it is the resId.
                // Otherwise the whole value serves as both.
                if (detailData.getType() != 1) {
                    String url = content.substring(startIndex + substring.length(), end);
                    detailData.setResId(url);
                    String[] replace = new String[]{url};
                    if (url.contains("+")) {
                        replace = url.split("\\+");
                        detailData.setResId(replace[1]);
                    }

                    if (detailData.getType() == 4) {
                        detailData.setImgPath(replace[0]);
                    } else if (detailData.getType() == 2) {
                        detailData.setVideoPath(replace[0]);
                    } else if (detailData.getType() == 3) {
                        detailData.setAudioPath(replace[0]);
                    }
                }
                return detailData;
            }
        }
        return null;
    }

    /**
     * Returns the index just after the first TYPE_NORMAL closing character at or after startIndex,
     * or startIndex itself when there is none. It works the same way as getTargetEnd.
     */
    private static int getAllTargetEnd(String content, int startIndex) {
        char end = SpannableType.TYPE_NORMAL.getEnd().charAt(0);
        for (int i = startIndex; i < content.length(); i++) {
            if (content.charAt(i) == end) {
                return i + 1;
            }
        }
        return startIndex;
    }

    /**
     * Same search as getAllTargetEnd; used to find where an opening tag ends.
     */
    private static int getTargetEnd(String content, int startIndex) {
        char end = SpannableType.TYPE_NORMAL.getEnd().charAt(0);
        for (int i = startIndex; i < content.length(); i++) {
            if (content.charAt(i) == end) {
                return i + 1;
            }
        }
        return startIndex;
    }

    /**
     * True only when position is inside content and holds '\n'; an index at or past the end gives
     * false instead of throwing.
     */
    public static boolean isNextCharLineFlag(String content, int position) {
        return content.length() > position && content.charAt(position) == '\n';
    }


    /**
     * 获取Text
     */
    private static RecordDetailData getTextData(RecordDetailData detailData, String content, int startIndex, int length) {
        // With a null segment, a fresh text segment is created, so the caller always gets a type-1
        // record back.
        if (detailData == null) {
            detailData = new RecordDetailData();
            detailData.setType(1);
        }
        // length 0 means prepend: the text before startIndex goes in front of the current content,
        // and the end position is left as it is. Any other length appends content[startIndex,
        // startIndex+length) and moves the end to the end of that slice.
        if (length == 0) {
            detailData.setRichContent(content.substring(0, startIndex) + detailData.getRichContent());
        } else {
            detailData.setRichContent(detailData.getRichContent() + content.substring(startIndex, startIndex + length));
            detailData.setEndPositionFromContent(startIndex + length);
        }
        return detailData;
    }

    /**
     * A tag is legal only when it is non-empty and both starts with the TYPE_NORMAL start and ends
     * with its end.
     */
    private static boolean islegelTarget(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        return target.startsWith(SpannableType.TYPE_NORMAL.getStart()) && target.endsWith(SpannableType.TYPE_NORMAL.getEnd());
    }

    /**
     * ---------------------------回显--------------开始------------------------
     * <p>
     * 解析存储的data
     */
    public static void analysisContentStyle(RecordDetailData detailData) {
        // Strips all tags from a text segment into normalContent, and keeps one TextStyleCreator
        // per block whose range points into the stripped text.
        detailData.setType(1);
        StringBuffer contentStr = new StringBuffer(detailData.getRichContent());
        List<AnalysisInfo> recordDetailDataList = getLabelParagraph(detailData.getRichContent());
        List<TextStyleCreator> spannableTypes = new ArrayList<>(1);
        // dec counts the characters removed so far, so a position in the original string minus dec
        // gives the same place in the shrinking buffer.
        int dec = 0;
        for (int i = 0; i < recordDetailDataList.size(); i++) {
            TextStyleCreator creator = new TextStyleCreator();
            AnalysisInfo analysisInfo = recordDetailDataList.get(i);
            // A block with no nested list or search marker is simple: remove its opening tag,
            // remove its closing tag, and record where its content begins and ends in the stripped
            // text.
            if (!analysisInfo.text.contains(SpannableType.TYPE_TEXT_STYLE_LIST.getStart()) && !analysisInfo.text.contains(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart())) {
                int[] ints = new int[2];
                int allTargetEnd = getAllTargetEnd(detailData.getRichContent(), analysisInfo.position[0]);
                // Example: an opening tag at 5 that ends at 12, with dec 0, removes characters 5
                // to 11, records start 5, and raises dec to 7 before the closing tag is located.
                contentStr.replace(analysisInfo.position[0] - dec, allTargetEnd - dec, "");
                ints[0] = analysisInfo.position[0] - dec;
                dec += allTargetEnd - analysisInfo.position[0];
                contentStr.replace(analysisInfo.position[1] - dec, analysisInfo.position[1] - dec +
                        analysisInfo.getEnd().length(), "");
                ints[1] = analysisInfo.position[1] - dec;
                dec += analysisInfo.getEnd().length();
                SpannableType empty = SpannableType.TYPE_TEXT_STYLE_EMPTY;
                creator.setStartAndCount(ints);
                setStyle(creator, analysisInfo.richContent, analysisInfo.type);
                spannableTypes.add(creator);
            } else {
                // For a list or search block, a copy of the buffer is cut down to just the block's
                // inner content so that the tags nested inside it can be found by a second
                // getLabelParagraph call.
                StringBuffer contentStr2 = new StringBuffer(contentStr.toString());
                TextStyleCreator creator1 = new TextStyleCreator();
                int[] ints = new int[2];
                ints[0] = analysisInfo.position[0] - dec;
                int allTargetEnd = getAllTargetEnd(detailData.getRichContent(), analysisInfo.position[0]);
                int start = analysisInfo.position[0] - dec;
                int end = allTargetEnd - dec;
                contentStr.replace(start, end, "");
                // Everything up to the end of the opening tag is removed from the copy, so
                // positions in the copy start at the block's content.
                contentStr2.replace(0, end, "");

                dec += allTargetEnd - analysisInfo.position[0];
                // count starts as the end of the block's content in the stripped text. Each nested
                // tag removed below lowers it, so it still marks the end afterwards.
                int count = analysisInfo.position[1] - dec;
                contentStr.replace(analysisInfo.position[1] - dec, analysisInfo.position[1] - dec + analysisInfo.getEnd().length(), "");
                contentStr2.replace(analysisInfo.position[1] - dec - start, contentStr2.length(), "");
                creator1.setStartAndCount(ints);
                setStyle(creator1, analysisInfo.richContent, analysisInfo.type);
                spannableTypes.add(creator1);
                int index = spannableTypes.size() - 1;
                // getLabelParagraph replaces the shared static list, but the outer loop keeps its
                // own reference, so its iteration is not affected.
                List<AnalysisInfo> list = getLabelParagraph(contentStr2.toString());
                for (int j = 0; j < list.size(); j++) {
                    TextStyleCreator creator2 = new TextStyleCreator();
                    AnalysisInfo dateBean = list.get(j);
                    int[] ints2 = new int[2];
                    // Nested positions are relative to the copy; adding allTargetEnd maps them
                    // back to the original string before dec is applied.
                    int start2 = dateBean.position[0] + allTargetEnd;
                    int end2 = dateBean.position[1] + allTargetEnd;
                    int allTargetEnd1 = getAllTargetEnd(detailData.getRichContent(), start2);
                    contentStr.replace(start2 - dec, allTargetEnd1 - dec, "");
                    ints2[0] = start2 - dec;
                    dec += allTargetEnd1 - start2;
                    contentStr.replace(end2 - dec, end2 - dec + dateBean.getEnd().length(), "");
                    ints2[1] = end2 - dec;
                    dec += dateBean.getEnd().length();
                    count = count - (allTargetEnd1 - start2) - dateBean.getEnd().length();
                    creator2.setStartAndCount(ints2);
                    setStyle(creator2, dateBean.richContent, dateBean.type);
                    spannableTypes.add(creator2);
                }

                dec += analysisInfo.getEnd().length();
                // The outer block's creator was stored before its nested tags were processed, so
                // its end slot is patched here with the final count.
                TextStyleCreator creator2 = spannableTypes.get(index);
                int[] ints2 = creator2.getStartAndCount();
                ints2[1] = count;
                creator2.setStartAndCount(ints2);
                spannableTypes.remove(index);
                spannableTypes.add(index, creator2);
            }
        }
        detailData.setNormalContent(contentStr.toString());
        detailData.setTextStyleCreator(spannableTypes);
    }


    /**
     * Unlike analysisContentStyle, this puts spans straight onto a SpannableString of the text
     * after StringUtil removes the text and list tags. The static index numbers consecutive list
     * blocks.
     */
    public static void analysisContentStyleNote(RecordDetailData detailData) {
        detailData.setType(1);
        List<AnalysisInfo> recordDetailDataList = getLabelParagraph(detailData.getRichContent());
        String richContent = detailData.getRichContent();
        richContent = StringUtil.replaceTextTag(richContent);
        richContent = StringUtil.replaceListTag(richContent);
        SpannableString richSpan = new SpannableString(richContent);
        int dec = 0;
        // index restarts at 1 for each call, and a list block raises it by one, so its number
        // (index - 1) counts the list blocks since the last non-list block.
        index = 1;
        for (int i = 0; i < recordDetailDataList.size(); i++) {
            AnalysisInfo dateBean = recordDetailDataList.get(i);
            // Media tags are shifted by the characters removed so far and covered with a
            // placeholder image span; their end is taken past the closing tag.
            if (dateBean.type == SpannableType.TYPE_IMG || dateBean.type == SpannableType.TYPE_VIDEO
                    || dateBean.type == SpannableType.TYPE_AUDEO) {
                dateBean.position[0] = dateBean.position[0] - dec;
                dateBean.position[1] = dateBean.position[1] - dec + dateBean.getEnd().length();
                setSpanStyle(dateBean.text, dateBean.type, richSpan, dateBean.position);
            } else if (dateBean.richContent.contains(SpannableType.TYPE_TEXT_STYLE_LIST.getStart())
                    || dateBean.richContent.contains(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart())) {
                // A search block breaks the run of list numbering and sets index back to 1.
                if (dateBean.type == SpannableType.TYPE_TEXT_STYLE_LIST) {
                    index += 1;
                } else {
                    index = 1;
                }
                StringBuffer contentStr2 = new StringBuffer(dateBean.richContent);
                int[] ints = new int[3];
                ints[0] = dateBean.position[0] - dec;
                // contentStr2 becomes the block's inner text: the opening tag, up to its first
                // closing character, and the trailing closing tag are both cut off.
                int allTargetEnd = getAllTargetEnd(contentStr2.toString(), 0);
                contentStr2.replace(0, allTargetEnd, "");
                contentStr2.replace(contentStr2.length() - dateBean.getEnd().length(), contentStr2.length(), "");

                // start1 is the removed-character count plus the opening tag length; count1 is the
                // distance from it to the block's closing tag.
                int start1 = dec + allTargetEnd;
                int count1 = dateBean.position[1] - start1;
                List<AnalysisInfo> deepInList = getLabelParagraph(contentStr2.toString());
                int dec1 = 0;
                for (int j = 0; j < deepInList.size(); j++) {
                    AnalysisInfo deepInDateBean = deepInList.get(j);
                    int[] ints1 = new int[3];
                    // Nested offsets are relative to the inner text, so they are added to the
                    // block's start, and dec1 (the tag characters removed earlier inside the
                    // block) is subtracted.
                    int dStart1 = ints[0] + deepInDateBean.position[0] - dec1;
                    int dEnd1 = ints[0] + deepInDateBean.position[1] - dec1;
                    ints1[0] = dStart1;
                    StringBuffer contentStr3 = new StringBuffer(deepInDateBean.richContent);
                    int allTargetEnd2 = getAllTargetEnd(deepInDateBean.richContent, 0);
                    contentStr3.replace(0, allTargetEnd2, "");
                    contentStr3.replace(contentStr3.length() - deepInDateBean.getEnd().length(), contentStr3.length(), "");
                    // The nested span ends before the nested block's content end minus its own
                    // opening tag length, so it covers only visible text.
                    ints1[1] = dEnd1 - allTargetEnd2;
                    dec1 = dec1 + (allTargetEnd2) + deepInDateBean.getEnd().length();
                    // The third slot carries the outer block's loop number, which setSpanStyle
                    // only reads for numbered bullets.
                    ints1[2] = i + 1;
                    setSpanStyle(deepInDateBean.richContent, deepInDateBean.type, richSpan, ints1);
                }
                // dec is replaced rather than increased: start1 already holds the old dec plus the
                // opening tag, and the nested tags and the closing tag are added on top.
                dec = start1 + dec1 + dateBean.getEnd().length();
                ints[1] = count1 - dec1;
                ints[2] = index - 1;
                setSpanStyle(dateBean.richContent, dateBean.type, richSpan, ints);
            }
        }

        detailData.setNormalContent(richContent);
        detailData.setSpannableString(richSpan);
    }

    /**
     * startW holds start and end in richSpan, and a third slot with the number that is only read
     * when a numbered bullet is present, so two-element arrays work for every other style.
     */
    private static void setSpanStyle(String richContent, SpannableType type, SpannableString richSpan, int[] startW) {
        String placeRichContent = "";
        // The attribute value is cut out between one character past the marker and two characters
        // before the end of the opening tag; a search block's attributes are added after a comma.
        if (type == SpannableType.TYPE_TEXT_STYLE_LIST) {
            placeRichContent = richContent.substring(richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_LIST.getStart()) + SpannableType.TYPE_TEXT_STYLE_LIST.getStart().length() + 1,
                    getTargetEnd(richContent, richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_LIST.getStart()) + SpannableType.TYPE_TEXT_STYLE_LIST.getStart().length()) - 2);
        }
        if (type == SpannableType.TYPE_TEXT_STYLE_SEARCH) {
            placeRichContent += "," + richContent.substring(richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart()) + SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart().length() + 1,
                    getTargetEnd(richContent, richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart()) + SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart().length()) - 2);
        }
        // Media get an ImageSpan whose drawable is the color_eeeeee resource, sized by
        // ImageCompressUtils.getImageBounds for the URL that RichImage derives from the tag.
        if (type == SpannableType.TYPE_IMG || type == SpannableType.TYPE_VIDEO || type == SpannableType.TYPE_AUDEO) {
            placeRichContent = type.getStart();

            RichImage image = new RichImage();
            image.setRichContent(richContent);
            int[] ints = ImageCompressUtils.getImageBounds(image.getUrl());
            Drawable drawable = Utils.getContext().getResources().getDrawable(R.color.color_eeeeee);
            drawable.setBounds(0, 0, ints[0], ints[1]);
            ImageSpan span = new ImageSpan(drawable);
            richSpan.setSpan(span, startW[0], startW[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Each style found in the attribute string adds its own span over the same range, so
        // several styles can stack on one range.
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_CENTER.getStart())) {
            richSpan.setSpan(SpannableUtil.addCenterAlignSpan(), startW[0], startW[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_LEFT.getStart())) {
            richSpan.setSpan(SpannableUtil.addLeftAlignSpan(), startW[0], startW[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_RIGHT.getStart())) {
            richSpan.setSpan(SpannableUtil.addRightAlignSpan(), startW[0], startW[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_BULLET.getStart())) {
            BulletSpan bulletSpan = SpannableUtil.addBulletSpan();
            richSpan.setSpan(bulletSpan, startW[0], startW[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_NUM_BULLET.getStart())) {
            BulletNumSpan bulletNumSpan = SpannableUtil.addNumBulletSpan(startW[2]);
            richSpan.setSpan(bulletNumSpan, startW[0], startW[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_BOLD.getStart())) {
            richSpan.setSpan(SpannableUtil.addBoldStyleSpan(""), startW[0], startW[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_ITALIC.getStart())) {
            richSpan.setSpan(SpannableUtil.addItalicStyleSpan(""), startW[0], startW[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_UNDER_LINE.getStart())) {
            richSpan.setSpan(SpannableUtil.addUnderLineSpan(""), startW[0], startW[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_STRIKE.getStart())) {
            richSpan.setSpan(SpannableUtil.addStrikeSpan(), startW[0], startW[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Reads the same attribute string as setSpanStyle, but stores the result on the creator
     * instead of setting spans: the raw tag, one alignment and a list of styles.
     */
    private static void setStyle(TextStyleCreator creator, String richContent, SpannableType type) {
        List<SpannableType> textStyles = new ArrayList<>(1);
        String placeRichContent = "";
        if (type == SpannableType.TYPE_TEXT_STYLE_LIST) {
            placeRichContent = richContent.substring(richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_LIST.getStart()) + SpannableType.TYPE_TEXT_STYLE_LIST.getStart().length() + 1,
                    getTargetEnd(richContent, richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_LIST.getStart()) + SpannableType.TYPE_TEXT_STYLE_LIST.getStart().length()) - 2);
        }
        if (type == SpannableType.TYPE_TEXT_STYLE_SEARCH) {
            placeRichContent += "," + richContent.substring(richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart()) + SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart().length() + 1,
                    getTargetEnd(richContent, richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart()) + SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart().length()) - 2);
        }
        // The whole tagged block is kept as the tag type so that the creator can be linked back to
        // its source markup.
        creator.setTagType(richContent);
        // The alignment checks run center, left, right, so if several match, the last match is the
        // one kept.
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_CENTER.getStart())) {
            textStyles.add(SpannableType.TYPE_TEXT_CENTER);
            creator.setAlignType(SpannableType.TYPE_TEXT_CENTER);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_LEFT.getStart())) {
            textStyles.add(SpannableType.TYPE_TEXT_LEFT);
            creator.setAlignType(SpannableType.TYPE_TEXT_LEFT);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_RIGHT.getStart())) {
            textStyles.add(SpannableType.TYPE_TEXT_RIGHT);
            creator.setAlignType(SpannableType.TYPE_TEXT_RIGHT);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_BULLET.getStart())) {
            textStyles.add(SpannableType.TYPE_TEXT_BULLET);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_NUM_BULLET.getStart())) {
            textStyles.add(SpannableType.TYPE_TEXT_NUM_BULLET);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_BOLD.getStart())) {
            textStyles.add(SpannableType.TYPE_TEXT_BOLD);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_ITALIC.getStart())) {
            textStyles.add(SpannableType.TYPE_TEXT_ITALIC);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_UNDER_LINE.getStart())) {
            textStyles.add(SpannableType.TYPE_TEXT_UNDER_LINE);
        }
        if (placeRichContent.contains(SpannableType.TYPE_TEXT_STRIKE.getStart())) {
            textStyles.add(SpannableType.TYPE_TEXT_STRIKE);
        }
        creator.setTextStyle(textStyles);
    }


    /**
     * Returns the [start, end) range of each line, split on '\n' and keyed from 0. For "a\n\nb" it
     * gives {0,1}, {2,2} and {3,4}; a string with no newline gives one range covering all of it.
     */
    public static SparseArray<int[]> getPositionBySpan(String str) {
        SparseArray<int[]> array = new SparseArray<>();
        int position = 0;
        int firstIndex = str.indexOf("\n");
        if (firstIndex == -1) {
            array.append(position, new int[]{0, str.length()});
            return array;
        }
        int endLength = 0;
        while (firstIndex != -1) {
            int[] positions = new int[2];
            // mark is true when the scan sits on a newline; the newline is skipped and the range
            // runs to the next newline or to the end of the string.
            boolean mark = str.substring(endLength, endLength + 1).equals("\n");
            if (mark) {
                endLength += 1;
            }
            positions[0] = endLength;
            // When the scan is not on a newline, the range stops at firstIndex without moving it,
            // so the next pass finds the newline at endLength and takes the mark branch.
            if (!mark) {
                positions[1] = firstIndex;
            } else {
                firstIndex = str.indexOf("\n", firstIndex + 1);
                positions[1] = firstIndex == -1 ? str.length() : firstIndex;
            }
            array.append(position, positions);
            position++;
            endLength = positions[1];
        }

        return array;
    }

    /**
     * Running number for list blocks in analysisContentStyleNote; reset to 1 at the start of each
     * call.
     */
    private static int index;
    /**
     * Next insert position in analysisInfoSparseArray; reset to 0 by getLabelParagraph.
     */
    static int key = 0;
    /**
     * Collects the blocks found by recursive; getLabelParagraph replaces it with a new list on
     * each call.
     */
    static List<AnalysisInfo> analysisInfoSparseArray;


    /**
     * Adds the earliest list or search block at or after startIndex, then recurses from the start
     * of that block's closing tag. Tags nested inside a block are therefore skipped here and only
     * top-level blocks are collected.
     */
    public static void recursive(int startIndex, String str) {
        // When both markers are found at different indices, the smaller one wins; equal indices
        // fall to the search branch.
        int firstIndex = str.indexOf(SpannableType.TYPE_TEXT_STYLE_LIST.getStart(), startIndex);
        int secondIndex = str.indexOf(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart(), startIndex);
        if (firstIndex != -1 || secondIndex != -1) {
            if (firstIndex == -1 && secondIndex != -1) {
                AnalysisInfo dateBean = getAnalysisInfo(str, key, SpannableType.TYPE_TEXT_STYLE_SEARCH, secondIndex);
                analysisInfoSparseArray.add(key, dateBean);
                startIndex = dateBean.position[1];
                key++;
            } else if (firstIndex != -1 && secondIndex == -1) {
                AnalysisInfo dateBean = getAnalysisInfo(str, key, SpannableType.TYPE_TEXT_STYLE_LIST, firstIndex);
                analysisInfoSparseArray.add(key, dateBean);
                startIndex = dateBean.position[1];
                key++;
            } else if (firstIndex < secondIndex) {
                AnalysisInfo dateBean = getAnalysisInfo(str, key, SpannableType.TYPE_TEXT_STYLE_LIST, firstIndex);
                analysisInfoSparseArray.add(key, dateBean);
                startIndex = dateBean.position[1];
                key++;
            } else {
                AnalysisInfo dateBean = getAnalysisInfo(str, key, SpannableType.TYPE_TEXT_STYLE_SEARCH, secondIndex);
                analysisInfoSparseArray.add(key, dateBean);
                startIndex = dateBean.position[1];
                key++;
            }
            recursive(startIndex, str);
        }
    }

    /**
     * Describes one block from startIndex through the first matching closing tag: type, raw
     * markup, inner text, attribute string, and the range from the opening tag to the start of the
     * closing tag.
     */
    private static AnalysisInfo getAnalysisInfo(String str, int key, SpannableType targetType, int startIndex) {
        AnalysisInfo dateBean = new AnalysisInfo();
        // The end is the first closing tag of this kind after startIndex; with same-kind nesting
        // this is the inner block's close.
        int endIndex = str.indexOf(targetType.getEnd(), startIndex) + targetType.getEnd().length();
        dateBean.type = targetType;
        dateBean.richContent = str.substring(startIndex, endIndex);
        int allTargetEnd = getAllTargetEnd(dateBean.richContent, 0);
        StringBuffer stringBuffer = new StringBuffer(dateBean.richContent);
        String placeRichContent = "";
        stringBuffer.replace(0, allTargetEnd, "");
        // StringBuffer.replace clamps an end past the length, so this cuts from the closing tag to
        // the end and leaves only the inner text.
        stringBuffer.replace(stringBuffer.indexOf(targetType.getEnd()), stringBuffer.indexOf(targetType.getEnd()) + stringBuffer.length(), "");
        if (dateBean.richContent.contains(SpannableType.TYPE_TEXT_STYLE_LIST.getStart())) {
            placeRichContent = dateBean.richContent.substring(dateBean.richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_LIST.getStart()) + SpannableType.TYPE_TEXT_STYLE_LIST.getStart().length() + 1,
                    getTargetEnd(dateBean.richContent, dateBean.richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_LIST.getStart()) + SpannableType.TYPE_TEXT_STYLE_LIST.getStart().length()) - 2);
        }
        // style joins the list attribute and, if present, the search attribute with a comma; with
        // only a search tag it starts with a comma.
        dateBean.style = (dateBean.richContent.contains(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart())) ? (placeRichContent + "," + dateBean.richContent.substring(dateBean.richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart()) + SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart().length() + 1,
                getTargetEnd(dateBean.richContent, dateBean.richContent.indexOf(SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart()) + SpannableType.TYPE_TEXT_STYLE_SEARCH.getStart().length()) - 2)) : placeRichContent;
        dateBean.text = stringBuffer.toString();
        dateBean.position = new int[]{startIndex, endIndex - dateBean.getEnd().length()};
        return dateBean;
    }

    /**
     * Resets the shared counter and list before each parse so that blocks from earlier calls are
     * not mixed in.
     */
    private static List<AnalysisInfo> getLabelParagraph(String richContent) {
        key = 0;
        analysisInfoSparseArray = new ArrayList<>();
        recursive(0, richContent);
        return analysisInfoSparseArray;
    }

    /**
     * --------------------------------回显----------结束---------------------------
     */


    public static SparseArray<RecordDetailData> parseToSpareArray(List<RecordDetailData> dataList) {
        // Keys are the list indices 0 to size-1.
        SparseArray<RecordDetailData> detailDataSparseArray = new SparseArray<>(1);
        for (int i = 0; i < dataList.size(); i++) {
            detailDataSparseArray.append(i, dataList.get(i));
        }
        return detailDataSparseArray;
    }

    /**
     * Reads keys 0 to size-1 with get, so keys are expected to be contiguous from 0; a missing key
     * would add null.
     */
    public static List<RecordDetailData> parseToList(SparseArray<RecordDetailData> dataList) {
        List<RecordDetailData> detailDataSparseArray = new ArrayList<>(1);
        for (int i = 0; i < dataList.size(); i++) {
            detailDataSparseArray.add(dataList.get(i));
        }
        return detailDataSparseArray;
    }


    public static SpannableStringBuilder convertSpannable(String richText) {
        return AnalysisRichHtmlUtils.convertSpannable(richText, 0);
    }

    /**
     * Builds a styled SpannableStringBuilder line by line; beforeToday changes how the first two
     * list lines are numbered. Returns null for null or empty input.
     */
    public static SpannableStringBuilder convertSpannable(String richText,int beforeToday) {
        if (TextUtils.isEmpty(richText))
            return null;
        LogUtils.d("rich-convert", "richText : " + richText);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String[] lines = splitLines(richText);
        int lineCount = lines.length;
        int maxPosition = lineCount - 1;
        for (int position = 0; position < lineCount; position++) {
            String line = lines[position];
            LogUtils.v("rich-convert", "line = " + line);
            // Only the final element can be null; it stands for a trailing newline that the
            // previous line has already added.
            if (line == null)
                continue;
            // An empty line adds just its newline and no separator, so "a\n\nb" becomes "a\n\nb"
            // again.
            if (line.length() == 0) {
                ssb.append("\n");
                continue;
            }
            parseLine(position, line, ssb,beforeToday);
            // No separator after the last line, so output ends with '\n' only when the input did.
            if (position != maxPosition) {
                ssb.append("\n");
            }
        }
        return ssb;
    }

    /**
     * split with limit -1 keeps trailing empty items, so "a\n\nb" gives three lines, not two.
     */
    public static String[] splitLines(String richText) {
        // 字符串末尾是“\n”时,split的最后一项为空字符串,将其置为null
        String[] lines = richText.split("\n", -1);
        if (richText.endsWith("\n") && TextUtils.isEmpty(lines[lines.length - 1])) {
            lines[lines.length - 1] = null;
        }
        return lines;
    }

    /**
     * List lines get a bullet or numbered span on a leading character; any other line is only
     * parsed for textStyle tags.
     */
    public static void parseLine(int position, String line, SpannableStringBuilder ssb,int beforeToday) {
        if (line.startsWith(SpannableType.TYPE_TEXT_STYLE_LIST.getStart())) {
            // 先拿到项目符号
            String[] contents = NoteMatcher.findListContentByLine(line);
            // A line that starts with the list marker but cannot be parsed as a list is shown as
            // styled text without a bullet.
            if (contents == null) {
                parseTextStyle(line, ssb, true);
                return;
            }
            String bulletType = contents[0];
            String content = contents[1];
            if (content == null)
                return;
            // For the first line with a non-zero beforeToday, the content is shown without a list
            // span.
            if(position==0&&beforeToday!=0){
                parseTextStyle(content, ssb, true);
            }else {
                // The content is built apart from ssb so that the span can be set from index 0,
                // before the result is appended.
                SpannableStringBuilder contentSSB = new SpannableStringBuilder();
                parseTextStyle(content, contentSSB, false);
                // The span covers one character, or none when the content is empty; adding the
                // zero-width space below then makes it one.
                int listSymbolEndIndex = contentSSB.length() > 0 ? 1 : 0;
                if (SpannableType.TYPE_TEXT_BULLET.getStart().equals(bulletType)) {
                    BulletSpan bulletSpan = SpannableUtil.addBulletSpan();
                    // A zero-width space is put first so that the bullet always has a character to
                    // attach to, even on an empty item.
                    if (!contentSSB.toString().startsWith("\u200b")) {
                        contentSSB.insert(0, "\u200b");
                        if (listSymbolEndIndex == 0)
                            listSymbolEndIndex = 1;
                    }
                    contentSSB.setSpan(bulletSpan, 0, listSymbolEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (SpannableType.TYPE_TEXT_NUM_BULLET.getStart().equals(bulletType)) {
                    if (!contentSSB.toString().startsWith("\u200b")) {
                        contentSSB.insert(0, "\u200b");
                        if (listSymbolEndIndex == 0)
                            listSymbolEndIndex = 1;
                    }
                    // Numbering continues from the previous line: with beforeToday 3, the second
                    // line gets 4; otherwise the index found on the line above, plus 1.
                    int index = 1;
                    if (position ==1&&beforeToday>0){
                        index=1+beforeToday;
                    }else {
                        // focusStart is the last character of ssb, moved back one more if ssb ends
                        // with '\n', so the search below finds the newline before the previous
                        // line.
                        int numberSpanEnd = ssb.length();
                        String insertedSSBText = ssb.toString();
                        int focusStart = numberSpanEnd - 1;
                        if (!TextUtils.isEmpty(insertedSSBText) && insertedSSBText.endsWith("\n")) {
                            focusStart -= 1;
                        }
                        // The range starts one before that newline, or at 0 when there is none, so
                        // only spans on the previous line and its edge are checked.
                        int spanStart = insertedSSBText.lastIndexOf("\n", focusStart) - 1;
                        BulletNumSpan[] numberSpans = ssb.getSpans(spanStart <= -1 ? 0 : spanStart,
                                numberSpanEnd, BulletNumSpan.class);
                        // With no numbered span found, index stays 1 and a new list starts.
                        if (numberSpans != null && numberSpans.length > 0 && numberSpans[numberSpans.length - 1] != null) {
                            index += numberSpans[numberSpans.length - 1].getIndex();
                        }
                    }
                    BulletNumSpan bulletNumSpan = SpannableUtil.addNumBulletSpan(index);
                    contentSSB.setSpan(bulletNumSpan, 0, listSymbolEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ssb.append(contentSSB);
            }
        } else {
            parseTextStyle(line, ssb, true);
        }
    }


    /**
     * Appends the plain text between tags and one styled piece for each "[diy
     * textStyle=...]...[/textStyle]" match to contentSSB, and returns it; empty input returns null
     * and appends nothing.
     */
    public static SpannableStringBuilder parseTextStyle(String html, SpannableStringBuilder contentSSB, boolean onlyMap) {
        if (TextUtils.isEmpty(html))
            return null;
        if (contentSSB == null)
            contentSSB = new SpannableStringBuilder();
        String content = html;
        // When onlyMap is true, the bullet placeholder is removed first; list items call this with
        // false so that the placeholder stays.
        if (onlyMap) {
            content = content.replace(BulletSetting.PLACEHOLDER, "");
        }
        // Group 1 is the comma-separated tag list and group 2 the content; both are lazy, so each
        // match stops at the nearest closing tag.
        String pattern = "\\[diy textStyle=\"(.*?)\"]((.|\\s)*?)\\[/textStyle]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);
        int appendStartIndex = -1;
        int position = 0;
        try {
            while (m.find()) {
                String styleTags = m.group(1);
                String appendContent = m.group(2);
                int sspanCount = m.start(2);
                int startTagStartIndex = sspanCount;
                int espanCount = m.end(2) - 1;
                int endTagStartIndex = espanCount;
                // The opening tag's start is found by subtracting the TYPE_TEXT_STYLE_EMPTY start
                // length plus the tag-list length from the content start. This holds only while
                // that start string is exactly the opening tag without its tags.
                int appendEndIndex = startTagStartIndex - (SpannableType.TYPE_TEXT_STYLE_EMPTY.getStart().length() + styleTags.length());
                // The first match takes all text before it. Later matches take the text after the
                // previous closing tag, and nothing when the two tags touch.
                if (position == 0 && appendEndIndex > 0) {
                    contentSSB.append(content.substring(0, appendEndIndex));
                } else if (appendEndIndex != appendStartIndex + 1) {
                    contentSSB.append(content.substring(appendStartIndex + 1, appendEndIndex));
                }
                contentSSB.append(generateTextStyleSpannableString(styleTags.split(","), appendContent));
                // appendStartIndex is the index of the last character of the closing tag, which is
                // why every slice starts at appendStartIndex + 1.
                appendStartIndex = endTagStartIndex + SpannableType.TYPE_TEXT_STYLE_EMPTY.getEnd().length();
                position++;
            }
            // With no matches, appendStartIndex is -1, so the whole string is added as plain text.
            if (appendStartIndex < content.length() - 1) {
                contentSSB.append(content.substring(appendStartIndex + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentSSB;
    }

    /**
     * Only bold, underline and strike tags add spans, each covering the whole piece; any other tag
     * in the list is ignored here.
     */
    private static SpannableString generateTextStyleSpannableString(String[] styleTypes, String content) {
        SpannableString itemSS = new SpannableString(content);
        for (String styleType : styleTypes) {
            if (SpannableType.TYPE_TEXT_BOLD.getStart().equals(styleType)) {
                itemSS.setSpan(SpannableUtil.addBoldStyleSpan(""), 0, itemSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (SpannableType.TYPE_TEXT_UNDER_LINE.getStart().equals(styleType)) {

                itemSS.setSpan(SpannableUtil.addUnderLineSpan(""), 0, itemSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            } else if (SpannableType.TYPE_TEXT_STRIKE.getStart().equals(styleType)) {

                itemSS.setSpan(SpannableUtil.addStrikeSpan(), 0, itemSS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            }
        }
        return itemSS;
    }


}
