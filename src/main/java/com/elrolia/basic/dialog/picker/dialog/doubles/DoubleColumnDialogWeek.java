/*
 * Two-column week picker that fills both columns from week string-array resources and shows no
 * unit labels or head view. It keeps the base class's pairing and commit behaviour unchanged.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.view.View;

import com.elrolia.basic.R;

public class DoubleColumnDialogWeek extends BaseDoubleColumnDialog {

	@Override
	public MyOnWheelScrollListener addScrollingListener() {
		// Does nothing, but must return an object, because the base first-wheel callbacks call it
		// directly.
		return new MyOnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(String value) {
				
			}
			
			@Override
			public void onScrollingFinished(String value) {
				
			}
		};
	}
	@Override
	public String[] getArrays1() {
		return getActivity().getResources().getStringArray(R.array.double_week1);
	}

	@Override
	public String[] getArrays2() {
		return getActivity().getResources().getStringArray(R.array.double_week2);
	}

	@Override
	public String getTitle() {
		return "星期";
	}

	@Override
	public String getUnit1() {
		return null;
	}

	@Override
	public String getUnit2() {
		return null;
	}

	@Override
	public View getHeadView() {
		return null;
	}

	@Override
	public void init() {
	}
}
