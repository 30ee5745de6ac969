/*
 * Packs 16-bit values into a new byte array with the low byte first, so {1, 256} becomes 01 00 00
 * 01.
 */
package com.fenberix.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ShortBytes {

    public static byte[] toLittleEndianBytes(short[] result) {

        // Null or empty input yields null, not an empty array.
        if (result == null || result.length == 0) {
            return null;
        }

        byte[] bytes = new byte[result.length * 2];
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(result);

        return bytes;
    }

}
