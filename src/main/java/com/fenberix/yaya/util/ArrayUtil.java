/*
 * Byte and object array helpers: joining two byte arrays into a new one, copying a half-open
 * range, and a null-or-empty check.
 */
package com.fenberix.yaya.util;

/**
 * 数组工具
 */
public class ArrayUtil {

	/**
	 * 拼接两个字节数组；任一为null时返回另一个
	 */
	public static byte[] concat(byte[] first, byte[] second) {
		// When one side is null, the other array itself is returned rather than a copy. When both
		// are null, the result is null.
		if (first == null) {
			return second;
		}
		if (second == null) {
			return first;
		}
		byte[] result = new byte[first.length + second.length];
		System.arraycopy(first, 0, result, 0, first.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

	/**
	 * 复制[from, to)区间的字节
	 */
	public static byte[] copyOfRange(byte[] src, int from, int to) {
		// For example, from 2 and to 5 gives a new 3-byte array holding src[2], src[3] and src[4].
		byte[] result = new byte[to - from];
		System.arraycopy(src, from, result, 0, to - from);
		return result;
	}

	/**
	 * null或长度为0时为true
	 */
	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}
}
