package com.fenberix.yaya.media.codec.event;

/**
 * PCM decoded by CodecService.decodeAMR_1 for mix channel 1, posted on EventBus.
 */
public class MixPcm1Event {

	private byte[] pcmData;

	public byte[] getPcmData() {
		return pcmData;
	}

	public void setPcmData(byte[] pcmData) {
		this.pcmData = pcmData;
	}
}
