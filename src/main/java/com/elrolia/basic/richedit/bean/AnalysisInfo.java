/*
 * Public-field holder for one analysed span: its text, position, span type, rich content and
 * style. The instance initializer sets type to TYPE_TEXT_STYLE_LIST, getLocation and setLocation
 * act on position, and getEnd returns the current type's end value, throwing NullPointerException
 * if type was set to null.
 */
package com.elrolia.basic.richedit.bean;

import com.elrolia.basic.richedit.util.SpannableType;

public class AnalysisInfo {
    public String text;
    public int[] position;
    public SpannableType type;
    public String richContent;
    public String style;


    public int[] getLocation() {
        return position;
    }

    public void setLocation(int[] location) {
        this.position = location;
    }

    {
        type = SpannableType.TYPE_TEXT_STYLE_LIST;
    }

    public SpannableType getType() {
        return type;
    }

    public void setType(SpannableType type) {
        this.type = type;
    }


    public String getEnd() {
        return this.type.getEnd();
    }
}
