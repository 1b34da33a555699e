package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.annotation.SuppressLint;

@SuppressLint("ValidFragment")
public class DoubleColumnDialogjssj extends DoubleColumnDialogMediacine {
	

	/**
	 * The times are stored before inflation, because getArrays1 and getArrays2 read them.
	 */
	public DoubleColumnDialogjssj(String tiemr, String startTime, String endTime) {
		super();
		super.setCurrentTime(tiemr, startTime, endTime);
	}

	@Override
	public String getTitle() {
		return "结束时间";
	}

	/**
	 * Reports the pair without dismissing, whatever canAuto is set to.
	 */
	@Override
	public void right() {
		if (rightListener != null)
			rightListener.right(arrays1.get(wheelView1.getCurrentItem()) + "," + arrays2.get(wheelView2.getCurrentItem()));
	}
}
