package com.fenberix.yaya.util;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class CharSequenceUtil {

	/**
	 * Matches one whitespace or no-break space followed by any run of whitespace.
	 */
	private static final Pattern spacePattern = Pattern.compile("(?: |\\u00A0|\\s|[\\s&&[^ ]])\\s*");

	/**
	 * 判断字符构是否为null或""空
	 * 
	 * @param cs
	 * @return
	 */
	public static boolean isEmpty(CharSequence cs) {
		return cs == null || cs.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence cs) {
		return !isEmpty(cs);
	}

	/**
	 * 判断字符构是否有为null和""空
	 * 
	 * @param css
	 * @return
	 */
	public static boolean isAnyEmpty(CharSequence... css) {
		// An empty or null varargs array counts as "any empty", so isNoneEmpty() with no arguments
		// is false.
		if (ArrayUtil.isEmpty(css)) {
			return true;
		}
		for (CharSequence cs : css) {
			if (isEmpty(cs)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断字符构是否都不为null和""空
	 * 
	 * @param css
	 * @return
	 */
	public static boolean isNoneEmpty(CharSequence... css) {
		return !isAnyEmpty(css);
	}

	// Equals
	// -----------------------------------------------------------------------
	/**
	 * <p>
	 * Compares two CharSequences, returning <code>true</code> if they represent equal sequences of characters.
	 * </p>
	 * 
	 * <p>
	 * <code>null</code>s are handled without exceptions. Two <code>null</code> references are considered to be equal. The comparison is case sensitive.
	 * </p>
	 * 
	 * <pre>
	 * CharSequenceUtil.equals(null, null)   = true
	 * CharSequenceUtil.equals(null, "abc")  = false
	 * CharSequenceUtil.equals("abc", null)  = false
	 * CharSequenceUtil.equals("abc", "abc") = true
	 * CharSequenceUtil.equals("abc", "ABC") = false
	 * </pre>
	 * 
	 * @param cs1
	 *            the first CharSequence, may be <code>null</code>
	 * @param cs2
	 *            the second CharSequence, may be <code>null</code>
	 * @return <code>true</code> if the CharSequences are equal (case-sensitive), or both <code>null</code>
	 */
	public static boolean equals(CharSequence cs1, CharSequence cs2) {
		if (cs1 == cs2) {
			return true;
		}
		if (cs1 == null || cs2 == null) {
			return false;
		}
		if (cs1 instanceof String && cs2 instanceof String) {
			return cs1.equals(cs2);
		}
		// Compares up to the longer length, so sequences of different length can't match as a
		// prefix.
		return RegionMatcher.regionMatches(cs1, false, 0, cs2, 0, Math.max(cs1.length(), cs2.length()));
	}

	// Substring
	// -----------------------------------------------------------------------
	/**
	 * <p>
	 * Gets a substring from the specified String avoiding exceptions.
	 * </p>
	 * 
	 * <p>
	 * A negative start position can be used to start <code>n</code> characters from the end of the String.
	 * </p>
	 * 
	 * <p>
	 * A <code>null</code> String will return <code>null</code>. An empty ("") String will return "".
	 * </p>
	 * 
	 * <pre>
	 * CharSequenceUtil.substringFrom(null, *)   = null
	 * CharSequenceUtil.substringFrom("", *)     = ""
	 * CharSequenceUtil.substringFrom("abc", 0)  = "abc"
	 * CharSequenceUtil.substringFrom("abc", 2)  = "c"
	 * CharSequenceUtil.substringFrom("abc", 4)  = ""
	 * CharSequenceUtil.substringFrom("abc", -2) = "bc"
	 * CharSequenceUtil.substringFrom("abc", -4) = "abc"
	 * </pre>
	 * 
	 * @param str
	 *            the String to get the substring from, may be null
	 * @param start
	 *            the position to start from, negative means count back from the end of the String by this many characters
	 * @return substring from start position, <code>null</code> if null String input
	 */
	public static String substringFrom(String str, int start) {
		if (str == null) {
			return null;
		}
		// handle negatives, which means last n characters
		if (start < 0) {
			// A negative start counts back from the end, e.g. -2 on "abc" gives 1. A start still
			// below 0 is then clamped to 0.
			start = str.length() + start; // remember start is negative
		}
		if (start < 0) {
			start = 0;
		}
		if (start > str.length()) {
			return "";
		}
		return str.substring(start);
	}

	public static String removeEnd(String str, String remove) {
		if (isEmpty(str) || isEmpty(remove)) {
			return str;
		}
		if (str.endsWith(remove)) {
			return str.substring(0, str.length() - remove.length());
		}
		return str;
	}

	public static String replace(String text, String searchString, String replacement) {
		return replace(text, searchString, replacement, -1);
	}

	public static String replace(String text, String searchString, String replacement, int max) {
		// A max of 0 means replace nothing, and a negative max means replace every match.
		if (isEmpty(text) || isEmpty(searchString) || replacement == null || max == 0) {
			return text;
		}
		int start = 0;
		int end = text.indexOf(searchString, start);
		if (end == -1) {
			return text;
		}
		int replLength = searchString.length();
		int increase = replacement.length() - replLength;
		increase = increase < 0 ? 0 : increase;
		// Pre-sizes the buffer for up to 16 growths when unlimited and caps the estimate at 64. It
		// is only a capacity hint.
		increase *= (max < 0 ? 16 : (max > 64 ? 64 : max));
		
		StringBuilder buf = new StringBuilder(text.length() + increase);
		while (end != -1) {
			buf.append(text.substring(start, end)).append(replacement);
			start = end + replLength;
			// Counting down from a negative max never reaches 0, so every match is replaced.
			if (--max == 0) {
				break;
			}
			end = text.indexOf(searchString, start);
		}
		buf.append(text.substring(start));
		return buf.toString();
	}

    public static <T extends CharSequence> T defaultIfEmpty(final T str, final T defaultStr)
    {
        return isEmpty(str) ? defaultStr : str;
    }
    
    public static String formatRatio(int numerator, int denominator) {
    	double ratio = (numerator * 1.0 / denominator);
		DecimalFormat df = new DecimalFormat("0%");
		String s = df.format(ratio);
		// Any positive ratio that would round to "0%" is shown as "1%". A ratio of exactly 0
		// keeps "0%".
		if (ratio > 0.00 && "0%".equals(s)) {
			return "1%";
		}
		return s;
	}
}
