/*
 * Encodes bytes as standard Base64 text with '=' padding, using a character table filled once in
 * the static block. encode walks the input three bytes at a time, then handles a one- or two-byte
 * tail separately.
 */
package com.fenberix.yaya.util;

/**
 * base64编码类
 */
public final class Base64Encoder {

	/**
	 * Index i holds the character for the 6-bit value i: 0-25 are A-Z, 26-51 are a-z, 52-61 are
	 * digits, 62 is '+' and 63 is '/'.
	 */
	private final static char[] ALPHABET = new char[64];
	private final static byte[] DECODE_TABLE = new byte[256];

	static {

		int i;

		for (i = 0; i < 26; i++) {
			ALPHABET[i] = (char) ('A' + i);
		}

		for (i = 26; i < 52; i++) {
			ALPHABET[i] = (char) ('a' + (i - 26));
		}

		for (i = 52; i < 62; i++) {
			ALPHABET[i] = (char) ('0' + (i - 52));
		}

		ALPHABET[62] = '+';

		ALPHABET[63] = '/';

		for (i = 0; i < 256; i++) {
			DECODE_TABLE[i] = -1;
		}

		for (i = 'Z'; i >= 'A'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}

		for (i = 'z'; i >= 'a'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}

		for (i = '9'; i >= '0'; i--) {
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}

		DECODE_TABLE['+'] = 62;

		DECODE_TABLE['/'] = 63;

		DECODE_TABLE['='] = 0;

	}

	public static String encode(byte[] in) {

		int iLen = in.length;

		// Output takes four characters per started group of three bytes, so 4 input bytes reserve
		// (4+2)/3*4 = 8 characters.
		StringBuilder out = new StringBuilder((iLen + 2) / 3 * 4);

		int ip = 0;

		// The loop runs only while at least three bytes remain. For 4 bytes iEnd is 2, so one full
		// group is encoded and one byte is left for the tail.
		int iEnd = iLen - 2;

		while (ip < iEnd) {

			// Masking with 0xff turns signed bytes into 0-255 before shifting.
			int i0 = in[ip++] & 0xff;

			int i1 = in[ip++] & 0xff;

			int i2 = in[ip++] & 0xff;

			// Three bytes split into four 6-bit values. For "Man" (77, 97, 110) these are 19, 22,
			// 5 and 46, giving "TWFu".
			int o0 = i0 >>> 2;

			int o1 = ((i0 & 3) << 4) | (i1 >>> 4);

			int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);

			int o3 = i2 & 0x3f;

			out.append(ALPHABET[o0]);

			out.append(ALPHABET[o1]);

			out.append(ALPHABET[o2]);

			out.append(ALPHABET[o3]);

		}

		// A leftover byte or two is padded with '=', so "M" encodes as "TQ==" and "Ma" as "TWE=".
		if (ip < iLen) {

			int i0 = in[ip++] & 0xff;

			out.append(ALPHABET[i0 >>> 2]);

			if (ip < iLen) {

				int i1 = in[ip++] & 0xff;

				out.append(ALPHABET[((i0 & 0x03) << 4) | (i1 >>> 4)]);

				out.append(ALPHABET[((i1 & 0x0f) << 2)]);

			} else {

				out.append(ALPHABET[((i0 & 0x03) << 4)]);

				out.append('=');

			}

			out.append('=');

		}

		return out.toString();

	}

}
