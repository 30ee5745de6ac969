/*
 * Holds the JSON reply to a speech recognition request, plus the voice duration, extension field
 * and file path stored on it afterwards. Only result, msg and content have getters. The other
 * three fields are write-only here and show up only through toString.
 */
package com.fenberix.yaya.network.http.json;

/**
 * 语音识别结果（json），并带回请求的语音时长、扩展字段和文件路径
 */
public class SpeechDiscernResp {

	/**
	 * Boxed, so it stays null until a value is set rather than defaulting to 0.
	 */
	private Long result; // 结果码

	private String msg; // 结果信息

	private String content; // 识别出的文本

	private Integer voiceDuration; // 语音时长

	private String expand; // 扩展字段

	private String voiceFilePath; // 语音文件路径

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setVoiceDuration(Integer voiceDuration) {
		this.voiceDuration = voiceDuration;
	}

	public void setExpand(String expand) {
		this.expand = expand;
	}

	public void setVoiceFilePath(String voiceFilePath) {
		this.voiceFilePath = voiceFilePath;
	}

	@Override
	public String toString() {
		return "SpeechDiscernResp [result=" + result + ", msg=" + msg + ", content=" + content +
				", voiceDuration=" + voiceDuration + ", expand=" + expand + ", voiceFilePath=" + voiceFilePath + "]";
	}
}
