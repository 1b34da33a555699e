package com.elrolia.basic.dialog.picker.wheel;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when wheel view scrolling started
 * <p>The onScrollingFinished() method is called when wheel view scrolling finished
 */
public interface OnWheelScrollListener {
	/**
	 * 当滚轮视图开始滚动时调用函数
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 当滚轮视图完成滚动时调用函数
	 */
	void onScrollingFinished(WheelView wheel);


}
