/*
 * Pulls the attribute and the body out of the bracket tags used in saved notes. One method handles
 * [diy symbol="..."]...[/symbol] list tags, and the other handles [diy
 * textStyle="..."]...[/textStyle] style tags. Both return null for empty input. Otherwise they
 * return a two-element array, left holding nulls when nothing matches.
 */
package com.elrolia.basic.richedit.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoteMatcher {

	/**
	 * 专门为标签获取准备的正则表达式
	 */
	public static final String NOTE_REGEX_LIST = "\\[diy symbol=\"(.*?)\"]((.|\\s)*?)\\[/symbol]";
	/**
	 * Group 1 is the quoted attribute and group 2 is the body. Reluctant quantifiers with (.|\s)
	 * let one match span lines and stop at the first closing tag.
	 */
	public static final String NOTE_REGEX_TEXT_STYLE = "\\[diy textStyle=\"(.*?)\"]((.|\\s)*?)\\[/textStyle]";

	public static String[] findListContentByLine(String allNote) {
		if (TextUtils.isEmpty(allNote)) {
			return null;
		}
		String[] rst = new String[2];

		Pattern LEVEL_PATTERN = Pattern.compile(NOTE_REGEX_LIST);
		Matcher levelMatcher = LEVEL_PATTERN.matcher(allNote);

		try {
			// Each later match overwrites rst, so only the last tag in the string is returned.
			while (levelMatcher.find()) {
				rst[0] = levelMatcher.group(1);
				rst[1] = levelMatcher.group(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rst;
	}


	public static String[] findTextStyleContentByLine(String allNote) {
		if (TextUtils.isEmpty(allNote)) {
			return null;
		}
		String[] rst = new String[2];

		Pattern LEVEL_PATTERN = Pattern.compile(NOTE_REGEX_TEXT_STYLE);
		Matcher levelMatcher = LEVEL_PATTERN.matcher(allNote);

		try {
			while (levelMatcher.find()) {
				rst[0] = levelMatcher.group(1);
				rst[1] = levelMatcher.group(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rst;
	}


}
