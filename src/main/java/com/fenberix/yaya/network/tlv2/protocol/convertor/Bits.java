/*
 * Converts numbers to and from big-endian byte arrays for the TLV codec. putShort and putInt are
 * fixed-width cases of putLong. The readers rebuild a value one byte at a time.
 */
package com.fenberix.yaya.network.tlv2.protocol.convertor;

/**
 * 字节序工具：TLV协议中的数值均按网络字节序（大端）存放
 */
public class Bits {

	/**
	 * 短整型转为2个字节（大端）
	 */
	public static byte[] putShort(short value) {
		return putLong(value, 2);
	}

	/**
	 * 整型转为4个字节（大端）
	 */
	public static byte[] putInt(int value) {
		return putLong(value, 4);
	}

	/**
	 * 取数值的低width个字节，按大端顺序写出
	 */
	public static byte[] putLong(long value, int width) {
		byte[] result = new byte[width];
		// Fills the array from the last index backwards, so the lowest byte lands last; e.g.
		// putLong(0x1234, 2) gives {0x12, 0x34}, and any bytes above width are dropped.
		for (int i = width - 1; i >= 0; i--) {
			result[i] = (byte) value;
			value >>>= 8;
		}
		return result;
	}

	/**
	 * 从offset起读2个字节，作为无符号数返回（0~65535）
	 */
	public static int getUnsignedShort(byte[] src, int offset) {
		return ((src[offset] & 0xff) << 8) | (src[offset + 1] & 0xff);
	}

	/**
	 * 从offset起按大端读length个字节；不足8个字节时高位补0（即作为无符号数读取）
	 */
	public static long getLong(byte[] src, int offset, int length) {
		long value = 0;
		for (int i = 0; i < length; i++) {
			// Masking with 0xff stops each byte from sign-extending; {0xff, 0xfe} with length 2
			// gives 65534.
			value = (value << 8) | (src[offset + i] & 0xff);
		}
		return value;
	}
}
