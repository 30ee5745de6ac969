package com.fenberix.yaya.media.codec.event;

/**
 * PCM decoded by CodecService.decodeAMR_2 for mix channel 2, posted on EventBus.
 */
public class MixPcm2Event {

	private byte[] pcmData;

	public byte[] getPcmData() {
		return pcmData;
	}

	public void setPcmData(byte[] pcmData) {
		this.pcmData = pcmData;
	}
}
