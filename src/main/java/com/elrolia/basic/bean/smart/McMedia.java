package com.elrolia.basic.bean.smart;

import java.io.Serializable;

/**
 * A media attachment of a message: voice (1), image (2) or video (3).
 */
public class McMedia implements Serializable {
    public String fileId;
    public int fileType;
    /**
     * status is separate from fileType, and its codes are not defined here.
     */
    public int status;
    /**
     * Read the part that matches fileType: mcVoice for 1, mcImage for 2, mcVideo for 3. Any of
     * them may be null, so check fileType first.
     */
    public McImage mcImage;
    public McVideo mcVideo;
    public McVoice mcVoice;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public McImage getMcImage() {
        return mcImage;
    }

    public void setMcImage(McImage mcImage) {
        this.mcImage = mcImage;
    }

    public McVideo getMcVideo() {
        return mcVideo;
    }

    public void setMcVideo(McVideo mcVideo) {
        this.mcVideo = mcVideo;
    }

    public McVoice getMcVoice() {
        return mcVoice;
    }

    public void setMcVoice(McVoice mcVoice) {
        this.mcVoice = mcVoice;
    }

    public static class McImage implements Serializable {
        public String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    public static class McVideo implements Serializable {
        public String videoUrl;
        /**
         * videoCover holds a separate image address, apart from the video's own URL.
         */
        public String videoCover;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }
    }

    /**
     * The voice part holds only a URL. No duration is kept, so a length has to come from the file
     * itself.
     */
    public static class McVoice implements Serializable {
        public String voiceUrl;

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }
}
