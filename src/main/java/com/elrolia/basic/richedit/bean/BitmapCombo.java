/*
 * Mutable holder grouping a bitmap with its bounds, paths, file id, drawing view, error text,
 * audio path, duration and volume list, a scaled local path, an edit action and a flag. Each
 * setter stores the given value and each getter returns it, with no checks or derived values.
 */
package com.elrolia.basic.richedit.bean;

import android.graphics.Bitmap;
import android.view.View;

import com.elrolia.basic.richedit.util.EditAction;

import java.util.List;

public class BitmapCombo {

    private Bitmap bitmap;
    /**
     * The array is stored and returned by reference, so changing its elements after setBounds
     * changes what getBounds returns.
     */
    private int[]  bounds;
    private String imgPath;
    private String fileUuId;
    /**
     * Holding a View keeps it, and through it its Context, reachable for as long as this object is
     * reachable.
     */
    private View   drawView;
    private String error;
    private String audioPath;
    private long   durtion;
    /**
     * Kept by reference like bounds; the list is never copied.
     */
    private List<Integer> audioVolums;

    private String   localScalePath;

    private EditAction action;

    /**
     * The isLong and setLong accessors follow the JavaBeans boolean pattern for a property called
     * long.
     */
    private boolean  isLong;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int[] getBounds() {
        return bounds;
    }

    public void setBounds(int[] bounds) {
        this.bounds = bounds;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getFileUuId() {
        return fileUuId;
    }

    public void setFileUuId(String fileUuId) {
        this.fileUuId = fileUuId;
    }

    public View getDrawView() {
        return drawView;
    }

    public void setDrawView(View drawView) {
        this.drawView = drawView;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;

    }

    public void setAudioVolums(List<Integer> audioVolums) {
        this.audioVolums = audioVolums;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public List<Integer> getAudioVolums() {
        return audioVolums;
    }

    public long getDurtion() {
        return durtion;
    }

    public void setDurtion(long durtion) {
        this.durtion = durtion;
    }

    public String getLocalScalePath() {
        return localScalePath;
    }

    public void setLocalScalePath(String localScalePath) {
        this.localScalePath = localScalePath;
    }

    public EditAction getAction() {
        return action;
    }

    public void setAction(EditAction action) {
        this.action = action;
    }

    public boolean isLong() {
        return isLong;
    }

    public void setLong(boolean aLong) {
        isLong = aLong;
    }
}
