/*
 * Serializable record of one note node, holding media paths, rich and plain text, style creators,
 * timestamps, per-kind counts, audio data, size and display flags. Nearly every member is a plain
 * getter or setter; only the local path has logic, filling itself from the type's own path on
 * first read and overwriting every path field on write. Serialization writes every field except
 * the transient spannable text, so the list elements and the HeadAndFooterBean and
 * TextStyleCreator values must be Serializable at run time or writing throws
 * NotSerializableException.
 */
package com.elrolia.basic.richedit.bean;

import android.text.SpannableString;
import android.text.TextUtils;

import com.elrolia.basic.richedit.util.HeadAndFooterBean;

import java.io.Serializable;
import java.util.List;

public class RecordDetailData implements Serializable {
    /**
     * 2视频
     * 3录音
     * 4图片
     */
    //当前节点的类型
    private int              type;
    private String           imgPath;//图片地址
    private String           audioPath;//录音地址
    private String           videoPath;//视频地址
    private String           thumbUrl;//视频缩略图链接
    /**
     * Starts as an empty string, so getRichContent returns non-null until null is set explicitly.
     */
    private String           richContent = "";//富文本内容
    private String           normalContent;//普通文本内容
    private int              endPositionFromContent;//该记事截取整段文本的末尾下标
    private String           resId;//资源id
    /**
     * Stored and returned by reference; the list is never copied.
     */
    private List<TextStyleCreator> textStyleCreator;//富文本样式
    private String                 creatTime;//描述  创建时间
    private String                 updateTime;//描述 修改时间

    private int      picSize;//描述 图片size
    private int      videoSize;//描述 视频
    private int      audioSize;//描述 录音
    private int      wordSize;//描述 文字
    private long     duration;
    private List<Integer> volums;
    private String        soundLevels;
    private int           width;
    private int           height;
    private String        localPath;
    private String        localScaleBig;
    private boolean       isHidePreviewTitle;
    private float         audioProgress;
    /**
     * SpannableString is not Serializable, so it is left out of serialization and is null in a
     * deserialized record.
     */
    private transient SpannableString  spannableString;
    private HeadAndFooterBean headAndFooterBean;

    public HeadAndFooterBean getHeadAndFooterBean() {
        return headAndFooterBean;
    }

    public void setHeadAndFooterBean(HeadAndFooterBean headAndFooterBean) {
        this.headAndFooterBean = headAndFooterBean;
    }

    /**
     * A single style creator kept beside the textStyleCreator list; neither setter touches the
     * other.
     */
    private TextStyleCreator creator;

    private String thumbId;

    /**
     * The type starts at 0, which matches none of the branches in getLocalPath.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getRichContent() {
        return richContent;
    }

    public void setRichContent(String richContent) {
        this.richContent = richContent;
    }

    public String getNormalContent() {
        return normalContent;
    }

    public void setNormalContent(String normalContent) {
        this.normalContent = normalContent;
    }

    public int getEndPositionFromContent() {
        return endPositionFromContent;
    }

    public void setEndPositionFromContent(int endPositionFromContent) {
        this.endPositionFromContent = endPositionFromContent;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public List<TextStyleCreator> getTextStyleCreator() {
        return textStyleCreator;
    }

    public void setTextStyleCreator(List<TextStyleCreator> textStyleCreator) {
        this.textStyleCreator = textStyleCreator;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * When the field is null or empty, copies the path matching type 2, 3 or 4 into it and keeps
     * it; any other type leaves it as it was. The copy is cached, so for type 3 with audioPath p,
     * a later setAudioPath(q) still leaves this method returning p.
     */
    public String getLocalPath() {
        if (TextUtils.isEmpty(localPath)) {
            if (type == 2) {
                localPath = videoPath;
            } else if (type == 3) {
                localPath = audioPath;
            } else if (type == 4) {
                localPath = imgPath;
            }
        }
        return localPath;
    }

    /**
     * Writes the same path into all four path fields whatever the type, so the image, audio and
     * video getters all return it afterwards; passing null clears every path, and the next
     * getLocalPath then returns null for any type.
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
        this.imgPath = localPath;
        this.audioPath = localPath;
        this.videoPath = localPath;
    }

    public int getWordSize() {
        return wordSize;
    }

    public void setWordSize(int wordSize) {
        this.wordSize = wordSize;
    }

    public int getPicSize() {
        return picSize;
    }

    public void setPicSize(int picSize) {
        this.picSize = picSize;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public int getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(int audioSize) {
        this.audioSize = audioSize;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<Integer> getVolums() {
        return volums;
    }

    public void setVolums(List<Integer> volums) {
        this.volums = volums;
    }

    public String getSoundLevels() {
        return soundLevels;
    }

    public void setSoundLevels(String soundLevels) {
        this.soundLevels = soundLevels;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLocalScaleBig() {
        return localScaleBig;
    }

    public void setLocalScaleBig(String localScaleBig) {
        this.localScaleBig = localScaleBig;
    }

    public boolean isHidePreviewTitle() {
        return isHidePreviewTitle;
    }

    public void setHidePreviewTitle(boolean hidePreviewTitle) {
        isHidePreviewTitle = hidePreviewTitle;
    }

    public float getAudioProgress() {
        return audioProgress;
    }

    public void setAudioProgress(float audioProgress) {
        this.audioProgress = audioProgress;
    }

    public TextStyleCreator getCreator() {
        return creator;
    }

    public void setCreator(TextStyleCreator creator) {
        this.creator = creator;
    }

    public String getThumbId() {
        return thumbId;
    }

    public void setThumbId(String thumbId) {
        this.thumbId = thumbId;
    }

    /**
     * Also null on a new instance until setSpannableString is called, so callers must handle null
     * in both cases.
     */
    public SpannableString getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }
}
