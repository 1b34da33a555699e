/*
 * Renumbers the ordered-list lines that follow the cursor's line. updateAfterNum finds the line
 * holding the selection end and reads the index of its first BulletNumSpan, or 0 if it has none.
 * updateNextLineNum then walks forward line by line, giving each numbered span one more than the
 * one before. The walk stops at the first line without such a span.
 */
package com.elrolia.basic.richedit.util;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.elrolia.basic.richedit.span.BulletNumSpan;

/**
 * 有序列表的编号: 此方法专门用于有序列表编号的更新
 * 
 */
public class BulletNumUtils {

	public static void updateAfterNum(EditText mEditText) {
		if (mEditText == null) {
			return;
		}
		Editable editable = mEditText.getText();
		String lineStr = editable.toString();
		if (TextUtils.isEmpty(lineStr)) {
			return;
		}
		int cursorStart = mEditText.getSelectionEnd();
		int nextLineCursor = lineStr.indexOf("\n", cursorStart);
		if (nextLineCursor == -1) {
			return;
		}
		// Nothing follows the newline after the cursor, so there is no later line to renumber.
		if (editable.length() <= nextLineCursor + 1) {
			return;
		}
		int nowLineCursor = lineStr.lastIndexOf("\n", nextLineCursor - 1);

		if (nowLineCursor == -1) { // 上一个换行符是0
			nowLineCursor = 0;
		}
		// Step past the preceding newline so the span lookup starts at the first character of the
		// cursor's line.
		if (nowLineCursor < lineStr.length() && lineStr.charAt(nowLineCursor) == '\n') {
			nowLineCursor++;
		}

		int nowIndex = 0;
		BulletNumSpan[] numSpans = editable.getSpans(nowLineCursor, nextLineCursor, BulletNumSpan.class);
		if (numSpans != null && numSpans.length > 0 && numSpans[0] != null) {
			nowIndex = numSpans[0].getIndex();
		}

		updateNextLineNum(nowIndex, editable, lineStr, nextLineCursor);
	}

	private static void updateNextLineNum(int index, Editable editable, String lineStr, int lastLineCursor) {
		int nowLineCursor = lastLineCursor + 1;
		int nextLineCursor = lineStr.indexOf("\n", nowLineCursor);
		if (nextLineCursor == -1) { // 下一个换行符结束
			// With no further newline, the last line is taken to end at the final character of the
			// text.
			nextLineCursor = lineStr.length() - 1;
		}
		BulletNumSpan[] numSpans = editable.getSpans(nowLineCursor, nextLineCursor, BulletNumSpan.class);

		if (numSpans != null && numSpans.length > 0) {
			for (BulletNumSpan numSpan : numSpans) {
				// Each span found takes the next number, and recursion continues from the line
				// after it. For example, if the cursor's line is item 2, the next two numbered
				// lines become 3 and 4.
				index++;
				numSpan.setIndex(index);

				updateNextLineNum(index, editable, lineStr, nextLineCursor);
			}
		}
	}
}
