/*
 * Holds one video message with its timestamp and two flags that default to true.
 */
package com.prinodor.rtmp.live.model;

public class VedioBean {
	public int timestamp;
	public byte[] message;
	public boolean bShow = true;
	public boolean bDecode = true;
}
