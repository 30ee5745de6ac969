/*
 * Holds the voice upload reply: a result code, a message and voiceUrl. msg has a setter but no
 * getter, so it can be read back only through toString.
 */
package com.fenberix.yaya.network.http.json;

/**
 * 上传语音的结果（json），成功时voiceUrl为语音文件id
 */
public class UploadVoiceResp {

	/**
	 * Boxed Long, so a reply without a code leaves it null; unboxing it then would throw.
	 */
	private Long result; // 结果码

	private String msg; // 结果信息

	private String voiceUrl; // 语音文件id

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	@Override
	public String toString() {
		return "UploadVoiceResp [result=" + result + ", msg=" + msg + ", voiceUrl=" + voiceUrl + "]";
	}
}
