/*
 * Reuses DoubleColumnDialogtxsj as is and changes only the returned title.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

public class DoubleColumnDialogkssj extends DoubleColumnDialogtxsj {

	@Override
	public String getTitle() {
		return "开始时间";
	}
}
