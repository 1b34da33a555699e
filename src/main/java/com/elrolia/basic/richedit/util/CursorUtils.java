/*
 * Finds the start and end of the line that holds a given cursor position in plain text.
 * ClipboardHelper uses it to locate the bullet span on the cursor's line.
 */
package com.elrolia.basic.richedit.util;

import android.text.TextUtils;

/**
 * 获取当前光标的 所在行 的开始位置 和 结束位置(\n)
 * 
 */
public class CursorUtils {
	/**
	 * 获取一行的数据, 注意事项: 返回数组 0和1位只是光标所在行的位置, 并不是截取string 所使用的 \n
	 */
	public static int[] getCursorLineIndex(String stringBuilder, int curLineStart) {
		// Empty text yields {0, 0}.
		int[] rst = new int[2];
		if (TextUtils.isEmpty(stringBuilder)) {
			return rst;
		}
		// 光标错误
		if (curLineStart <= 0) {
			curLineStart = 0;
		}
		// 光标错误
		if (curLineStart > stringBuilder.length() - 1) {
			// 文本以换行结尾时, 光标位于新的空白末行
			if (stringBuilder.endsWith("\n")) {
				rst[0] = stringBuilder.length();
				rst[1] = stringBuilder.length();
				return rst;
			}
			curLineStart = stringBuilder.length() - 1;
		}
		// 获取默认应该做为右值的位置
		int curLineEnd = stringBuilder.indexOf("\n", curLineStart);

		// 代表前一个字符是换行
		if (curLineEnd == curLineStart) {
			// A newline exactly at the cursor means the cursor sits at the end of its line.
			// Stepping back one lets lastIndexOf find the previous newline instead of this one.
			// For "ab\ncd" with cursor 2, the end is 2, the start becomes 1, lastIndexOf gives -1,
			// and the result is {0, 2}.
			curLineStart--;
		} else if (curLineEnd == -1) {
			// 代表当前行是最后一行
			curLineEnd = stringBuilder.length();
		}

		curLineStart = stringBuilder.lastIndexOf("\n", curLineStart);
		// 如果左值定位为 -1 那么代表该行是第一行数据
		curLineStart = (curLineStart == -1 ? 0 : curLineStart + 1);
		// The start is just after the previous newline. The end is the line's newline index, or
		// the text length on the last line.
		rst[0] = curLineStart;
		rst[1] = curLineEnd;
		return rst;
	}
}
