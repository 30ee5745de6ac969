/*
 * Helpers for measuring, checking and formatting strings. The width and UTF-8 counts classify each
 * char by its Unicode block. The emptiness and equality checks delegate to CharSequenceUtil.
 * Resource strings are read through YayaApplication.getContext(), and number formatting reuses
 * shared static DecimalFormat instances.
 */
package com.fenberix.yaya.util;

import com.fenberix.yaya.application.YayaApplication;

import java.lang.Character.UnicodeBlock;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
	
	/**
	 * DecimalFormat is not synchronized, so calls from several threads on these shared instances
	 * need outside locking.
	 */
	public static DecimalFormat percentFormat = new DecimalFormat("##%");
	private static DecimalFormat priceFormat = new DecimalFormat("#0.00");

	/**
	 * 计算字符串长度
	 * 
	 * @param text
	 * @return
	 */
	public static int getStringWidth(String text) {
		int length = 0;
		if (text != null && text.length() > 0) {
			char[] chars = text.toCharArray();
			for (char c : chars) {
				// Sums per-char widths, e.g. "中a" gives 2 + 1 = 3; null or "" gives 0.
				length += getCharWidth(c);
			}
		}
		return length;
	}

	public static int getCharWidth(char c) {
		UnicodeBlock ub = UnicodeBlock.of(c);
		if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
			// 中文字符，亚洲字符，全角字符，或者中文字符, 多占一个字节
			return 2;
		}
		return 1;
	}

	public static boolean isMobileNumber(String mobiles) {
		Pattern p = Pattern.compile("^1\\d{10}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	/**
	 * 字符串是否全为数字
	 * 
	 * @param cs
	 * @return
	 */
	public static boolean isAllDigits(final String cs) {
		if (CharSequenceUtil.isEmpty(cs)) {
			return false;
		}
		int sz = cs.length();
		// Scans from the last char and returns false at the first non-digit. Character.isDigit
		// also accepts non-ASCII digits.
		for (int i = sz; --i >= 0;) {
			if (!Character.isDigit(cs.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static int getUtf8Length(String text) {
		int length = 0;
		if (text != null && text.length() > 0) {
			char[] chars = text.toCharArray();
			for (char c : chars) {
				length += getUtf8CharLength(c);
			}
		}
		return length;
	}

	public static int getUtf8CharLength(char c) {
		UnicodeBlock ub = UnicodeBlock.of(c);
		if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
			// Chars in the listed blocks count 3 bytes, and every other char counts 1, so "中a"
			// gives 4.
			return 3;
		}
		return 1;
	}

	/**
	 * 字符为null、""或只含空白时返回false
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNotBlank(String str) {
		// trim removes only chars up to U+0020, so a string holding just U+00A0 counts as not
		// blank.
		return null != str && !str.trim().equals("");
	}

	/**
	 * 字符不为null且不为""
	 */
	public static boolean isNotEmpty(String str) {
		return CharSequenceUtil.isNotEmpty(str);
	}

	/**
	 * 两个字符序列内容相同（都为null时也相同）
	 */
	public static boolean isEqual(CharSequence cs1, CharSequence cs2) {
		return CharSequenceUtil.equals(cs1, cs2);
	}
	
	/**
	 * 两个数求百分比
	 * */ 
	public static String formatPercent(int a,int b) {
		// With the "##%" pattern, 1 and 3 give "33%" and 2 and 3 give "67%". When b is 0 the
		// division yields Infinity or NaN rather than throwing.
		return percentFormat.format(a*1.0/(b*1.0));
	}

	/**
	 * 取出String.xml资源文件char内容
	 * 
	 */
	public static String getString2(int resId) {
		return YayaApplication.getContext().getString(resId);
	}

	public static String getString(int resId) {
		return getString2(resId);
	}

	/**
	 * 取出String.xml资源文件%s内容
	 * 
	 */
	public static String getFormattedString(int strId, Object... args) {
		// args fill the resource's format specifiers in order, as String.format would.
		return YayaApplication.getContext().getString(strId, args);
	}
	
	public static boolean isSizeAtLeast(List list , int number){
		return list != null && list.size() >= number;
	}
	
	public static boolean isSizeAtLeast(List list , long number){
		// The int size is widened to long for the comparison; a null list always gives false.
		return list != null && list.size() >= number;
	}
	
	public static String formatPrice(long price){
		// price is in hundredths, so 1234 gives "12.34" and 5 gives "0.05".
		return priceFormat.format((float) (price/100.0));
	}

}
