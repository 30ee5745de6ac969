/*
 * Plain holder pairing a PCM byte block with its timestamp and a length.
 */
package com.fenberix.codec.frame;

public class PcmChunk {
	public byte[] data;
	public int length;
	public long timestamp;
}
