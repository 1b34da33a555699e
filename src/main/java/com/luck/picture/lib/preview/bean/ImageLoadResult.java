/*
 * Plain mutable holder for the outcome of loading one image: either a decoded Bitmap or a file
 * path for a long image, plus flags for long image and original image and an int type. It has no
 * logic; each accessor only stores or returns its field, which starts as null, false or zero.
 */
package com.luck.picture.lib.preview.bean;

import android.graphics.Bitmap;

public class ImageLoadResult {

    /**
     * 原图
     */
    private boolean isSrcImg;

    private int type;

    /**
     * 长图路径
     */
    private String longImgPath;

    /**
     * 普通图片
     */
    private Bitmap bitmap;

    /**
     * 是否为长图
     */
    private boolean isLongImg;

    public boolean isSrcImg() {
        return isSrcImg;
    }

    public void setSrcImg(boolean srcImg) {
        isSrcImg = srcImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLongImgPath() {
        return longImgPath;
    }

    public void setLongImgPath(String longImgPath) {
        this.longImgPath = longImgPath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isLongImg() {
        return isLongImg;
    }

    public void setLongImg(boolean longImg) {
        isLongImg = longImg;
    }
}
