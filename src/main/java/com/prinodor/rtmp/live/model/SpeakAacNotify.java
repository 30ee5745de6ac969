/*
 * Event object carrying one audio packet. Its fields are boxed, so each may be null until it is
 * set.
 */
package com.prinodor.rtmp.live.model;

public class SpeakAacNotify {
	private Long fenberixId;
	private byte[] data;
	private Integer offset;
	private Byte voice;
	private Long timestamp;
	
	
	private Long fenberixId1;
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public byte[] getData() {
		return data;
	}
	public void setData(byte[] data) {
		this.data = data;
	}
	public Integer getOffset() {
		return offset;
	}
	public void setOffset(Integer offset) {
		this.offset = offset;
	}
	public Byte getVoice() {
		return voice;
	}
	public void setVoice(Byte voice) {
		this.voice = voice;
	}
	public Long getTimestamp() {
		return timestamp;
	}
	/**
	 * onSpeakAacNotify unboxes this value with intValue whenever data is non-empty, so it must be
	 * set in that case; values beyond the int range wrap.
	 */
	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}
	public Long getFenberixId1() {
		return fenberixId1;
	}
	public void setFenberixId1(Long fenberixId1) {
		this.fenberixId1 = fenberixId1;
	}
	@Override
	public String toString() {
		return "SpeakAacNotify [" +
				"fenberixId=" + fenberixId  +
				", data=" + data +
				", offset=" + offset +
				", voice=" + voice +
				", timestamp=" + timestamp +
				", fenberixId1=" + fenberixId1 +
				"]";
	}
	
	
}
