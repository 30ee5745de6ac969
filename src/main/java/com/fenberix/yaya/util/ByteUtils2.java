/*
 * Copies length bytes of b, starting at index, into a new array.
 */
package com.fenberix.yaya.util;

public class  ByteUtils2 {
	public static byte[] copyOfRange(byte[] b, int index, int length) {
		byte[] copy = new byte[length];
		System.arraycopy(b, index, copy, 0, copy.length);
		return copy;
	}
}
