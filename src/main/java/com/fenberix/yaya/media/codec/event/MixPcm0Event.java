package com.fenberix.yaya.media.codec.event;

/**
 * PCM decoded by CodecService.decodeAMR_0 for mix channel 0, posted on EventBus.
 */
public class MixPcm0Event {

	private byte[] pcmData;

	public byte[] getPcmData() {
		return pcmData;
	}

	public void setPcmData(byte[] pcmData) {
		this.pcmData = pcmData;
	}
}
