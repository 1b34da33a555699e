/*
 * Two-column reminder picker with count and interval unit labels. Choosing "1次" in the first
 * column hides the interval wheel, shows tvNull and commits a fixed "1次,0分钟". init hides the same
 * wheel at open time when either preset value is empty or a "none" marker.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.StringUtils;

public class DoubleColumnDialogjxtx extends BaseDoubleColumnDialog {

    @Override
	public MyOnWheelScrollListener addScrollingListener() {
		return new MyOnWheelScrollListener() {

			@Override
			public void onScrollingStarted(String value) {
				
			}

			@Override
			public void onScrollingFinished(String value) {
				// Checked only when the first wheel stops; any other value shows the interval
				// wheel again.
				if ("1次".equals(value)) {
//					显示布空
					tvNull.setVisibility(View.VISIBLE);
					wheelView2.setVisibility(View.INVISIBLE);
				}else {
//					显示数字选择
					tvNull.setVisibility(View.GONE);
					wheelView2.setVisibility(View.VISIBLE);
				}
			}
		};
	}

	@Override
	public void init() {
		// Only hides the wheel and never shows it, so otherwise the layout's default visibility
		// stands.
		if ("无".equals(current1) || "0次".equals(current1) || StringUtils.isEmpty(current1)) {
//		显示布空
			tvNull.setVisibility(View.VISIBLE);
			wheelView2.setVisibility(View.INVISIBLE);
		}
		if ("无".equals(current2) || "0分钟".equals(current2) || StringUtils.isEmpty(current2)) {
			//		显示布空
			tvNull.setVisibility(View.VISIBLE);
			wheelView2.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void right() {
		if (rightListener != null) {
			if ("1次".equals(arrays1.get(wheelView1.getCurrentItem()))) {
				// Reports a fixed pair whatever the hidden second wheel points at.
				rightListener.right("1次,0分钟");
			}else {
				rightListener.right(arrays1.get(wheelView1.getCurrentItem()) + "," + arrays2.get(wheelView2.getCurrentItem()));
			}
		}dismiss();
	}
	
	@Override
	public void setCurrent(String current) {
		String[] currents = current.split(",");
		// A bare "1次" without a comma is accepted, since currents[1] is not read on this path, and
		// current2 "无" makes init hide the interval wheel.
		if ("1次".equals(currents[0]) ) {
			current1 = "1次";
			current2 = "无";
		}else {
			current1 = currents[0];
			current2 = currents[1];
		}
	}
	
	@Override
	public String[] getArrays1() {
		return getActivity().getResources().getStringArray(R.array.double_jxtx1);
	}

	@Override
	public String[] getArrays2() {
		return getActivity().getResources().getStringArray(R.array.double_jxtx2);
	}

	@Override
	public String getTitle() {
		return "到点提醒";
	}

	@Override
	public String getUnit1() {
		return "提醒";
	}

	@Override
	public String getUnit2() {
		return "间隔";
	}
	
	@Override
	public View getHeadView() {
		return null;
	}
}
