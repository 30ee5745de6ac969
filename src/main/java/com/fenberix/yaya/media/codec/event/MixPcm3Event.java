package com.fenberix.yaya.media.codec.event;

/**
 * PCM decoded by CodecService.decodeAMR_3 for mix channel 3, posted on EventBus.
 */
public class MixPcm3Event {

	private byte[] pcmData;

	public byte[] getPcmData() {
		return pcmData;
	}

	public void setPcmData(byte[] pcmData) {
		this.pcmData = pcmData;
	}
}
