/*
 * Describes a voice clip to send: sender id, file path, duration, optional target and action, two
 * opaque byte-array payloads and a send timeout. It only holds values: getters and setters store
 * and return them unchanged, and toString formats them for logs.
 */
package com.fenberix.live.sdk.lib.model;

import java.util.Arrays;

/**
 * 发送语音数据实体
 */
public class SendVoiceMessage {

	/** 发送者ID */
	private Long fenberixId;

	/** 语音文件路径 */
	private String filePath;

	/** 语音时长 */
	private long voiceDuration;

	/** 接收者ID（暂不支持） */
	private Long toFenberixId;

	/** 动作类型,保留定义 */
	private Byte act;

	/** 透传\推送参数 */
	private byte[] ext1;

	/** 透传\推送参数 */
	private byte[] ext2;
    
	/**文件发送失败超时末尾时间(即末尾加多少ms后发不出给服务器，自动发失败) -1为不设置*/
    private String fileTimeOut;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * voiceDuration is a primitive long, so an unset object reports 0; no unit is fixed here.
	 */
	public long getVoiceDuration() {
		return voiceDuration;
	}

	public void setVoiceDuration(long voiceDuration) {
		this.voiceDuration = voiceDuration;
	}

	public Long getToFenberixId() {
		return toFenberixId;
	}

	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}

	public Byte getAct() {
		return act;
	}

	public void setAct(Byte act) {
		this.act = act;
	}

	public byte[] getExt1() {
		return ext1;
	}

	public void setExt1(byte[] ext1) {
		this.ext1 = ext1;
	}

	public byte[] getExt2() {
		return ext2;
	}

	public void setExt2(byte[] ext2) {
		this.ext2 = ext2;
	}

	/**
	 * fileTimeOut is a String, so the -1 for no timeout is the text -1 and callers parse it
	 * themselves. It is null if it was never set.
	 */
	public String getFileTimeOut() {
		return fileTimeOut;
	}

	public void setFileTimeOut(String fileTimeOut) {
		this.fileTimeOut = fileTimeOut;
	}

	@Override
	public String toString() {
		return "SendVoiceMessage [fenberixId=" + fenberixId + ", filePath=" + filePath + ", voiceDuration=" + voiceDuration
				+ ", toFenberixId=" + toFenberixId + ", act=" + act + ", ext1=" + Arrays.toString(ext1) + ", ext2="
				+ Arrays.toString(ext2) + ", fileTimeOut=" + fileTimeOut + "]";
	}

}
