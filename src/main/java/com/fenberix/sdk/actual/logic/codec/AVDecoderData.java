package com.fenberix.sdk.actual.logic.codec;

/**
 * A screenshot of the decoded video (compressed bitmap bytes), posted by AVDecoder on the
 * de.greenrobot EventBus.
 */
public class AVDecoderData {
	private byte[] data;

	public AVDecoderData(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}
