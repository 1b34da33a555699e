/*
 * Caches an image view's current drawable level and passes a new level to the superclass only when
 * it differs. nextLevel steps the level in a loop below maxLevel.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 智能笔画橙色
 */
public class SmartOrangeAnim extends AppCompatImageView{
    /**
     * Starts at 1, so a first call with level 1 returns before the level reaches the drawable.
     */
    private int imageLevel=1;

    private int maxLevel=90;

    public SmartOrangeAnim(Context context) {
        super(context);
    }

    public SmartOrangeAnim(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageLevel(int imageLevel) {
        if (this.imageLevel==imageLevel){
            return;
        }
        super.setImageLevel(imageLevel);
        this.imageLevel=imageLevel;
    }


    /**
     * Behaves the same as the one-argument form; the second argument is ignored.
     */
    public void setImageLevel(int level, int unused) {
        if (imageLevel == level) {
            return;
        }
        super.setImageLevel(level);
        imageLevel = level;
    }

    public int getImageLevel() {
        return imageLevel;
    }


    /**
     * Advances to the next level mod maxLevel. Example: with imageLevel 89 and maxLevel 90, the
     * level wraps to 0. A maxLevel of 0 throws ArithmeticException.
     */
    public void nextLevel(){
        setImageLevel((imageLevel+1)%maxLevel);
    }

    /**
     * Takes effect from the next nextLevel call; the current level is not clamped to the new
     * bound.
     */
    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }
}
