/*
 * Holds either an image message (small and big picture paths plus a scale ratio) or a voice
 * message (file path plus play length), told apart by a type string. Each typed constructor fills
 * only its own fields and sets type, leaving the other kind's fields null.
 */
package com.fenberix.yaya.logic.model;

public class GuildGroupRichText {

	public static final String TYPE_IMAGE = "image";
	public static final String TYPE_VOICE = "voice";

	/** 消息类型 **/
	private String type;
	/** 消息小图路径 **/
	private String smallPic;
	/** 消息大图路径 **/
	private String bigPic;
	/** 图片缩放比例 **/
	private Float imageRatio;
	/** 语音文件路径 **/
	private String voicePath;
	/** 语音播放长度 **/
	private Long duration;

	public GuildGroupRichText(String smallPic, String bigPic, Float imageRatio) {
		this.smallPic = smallPic;
		this.bigPic = bigPic;
		this.imageRatio = imageRatio;
		this.type = TYPE_IMAGE;

	}

	public GuildGroupRichText(String voicePath, Long duration) {
		this.voicePath = voicePath;
		this.duration = duration;
		this.type = TYPE_VOICE;

	}

	/**
	 * Leaves type null; nothing here derives it from the filled fields, so a caller must call
	 * setType before code that reads the type.
	 */
	public GuildGroupRichText() {

	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSmallPic() {
		return smallPic;
	}

	public void setSmallPic(String smallPic) {
		this.smallPic = smallPic;
	}

	public String getBigPic() {
		return bigPic;
	}

	public void setBigPic(String bigPic) {
		this.bigPic = bigPic;
	}

	public Float getImageRatio() {
		return imageRatio;
	}

	/**
	 * A boxed Float, so it stays null for a voice message or until set.
	 */
	public void setImageRatio(Float imageRatio) {
		this.imageRatio = imageRatio;
	}

	public String getVoicePath() {
		return voicePath;
	}

	public void setVoicePath(String voicePath) {
		this.voicePath = voicePath;
	}

	public Long getDuration() {
		return duration;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}

}
