/*
 * Describes one image or video attached to a memo, using public fields and setters that return
 * this; type takes MEDIA_TYPE_VIDEO or MEDIA_TYPE_IMAGE. MemoCreateBean carries a list of these.
 * It mirrors CreateMemoBean.CreateMemoMediaTuple, without clientUuid or the sound type.
 */
package com.elrolia.basic.table.v2Memo;

public class MediaTuple  {
    public static final int MEDIA_TYPE_VIDEO = 1;
    public static final int MEDIA_TYPE_IMAGE = 2;

    public String mediaUrl; //完整url
    public String mediaDescribe; //图片描述，没有描述就传空字符串
    public int mediaDuration; //视频时长（单位是秒），视频封面不用传
    public int type; //1为视频 2为图片
    public String videoImageUrl; //视频封面，图片可以不传

    public MediaTuple setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
        return this;
    }

    public MediaTuple setMediaDescribe(String mediaDescribe) {
        this.mediaDescribe = mediaDescribe;
        return this;
    }

    /**
     * Any int is accepted; nothing ties it to the two constants.
     */
    public MediaTuple setType(int type) {
        this.type = type;
        return this;
    }

    public MediaTuple setMediaDuration(int mediaDuration) {
        this.mediaDuration = mediaDuration;
        return this;
    }

    public MediaTuple setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
        return this;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMediaDescribe() {
        return mediaDescribe;
    }

    public int getType() {
        return type;
    }

    public int getMediaDuration() {
        return mediaDuration;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }
}
