/*
 * Plain holder for a frame's bytes, timestamp, type and two flags that default to true.
 */
package com.fenberix.codec.frame;

public class AudioFrame {
	public boolean valid = true;
	public byte[] data;
	public long timestamp;
	public boolean ready  = true;
	public int type;
}
