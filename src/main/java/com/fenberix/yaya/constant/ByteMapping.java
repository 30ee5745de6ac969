/*
 * Maps a fixed set of integer codes, each a high byte shifted left by 8 with a zero low byte, to
 * byte values through a static table filled once at class load; lookupByte is its only reader.
 */
package com.fenberix.yaya.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 整数值到byte的映射表。
 */
public class ByteMapping {
	private static Map<Integer, Byte> BYTE_MAP = new HashMap<Integer, Byte>();

	static {
		BYTE_MAP.put(0x2000, (byte) 100);
		BYTE_MAP.put(0x2400, (byte) 101);
		BYTE_MAP.put(0xc300, (byte) 103);
		BYTE_MAP.put(0x2900, (byte) 104);
		BYTE_MAP.put(0xb200, (byte) 105);
		BYTE_MAP.put(0x5000, (byte) 106);
		BYTE_MAP.put(0x1500, (byte) 107);
		BYTE_MAP.put(0xc000, (byte) 108);
		BYTE_MAP.put(0xd000, (byte) 109);
		BYTE_MAP.put(0xb100, (byte) 110);
		BYTE_MAP.put(0xa000, (byte) 111);
		BYTE_MAP.put(0x5100, (byte) 112);
		BYTE_MAP.put(0x3000, (byte) 113);
		BYTE_MAP.put(0xa400, (byte) 116);
		BYTE_MAP.put(0xb300, (byte) 114);
		BYTE_MAP.put(0x2700, (byte) 115);
		BYTE_MAP.put(0xa300, (byte) 117);
		BYTE_MAP.put(0xa500, (byte) 118);
		BYTE_MAP.put(0xa600, (byte) 119);
		BYTE_MAP.put(0xa900, (byte) 120);
		BYTE_MAP.put(0xa400, (byte) 116);
		// (0xBD << 8) | (0x00 & 0xFF) evaluates to 0xBD00, the same form as the literal keys
		// above.
		BYTE_MAP.put((0xBD << 8) | (0x00&0xFF), (byte) 121);
		BYTE_MAP.put((0xC1 << 8) | (0x00&0xFF), (byte) 122);
	}

	public static byte lookupByte(Integer value) {
		// A value absent from the table makes get return null, and unboxing that to byte throws
		// NullPointerException.
		return BYTE_MAP.get(value);
	}
}
