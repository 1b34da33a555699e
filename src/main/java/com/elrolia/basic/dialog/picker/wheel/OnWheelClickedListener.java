package com.elrolia.basic.dialog.picker.wheel;

/**
 * Wheel clicked listener interface.
 * <p>The onItemClicked() method is called whenever a wheel's item is clicked.
 */
public interface OnWheelClickedListener {
	/**
	 * 当用户点击某个项目时调用
	 */
	void onItemClicked(WheelView wheel, int itemIndex);

}
