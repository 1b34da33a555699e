package com.elrolia.basic.dialog.picker.wheel;

/**
 * Simple wheel scroll listener
 * It provides empty implementations for two-methods interface
 */
public class SimpleOnWheelScrollListener implements OnWheelScrollListener {
	
	/**
	 * Constructor
	 */
	public SimpleOnWheelScrollListener() {
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
	}

}
