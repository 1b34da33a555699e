package cn.mc.module.personal.beans;

import java.io.Serializable;

/**
 * One picture added to a feedback: a local path until it is sent; isImage marks a picture that is
 * already on the server and shown from imgUrl, isUpload one that is being sent.
 */
public class FeedBackImg implements Serializable {

    /**
     * The class is Serializable, so every field must stay serializable. A new local picture starts
     * with both flags false.
     */
    private String path;
    private String imgUrl;
    private boolean isImage;
    private boolean isUpload;

    public FeedBackImg(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }
}
