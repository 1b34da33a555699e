/*
 * Image view that steps its drawable level through 0 to maxLevel − 1 in a loop; repeated nextLevel
 * calls animate voice playback frame by frame.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 播放语音动画
 */

public class VoiceAnimView extends AppCompatImageView {
    // 当前 level
    private int imageLevel = 0;
    //level 最大值
    private int maxLevel = 10;

    public VoiceAnimView(Context context) {
        super(context);
    }

    public VoiceAnimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageLevel(int imageLevel) {
        // Skipping an unchanged level avoids a needless drawable update on every tick.
        if (this.imageLevel == imageLevel) {
            return;
        }
        super.setImageLevel(imageLevel);
        this.imageLevel = imageLevel;
    }

    public int getImageLevel() {
        return imageLevel;
    }

    /**
     * 切换到下一个 level，超过 maxLevel 后从头开始
     */
    public void nextLevel() {
        // Wraps around with the remainder, e.g. with maxLevel 10, level 9 goes to (9 + 1) % 10 =
        // 0.
        setImageLevel((imageLevel + 1) % maxLevel);
    }

    /**
     * 设置 maxLevel
     */
    public void setMaxLevel(int maxLevel) {
        // Must be positive, since nextLevel takes the remainder by it and 0 throws
        // ArithmeticException; a current level at or above the new maximum returns to range on the
        // next step.
        this.maxLevel = maxLevel;
    }
}
