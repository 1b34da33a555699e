/*
 * Collects the parts of a memo to be created as one Serializable object: title, plain text, HTML
 * content, an enclosure JSON string, a content count, a folder id and a list of media entries.
 * Each setter returns the same instance, so a caller can build it in one chain, for example new
 * CreateMemoBean().setTitle(t).setText(s). The nested CreateMemoMediaTuple describes one media
 * entry and is built by chaining in the same way. Its type is drawn from the three MEDIA_TYPE
 * constants.
 */
package com.elrolia.basic.table.v2Memo;

import java.io.Serializable;
import java.util.List;

public class CreateMemoBean implements Serializable {
    private String title;
    private String text; //文字内容
    private String contentHtml;
    private String enclosureJson; //音频url，录音时长（秒），创建时间
    private List<CreateMemoMediaTuple> mediaTupleList; //多媒体url，1为视频，2为图片
    private int contentCount;
    /**
     * Public as well as reachable through its getter and setter, so code can also write it
     * directly.
     */
    public String folderClientUuid;

    public int getContentCount() {
        return contentCount;
    }

    public CreateMemoBean setContentCount(int contentCount) {
        this.contentCount = contentCount;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CreateMemoBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getText() {
        return text;
    }

    public CreateMemoBean setText(String text) {
        this.text = text;
        return this;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public CreateMemoBean setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
        return this;
    }

    public List<CreateMemoMediaTuple> getMediaTupleList() {
        return mediaTupleList;
    }

    public CreateMemoBean setMediaTupleList(List<CreateMemoMediaTuple> mediaTupleList) {
        // Stores the caller's list itself, not a copy, so later edits to that list show through
        // getMediaTupleList.
        this.mediaTupleList = mediaTupleList;
        return this;
    }

    public String getEnclosureJson() {
        return enclosureJson;
    }

    public CreateMemoBean setEnclosureJson(String enclosureJson) {
        this.enclosureJson = enclosureJson;
        return this;
    }

    public String getFolderClientUuid() {
        return folderClientUuid;
    }

    public CreateMemoBean setFolderClientUuid(String folderClientUuid) {
        this.folderClientUuid = folderClientUuid;
        return this;
    }

    /**
     * One media item of the memo; type holds MEDIA_TYPE_VIDEO, MEDIA_TYPE_IMAGE or
     * MEDIA_TYPE_SOUND.
     */
    public static class CreateMemoMediaTuple {
        public static final int MEDIA_TYPE_VIDEO = 1;
        public static final int MEDIA_TYPE_IMAGE = 2;
        /**
         * Sound uses code 3, which the type field's note does not list.
         */
        public static final int MEDIA_TYPE_SOUND = 3;

        private String mediaUrl; //完整url
        private String mediaDescribe; //图片描述，没有描述就传空字符串
        private int mediaDuration; //视频时长（单位是秒），视频封面不用传
        private int type; //1为视频 2为图片
        private String videoImageUrl; //视频封面，图片可以不传
        private String clientUuid; //客户端唯一id  UUID

        public int getType() {
            return type;
        }

        /**
         * No range check is made, so any int is stored, including values outside the three
         * constants.
         */
        public CreateMemoMediaTuple setType(int type) {
            this.type = type;
            return this;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        /**
         * Expects the full URL, as the field note says; nothing here adds a prefix.
         */
        public CreateMemoMediaTuple setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
            return this;
        }

        public String getMediaDescribe() {
            return mediaDescribe;
        }

        public CreateMemoMediaTuple setMediaDescribe(String mediaDescribe) {
            this.mediaDescribe = mediaDescribe;
            return this;
        }

        public int getMediaDuration() {
            return mediaDuration;
        }

        public CreateMemoMediaTuple setMediaDuration(int mediaDuration) {
            this.mediaDuration = mediaDuration;
            return this;
        }

        public String getVideoImageUrl() {
            return videoImageUrl;
        }

        public CreateMemoMediaTuple setVideoImageUrl(String videoImageUrl) {
            this.videoImageUrl = videoImageUrl;
            return this;
        }

        public String getClientUuid() {
            return clientUuid;
        }

        /**
         * Stored as given, with no check that it is a well-formed UUID.
         */
        public CreateMemoMediaTuple setClientUuid(String clientUuid) {
            this.clientUuid = clientUuid;
            return this;
        }
    }
}
