/*
 * Converts between byte arrays and 16-bit samples in little-endian order. A null input, or one too
 * short to hold a sample, gives null.
 */
package com.fenberix.yaya.media.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class func {

	public static short[] byteArray2ShortArray(byte[] data) {
		short[] retVal = null;
		if (data != null && data.length >= 2) {
			// An odd trailing byte is dropped, so 5 bytes give 2 shorts.
			retVal = new short[data.length / 2];
			ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
					.get(retVal);
		}
		return retVal;
	}

	public static byte[] shortArray2ByteArray(short[] data) {
		byte[] retVal = null;
		if (data != null && data.length != 0) {
			retVal = new byte[data.length * 2];
			ByteBuffer.wrap(retVal).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
					.put(data);
		}
		return retVal;
	}
}
