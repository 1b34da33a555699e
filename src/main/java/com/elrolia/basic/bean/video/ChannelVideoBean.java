/*
 * Holds one video item of a channel list: metadata fields named in snake case, a nested Media
 * object, and four further fields that track loading state and URLs (loadState, isLoading,
 * localVideoUrl, videoUrl). Every member is a plain getter or setter with no checks. Only toString
 * combines fields, and it leaves those four fields out. The two LOAD_ constants sit beside
 * loadState, whose default of 0 equals LOAD_NORMAL.
 */
package com.elrolia.basic.bean.video;

import java.util.List;

/**
 * Desc  : 频道视频实体
 */

public class ChannelVideoBean {

    /**
     * Plain int constants; setLoadState takes any int, so nothing limits loadState to these two
     * values.
     */
    public static final int LOAD_NORMAL = 0;
    public static final int LOAD_ERROR = 1;

    /**
     * Names keep snake case and the accessors copy them, e.g. getVideo_id and setChannel_id, so
     * renaming a field also changes any accessor-based property name.
     */
    private String video_id;
    private String title;
    private String tags;
    private int channel_id;
    private String h5_url;
    private int video_w ;
    private int video_h ;
    private long file_size ;
    private long duration;
    private String video_cover;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getImages; null is kept as is.
     */
    private List<String> images;
    /**
     * Instance of the inner Media class, which holds an implicit reference to an enclosing
     * ChannelVideoBean.
     */
    private Media media;
    private long play_num;
    private long like_num;
    private String publish_date;
    private long log_id ;
    private String referpage ;
    private String extend_data ;
    /**
     * Not in toString; an int field starts at 0, so a new bean reads as LOAD_NORMAL until
     * setLoadState is called.
     */
    private int loadState;
    /**
     * Boolean property exposed as isLoading and setLoading, the usual bean naming, and starts
     * false.
     */
    private boolean isLoading;
    /**
     * Kept apart from h5_url and from each other; neither is printed by toString, and both stay
     * null until set.
     */
    private String localVideoUrl;
    private String videoUrl;


    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public String getLocalVideoUrl() {
        return localVideoUrl;
    }

    public void setLocalVideoUrl(String localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public int getVideo_w() {
        return video_w;
    }

    public void setVideo_w(int video_w) {
        this.video_w = video_w;
    }

    public int getVideo_h() {
        return video_h;
    }

    public void setVideo_h(int video_h) {
        this.video_h = video_h;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public long getPlay_num() {
        return play_num;
    }

    public void setPlay_num(long play_num) {
        this.play_num = play_num;
    }

    public long getLike_num() {
        return like_num;
    }

    public void setLike_num(long like_num) {
        this.like_num = like_num;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public String getReferpage() {
        return referpage;
    }

    public void setReferpage(String referpage) {
        this.referpage = referpage;
    }

    public String getExtend_data() {
        return extend_data;
    }

    public void setExtend_data(String extend_data) {
        this.extend_data = extend_data;
    }

    /**
     * Lists the snake-case fields only; Media defines no toString, so media prints in Object's
     * class-name-and-hash form, or as null when unset.
     */
    @Override
    public String toString() {
        return "ChannelVideoBean{" +
                "video_id='" + video_id + '\'' +
                ", title='" + title + '\'' +
                ", tags='" + tags + '\'' +
                ", channel_id=" + channel_id +
                ", h5_url='" + h5_url + '\'' +
                ", video_w=" + video_w +
                ", video_h=" + video_h +
                ", file_size=" + file_size +
                ", duration=" + duration +
                ", video_cover='" + video_cover + '\'' +
                ", images=" + images +
                ", media=" + media +
                ", play_num=" + play_num +
                ", like_num=" + like_num +
                ", publish_date='" + publish_date + '\'' +
                ", log_id=" + log_id +
                ", referpage='" + referpage + '\'' +
                ", extend_data='" + extend_data + '\'' +
                '}';
    }

    /**
     * Non-static, so code outside the class must create it through an outer instance, e.g.
     * bean.new Media(); its three string fields have no checks.
     */
    public class Media {
        private String id;
        private String name;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
