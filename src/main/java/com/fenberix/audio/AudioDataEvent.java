/*
 * Carries audio bytes that AudioRecordService's background handler passes to AMR encoding.
 */
package com.fenberix.audio;

public class AudioDataEvent {

	private byte[] data;

	public byte[] getData() {
		return data;
	}
	
}
