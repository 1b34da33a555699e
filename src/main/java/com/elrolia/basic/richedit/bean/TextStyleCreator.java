/*
 * Holds one styled text run for the editor: its content, the list of style types applied to it, an
 * alignment type, a tag type and an array holding the start index and length. It has only getters
 * and setters, with no validation.
 */
package com.elrolia.basic.richedit.bean;

import com.elrolia.basic.richedit.util.SpannableType;

import java.util.List;

/**
 * describe 文本样式Span
 */
public class TextStyleCreator {
    public List<SpannableType> getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(List<SpannableType> textStyle) {
        this.textStyle = textStyle;
    }

    public int[] getStartAndCount() {
        return startAndCount;
    }

    public void setStartAndCount(int[] startAndCount) {
        this.startAndCount = startAndCount;
    }


    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SpannableType getAlignType() {
        return alignType;
    }

    public void setAlignType(SpannableType alignType) {
        this.alignType = alignType;
    }

    private String content;

    private List<SpannableType> textStyle;
    //开始下标和数据长度
    public int[] startAndCount;

    private String tagType;

    private SpannableType alignType;
}
