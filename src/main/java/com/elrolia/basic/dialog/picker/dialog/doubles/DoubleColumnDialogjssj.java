package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.annotation.SuppressLint;
import android.os.Bundle;

@SuppressLint("ValidFragment")
public class DoubleColumnDialogjssj extends DoubleColumnDialogMediacine {
	

	/**
	 * For the system, which re-creates a picker left open (rotation, process restore) with this
	 * constructor; onCreate then closes it.
	 */
	public DoubleColumnDialogjssj() {
	}

	/**
	 * The times are stored before inflation, because getArrays1 and getArrays2 read them.
	 */
	public DoubleColumnDialogjssj(String tiemr, String startTime, String endTime) {
		super();
		super.setCurrentTime(tiemr, startTime, endTime);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Re-created by the system without the times and the listener, which are not saved: close
		// instead of building the view.
		if (savedInstanceState != null) {
			setShowsDialog(false);
			dismiss();
		}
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
