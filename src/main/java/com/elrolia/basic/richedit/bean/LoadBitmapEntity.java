package com.elrolia.basic.richedit.bean;

import com.elrolia.basic.richedit.util.ImagePlateUtil;

/**
 * One queued image or video frame load for the rich editor: what to load, at which size, and who
 * gets the result.
 */
public class LoadBitmapEntity {
    private String path;
    /** 2 for a gif (loaded as a drawable), else a still bitmap */
    private int mediaMime;
    private int width;
    private int height;
    /**
     * The entity holds the listener until the load is done, so the listener's owner stays
     * reachable while queued.
     */
    private ImagePlateUtil.OnLoadedBitmapListener listener;

    public String getPath() {
        return path;
    }

    /**
     * path is stored as given; null is not checked here.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public int getMediaMime() {
        return mediaMime;
    }

    /**
     * Any value other than 2 loads as a still bitmap.
     */
    public void setMediaMime(int mediaMime) {
        this.mediaMime = mediaMime;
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

    public ImagePlateUtil.OnLoadedBitmapListener getListener() {
        return listener;
    }

    public void setListener(ImagePlateUtil.OnLoadedBitmapListener listener) {
        this.listener = listener;
    }
}
