/*
 * Represents one reply in a subject's reply list as shown to the current user. It holds the
 * author's details (id, nickname, icon, sex, star), the text or voice content with its duration,
 * and per-viewer state such as praised. It is a mutable bean with an all-fields constructor and an
 * empty one. getHotTag is the only computed value: it turns the numeric hot field into a "1" or
 * "0" string.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

public class QueryReply {
	
	private Long id; //id
	private Long subjectId; //主题id
	private Long fenberixId; //用户yunvaId
	private String nickName; //昵称
	private String icon; //头像
	private String sex; //性别
	private String star; //明星图标
	private String content; //内容
	private String voice; //语音
	private Long duration; //语音时长
	/**
	 * Stored as a Long rather than a boolean; getHotTag treats any value above zero as hot.
	 */
	private Long hot; //是否热门
	/**
	 * praiseCount and createTime are primitive long, so unlike the other numeric fields they
	 * default to 0 rather than null.
	 */
	private long praiseCount; //赞的数量
	private String praised; //当前用户是否赞过
	private long createTime; //回复的创建时间
	
	/**
	 * Takes all fourteen fields in declaration order. praiseCount and createTime are primitive
	 * parameters, so passing a null Long for either throws a NullPointerException when it is
	 * unboxed.
	 */
	public QueryReply(Long id, Long subjectId, Long fenberixId, String nickName, String icon, String sex, String star,
			String content, String voice, Long duration, Long hot, long praiseCount, String praised, long createTime) {
		this.id = id;
		this.subjectId = subjectId;
		this.fenberixId = fenberixId;
		this.nickName = nickName;
		this.icon = icon;
		this.sex = sex;
		this.star = star;
		this.content = content;
		this.voice = voice;
		this.duration = duration;
		this.hot = hot;
		this.praiseCount = praiseCount;
		this.praised = praised;
		this.createTime = createTime;
	}
	public QueryReply() {
		super();
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}	
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getStar() {
		return star;
	}
	public void setStar(String star) {
		this.star = star;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getVoice() {
		return voice;
	}
	public void setVoice(String voice) {
		this.voice = voice;
	}
	public Long getDuration() {
		return duration;
	}
	public void setDuration(Long duration) {
		this.duration = duration;
	}
	public Long getHot() {
		return hot;
	}
	public void setHot(Long hot) {
		this.hot = hot;
	}
	public long getPraiseCount() {
		return praiseCount;
	}
	public void setPraiseCount(long praiseCount) {
		this.praiseCount = praiseCount;
	}
	public String getPraised() {
		return praised;
	}
	public void setPraised(String praised) {
		this.praised = praised;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	/**
	 * Example: hot = 3 gives "1", while hot = 0 or -1 gives "0". hot must be non-null, because the
	 * comparison unboxes it and a null throws a NullPointerException.
	 */
	public String getHotTag(){
		//是否是热门
		return hot > 0 ? "1" : "0";
	}

	@Override
	public String toString() {
		// Joins the fields as pipe-separated key:value pairs for logging.
		return "QuerySubject:{id:" + id + "|subjectId:" + subjectId + "|fenberixId:" + fenberixId + "|nickName:" + nickName
				+ "|icon:" + icon + "|sex:" + sex + "|star:" + star + "|content:" + content + "|voice:" + voice
				+ "|duration:" + duration + "|hot:" + hot + "|praiseCount:" + praiseCount + "|createTime:" + createTime
				+ "}";
	}
	
}
