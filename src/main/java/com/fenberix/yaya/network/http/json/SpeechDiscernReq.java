/*
 * Mutable parameter holder for one speech recognition request. Most fields have a getter and a
 * setter; url, voiceDuration, expand and voiceFilePath have getters only, so they cannot be set
 * through this class.
 */
package com.fenberix.yaya.network.http.json;

/**
 * 语音识别请求的参数（speech为Base64编码的语音）
 */
public class SpeechDiscernReq {

	private String appId; // 应用ID

	/**
	 * Boxed, unlike rate and len, so it is null until set.
	 */
	private Long fenberixId; // 云吖号

	private String textType; // 文本类型

	private String format; // 语音格式

	/**
	 * Primitive, so it reads 0 until setRate is called; no range is checked.
	 */
	private int rate; // 采样率

	private String channel; // 声道

	private String cuid; // 设备标识

	/**
	 * Length of the raw voice file, not of speech: Base64 turns every 3 bytes into 4 characters,
	 * so a 3000-byte file gives a 4000-character speech string.
	 */
	private long len; // 语音文件长度

	private String lan; // 语言

	private String speech; // 语音（Base64）

	/**
	 * Has a getter only; no code here assigns it.
	 */
	private String url; // 语音地址

	private String expires; // 有效期

	private Integer voiceDuration; // 语音时长，随结果带回

	private String expand; // 扩展字段，随结果带回

	private String voiceFilePath; // 语音文件路径，随结果带回

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getTextType() {
		return textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getCuid() {
		return cuid;
	}

	public void setCuid(String cuid) {
		this.cuid = cuid;
	}

	public long getLen() {
		return len;
	}

	public void setLen(long len) {
		this.len = len;
	}

	public String getLan() {
		return lan;
	}

	public void setLan(String lan) {
		this.lan = lan;
	}

	public String getSpeech() {
		return speech;
	}

	public void setSpeech(String speech) {
		this.speech = speech;
	}

	public String getUrl() {
		return url;
	}

	public String getExpires() {
		return expires;
	}

	public void setExpires(String expires) {
		this.expires = expires;
	}

	public Integer getVoiceDuration() {
		return voiceDuration;
	}

	public String getExpand() {
		return expand;
	}

	public String getVoiceFilePath() {
		return voiceFilePath;
	}

	@Override
	public String toString() {
		// Prints the whole Base64 speech string, so the output grows with the length of the voice.
		return "SpeechDiscernReq [appId=" + appId + ", fenberixId=" + fenberixId + ", textType=" + textType +
				", format=" + format + ", rate=" + rate + ", channel=" + channel + ", cuid=" + cuid + ", len=" + len +
				", lan=" + lan + ", speech=" + speech + ", url=" + url + ", expires=" + expires +
				", voiceDuration=" + voiceDuration + ", expand=" + expand + ", voiceFilePath=" + voiceFilePath + "]";
	}
}
