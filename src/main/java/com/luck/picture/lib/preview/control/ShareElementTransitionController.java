/*
 * Single callback that starts the preview's transition animation.
 */
package com.luck.picture.lib.preview.control;

/**
 * 开始过渡动画
 */

public interface ShareElementTransitionController {

    void start();
}
