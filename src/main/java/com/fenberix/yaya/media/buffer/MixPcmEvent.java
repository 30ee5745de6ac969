/*
 * Carries five PCM frame arrays, in slots 0 to 4, through plain getters and setters with no
 * copying or null checks, so callers share the arrays they set.
 */
package com.fenberix.yaya.media.buffer;

public class MixPcmEvent {
	
	private byte[] pcmData_0;
	private byte[] pcmData_1;
	private byte[] pcmData_2;
	private byte[] pcmData_3;
	private byte[] pcmData_4;
	
	
	public byte[] getPcmData_0() {
		return pcmData_0;
	}
	public void setPcmData_0(byte[] pcmData_0) {
		this.pcmData_0 = pcmData_0;
	}
	public byte[] getPcmData_1() {
		return pcmData_1;
	}
	public void setPcmData_1(byte[] pcmData_1) {
		this.pcmData_1 = pcmData_1;
	}
	public byte[] getPcmData_2() {
		return pcmData_2;
	}
	public void setPcmData_2(byte[] pcmData_2) {
		this.pcmData_2 = pcmData_2;
	}
	public byte[] getPcmData_3() {
		return pcmData_3;
	}
	public void setPcmData_3(byte[] pcmData_3) {
		this.pcmData_3 = pcmData_3;
	}
	public byte[] getPcmData_4() {
		return pcmData_4;
	}
	public void setPcmData_4(byte[] pcmData_4) {
		this.pcmData_4 = pcmData_4;
	}
	
	@Override
	public String toString() {
		// Arrays concatenate through their default toString, so this prints each array's type and
		// identity hash, not its samples.
		return "MixPcmEvent [pcmData_0=" + pcmData_0 + ", pcmData_1=" + pcmData_1 + ", pcmData_2=" + pcmData_2 + ", pcmData_3=" + pcmData_3 + ", pcmData_4=" + pcmData_4 + "]";
	}
	
}
