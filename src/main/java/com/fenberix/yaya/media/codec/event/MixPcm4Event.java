package com.fenberix.yaya.media.codec.event;

/**
 * PCM decoded by CodecService.decodeAMR_4 for mix channel 4, posted on EventBus.
 */
public class MixPcm4Event {

	private byte[] pcmData;

	public byte[] getPcmData() {
		return pcmData;
	}

	public void setPcmData(byte[] pcmData) {
		this.pcmData = pcmData;
	}
}
