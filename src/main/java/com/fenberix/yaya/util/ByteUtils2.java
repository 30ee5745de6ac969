package com.fenberix.yaya.util;

public class  ByteUtils2 {
	public static byte[] copyOfRange(byte[] b, int index, int length) {
		// length is a count, not an end index. If index + length goes past b.length, arraycopy
		// throws.
		byte[] byte2 = new byte[length];
		System.arraycopy(b, index, byte2, 0, byte2.length);
		return byte2;
	}
}
