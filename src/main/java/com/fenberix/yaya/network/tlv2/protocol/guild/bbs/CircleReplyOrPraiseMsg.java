/*
 * Holds one reply-or-praise notice for a circle subject as a mutable bean with no logic of its
 * own. The rep-prefixed fields describe the reply's author, content and time, and the sub-prefixed
 * fields describe the subject being replied to. isRead, subId and replyType sit above both groups
 * and tie them together. Every field is a wrapper type or a String, so any of them stays null
 * until its setter is called, and nothing here checks or derives values.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 
 * 圈子回复或者点赞通知
 *
 */
public class CircleReplyOrPraiseMsg {
	/**
	 * Read state is kept as a String rather than a boolean, so callers compare text; this class
	 * gives no meaning to any particular value.
	 */
	private String isRead; //是否已读
	private Long subId; //主题id
	/**
	 * Integer, so it is null when never set; the class does not limit it to any range.
	 */
	private Integer replyType; //回复类型
	
	/**
	 * The fields from here to repTime form the reply side of the notice, in parallel with the
	 * sub-prefixed block below. Ids and times are Long, so an unset value stays null instead of
	 * becoming 0.
	 */
	private Long repFenberixId;
	private String repNickName;
	private String repHeadUrl;
	private String repContent;
	private String repVoiceUrl;
	private Long repTime;
	
	private Long subFenberixId;
	private String subNickName;
	private String subHeadUrl;
	private String subContent;
	private String subVoiceUrl;
	/**
	 * Pictures are held in a single String, which this class stores as given and never splits.
	 */
	private String subPics;
	private Long subTime;
	
	public String getIsRead() {
		return isRead;
	}
	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}	
	public Long getSubId() {
		return subId;
	}
	public void setSubId(Long subId) {
		this.subId = subId;
	}	
	public Integer getReplyType() {
		return replyType;
	}
	public void setReplyType(Integer replyType) {
		this.replyType = replyType;
	}
	public Long getRepFenberixId() {
		return repFenberixId;
	}
	public void setRepFenberixId(Long repFenberixId) {
		this.repFenberixId = repFenberixId;
	}
	public String getRepNickName() {
		return repNickName;
	}
	public void setRepNickName(String repNickName) {
		this.repNickName = repNickName;
	}
	public String getRepHeadUrl() {
		return repHeadUrl;
	}
	public void setRepHeadUrl(String repHeadUrl) {
		this.repHeadUrl = repHeadUrl;
	}
	public String getRepContent() {
		return repContent;
	}
	public void setRepContent(String repContent) {
		this.repContent = repContent;
	}
	public String getRepVoiceUrl() {
		return repVoiceUrl;
	}
	public void setRepVoiceUrl(String repVoiceUrl) {
		this.repVoiceUrl = repVoiceUrl;
	}
	public Long getRepTime() {
		return repTime;
	}
	public void setRepTime(Long repTime) {
		this.repTime = repTime;
	}
	public Long getSubFenberixId() {
		return subFenberixId;
	}
	public void setSubFenberixId(Long subFenberixId) {
		this.subFenberixId = subFenberixId;
	}
	public String getSubNickName() {
		return subNickName;
	}
	public void setSubNickName(String subNickName) {
		this.subNickName = subNickName;
	}
	public String getSubHeadUrl() {
		return subHeadUrl;
	}
	public void setSubHeadUrl(String subHeadUrl) {
		this.subHeadUrl = subHeadUrl;
	}
	public String getSubContent() {
		return subContent;
	}
	public void setSubContent(String subContent) {
		this.subContent = subContent;
	}
	public String getSubVoiceUrl() {
		return subVoiceUrl;
	}
	public void setSubVoiceUrl(String subVoiceUrl) {
		this.subVoiceUrl = subVoiceUrl;
	}
	public String getSubPics() {
		return subPics;
	}
	public void setSubPics(String subPics) {
		this.subPics = subPics;
	}
	public Long getSubTime() {
		return subTime;
	}
	public void setSubTime(Long subTime) {
		this.subTime = subTime;
	}
}
