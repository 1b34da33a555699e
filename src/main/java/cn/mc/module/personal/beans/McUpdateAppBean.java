/*
 * Carries the contents of an update prompt: title and body text, each with a colour string, plus a
 * version, button text, jump URL, an edition string and two integer operate values. All of these
 * sit behind plain getters and setters.
 */
package cn.mc.module.personal.beans;

import java.io.Serializable;

public class McUpdateAppBean implements Serializable {

    /**
     * Both operate values are raw ints; this bean gives them no meaning and does no range
     * checking.
     */
    private int newOperate;
    private int operate;
    private String text;
    /**
     * Colours are kept as strings, so parsing them, and any fallback for a malformed value,
     * happens in the caller.
     */
    private String textColour;
    private String title;

    private String titleColour;
    private String version;

    /**
     * Stored as a plain String, so this bean does not parse any structure inside it.
     */
    private String editionJson;
    private String buttonText;
    /**
     * The URL is not validated here.
     */
    private String jumpUrl;


    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getNewOperate() {
        return newOperate;
    }

    public void setNewOperate(int newOperate) {
        this.newOperate = newOperate;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public String getTextColour() {
        return textColour;
    }

    public void setTextColour(String textColour) {
        this.textColour = textColour;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitleColour() {
        return titleColour;
    }

    public void setTitleColour(String titleColour) {
        this.titleColour = titleColour;
    }

    public String getEditionJson() {
        return editionJson;
    }

    public void setEditionJson(String editionJson) {
        this.editionJson = editionJson;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
