/*
 * Builds a two-column reminder-time picker: the first column is a resource list of hours, rotated
 * and partly prefixed with "次日" from a start time, and the second is minutes. Once the first wheel
 * settles on the last hour shown, the minutes are cut to those before the end time's minutes.
 * setCurrentTime must be called before inflation, because getArrays1 and getArrays2 read the
 * stored times.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DoubleColumnDialogMediacine extends BaseDoubleColumnDialog {

	private String tempStartTime;
	private String strStartTime;
	/**
	 * Its digits set the minute limit for the last hour; "00" keeps the full minute list.
	 */
	private String strEndTime;
	private String[] startStrArray;

	@Override
	public MyOnWheelScrollListener addScrollingListener() {
		return new MyOnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(String value) {
				// Keeps the latest first-column text for the comparison made when scrolling
				// finishes.
				wheel1 = value;
			}
			
			@Override
			public void onScrollingFinished(String value) {
				wheel1 = value;
				// 第一列选中最后一项时，第二列的分钟数受结束时间限制
				if (!wheel1.equals(tempStrArrays[tempStrArrays.length -  1])) {
					strEndTimeArrays = getActivity().getResources().getStringArray(R.array.double_txsj2);
				}else {
					if (strEndTime.equals("00")) {
						strEndTimeArrays = getActivity().getResources().getStringArray(R.array.double_txsj2);
					}else{
						List<String> strings = new ArrayList<String>();
						// Builds minutes 0 up to one below the limit; end minutes "03" give "00分",
						// "01分", "02分", and single digits get a leading zero.
						for (int i = 0; i < Integer.valueOf(StringUtils.getNumbers(strEndTime)); i++) {
							if (i > 9) {
								strings.add(i + "分");
							}else{
								strings.add(0 + "" + i + "分");
							}
						}
						// strings1 was sized in getArrays2 to the same count, so toArray fills it
						// in place.
						strEndTimeArrays = strings.toArray(strings1);
						
					}
				}
				wheelView2.setViewAdapter(new AbstractWheelTextAdapter(getActivity()) {
					@Override
					protected CharSequence getItemText(int index) {
						return strEndTimeArrays[index];
					}
					@Override
					public int getItemsCount() {
						return strEndTimeArrays.length;
					}
				});
				// Clamps a selection that no longer fits; the 40th minute selected with 15 items
				// left moves to index 14.
				if (wheelView2.getCurrentItem() >= wheelView2.getViewAdapter().getItemsCount()) {
					wheelView2.setCurrentItem(wheelView2.getViewAdapter().getItemsCount() - 1);
				}
			}
		};
	}
	
	private String wheel1;
	private String wheel2;
	
	
	
	private String[] tempStrArrays;

	@Override
	public String[] getArrays1() {
		// Reloaded on each call so prefixes are applied to fresh resource strings, not to ones
		// prefixed earlier.
		tempStrArrays = getActivity().getResources().getStringArray(R.array.double_mediacine);
		startStrArray = tempStartTime.split(":");
		
		// Hour when the minutes are above zero, otherwise the hour before; "8:30" gives "8" and
		// "8:00" gives "7".
		String checkStartTime = Integer.valueOf(StringUtils.getNumbers(startStrArray[1])) > 0 ? String.valueOf(Integer.valueOf(StringUtils.getNumbers(startStrArray[0]))) : String.valueOf(Integer.valueOf(StringUtils.getNumbers(startStrArray[0])) - 1) ;
		index = Integer.valueOf(StringUtils.getNumbers(startStrArray[0]));
		if (!tempStartTime.equals("0:00")) {
			// 起始小时及其之前的项加上“次日”前缀
			for (int j = 0; j < tempStrArrays.length; j++) {
				// Entries are prefixed until the one whose digits match checkStartTime, and that
				// one too; isStrTime turns false at the match, so later entries keep their text.
				if (StringUtils.getNumbers(checkStartTime).equals(StringUtils.getNumbers(tempStrArrays[j]))) {
					tempStrArrays[j] = "次日" + tempStrArrays[j];
					isStrTime = false;
				} else if (isStrTime) {
					tempStrArrays[j] = "次日" + tempStrArrays[j];
				}
			}
		}
		if (Integer.valueOf(StringUtils.getNumbers(startStrArray[1])) > 0) {
			// Rotation writes through to the array; with 24 entries and "8:30", index is 8 and the
			// distance is 15, so the entry at index 9 becomes first.
			Collections.rotate(Arrays.asList(tempStrArrays), tempStrArrays.length - index - 1);
		}else {
			Collections.rotate(Arrays.asList(tempStrArrays), tempStrArrays.length - index);
		}
		return tempStrArrays;
	}
	
	/**
	 * Joins every element with a trailing comma: {"a","b"} gives "a,b,".
	 */
	public String toString(String[] strings) {
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < strings.length; i++) {
			stringBuilder.append(strings[i] + ",");
		}
		
		return stringBuilder.toString();
	}

	private String[] strArrays;
	private String[] strEndTimeArrays;
	private String[] strings1;
	private int index;

	@Override
	public String[] getArrays2() {
		// Sized from the end time's minute digits so the limited minute list can be copied into
		// it.
		strings1 = new String[Integer.valueOf(StringUtils.getNumbers(strEndTime))];
		
		return getActivity().getResources().getStringArray(R.array.double_txsj2);
	}

	@Override
	public String getTitle() {
		return "提醒时间";
	}

	@Override
	public String getUnit1() {
		return null;
	}

	@Override
	public String getUnit2() {
		return null;
	}

	/** 是否尚未匹配到起始小时 **/
	boolean isStrTime = true;

	/**
	 * Takes the start time as "H:MM", a second time kept in strStartTime, and the end time's
	 * minutes.
	 */
	public void setCurrentTime(String tiemr, String time, String time2) {
		this.tempStartTime = tiemr;
		this.strStartTime = time;
		this.strEndTime = time2;
	}

	@Override
	public View getHeadView() {
		return null;
	}

	@Override
	public void init() {
	}
}
