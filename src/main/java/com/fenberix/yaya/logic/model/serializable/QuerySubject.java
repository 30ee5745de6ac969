/*
 * Serializable JSON model of one topic; most fields have only getters, while top, praise count,
 * reply count, praised and view type also have setters, so those five can change after the object
 * is built.
 */
package com.fenberix.yaya.logic.model.serializable;

import java.io.Serializable;
import java.util.List;

/**
 * 话题（json）
 */
public class QuerySubject implements Serializable {

	private Long id; // 话题id

	private Long fenberixId; // 发布人yunvaId

	private String nickName; // 昵称

	private String icon; // 头像

	private String title; // 标题

	private String content; // 内容

	private String voice; // 语音

	private Long duration; // 语音时长

	/**
	 * Null until filled, not just empty, so callers iterating pics should check for null first.
	 */
	private List<String> pics; // 图片

	private String type; // 话题类型

	/**
	 * A String flag, not a boolean, so comparisons must use the exact text the data carries.
	 */
	private String top; // 是否置顶

	/**
	 * Boxed Long; an increment such as setPraiseCount(getPraiseCount() + 1) throws
	 * NullPointerException when the count was never set.
	 */
	private Long praiseCount; // 赞的数量

	private Long replyCount; // 评论数量

	private String praised; // 当前用户是否赞过

	/**
	 * Boxed, so a missing time is null rather than 0.
	 */
	private Long createTime; // 创建时间

	private String viewType; // 列表中的显示类型

	public Long getId() {
		return id;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getVoice() {
		return voice;
	}

	public Long getDuration() {
		return duration;
	}

	public List<String> getPics() {
		return pics;
	}

	public String getType() {
		return type;
	}

	public String getTop() {
		return top;
	}

	public void setTop(String top) {
		this.top = top;
	}

	public Long getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(Long praiseCount) {
		this.praiseCount = praiseCount;
	}

	public Long getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(Long replyCount) {
		this.replyCount = replyCount;
	}

	public String getPraised() {
		return praised;
	}

	public void setPraised(String praised) {
		this.praised = praised;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	/**
	 * Prints every field, including the full pics list and the whole content text.
	 */
	@Override
	public String toString() {
		return "QuerySubject [id=" + id + ", fenberixId=" + fenberixId + ", nickName=" + nickName + ", icon=" + icon +
				", title=" + title + ", content=" + content + ", voice=" + voice + ", duration=" + duration +
				", pics=" + pics + ", type=" + type + ", top=" + top + ", praiseCount=" + praiseCount +
				", replyCount=" + replyCount + ", praised=" + praised + ", createTime=" + createTime +
				", viewType=" + viewType + "]";
	}
}
