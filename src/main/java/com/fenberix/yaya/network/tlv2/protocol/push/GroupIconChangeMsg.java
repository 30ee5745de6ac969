/*
 * Push body for a changed group icon. It holds a content text, the group id and the new icon link.
 * The content is formatted once in the constructor, and only setContent changes it after that.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

import java.text.MessageFormat;

/**
 * 功能：群组图标变更消息
 */
public class GroupIconChangeMsg {
	private String content = "";
	private Long groupId;
	private String groupIconUrl;

	public GroupIconChangeMsg(Long groupId, String groupIconUrl) {
		super();
		// Formats with the groupId parameter as {0}, not the field, so it does not matter that the
		// field is assigned on the next line.
		this.content = MessageFormat.format(this.content, groupId);
		this.groupId = groupId;
		this.groupIconUrl = groupIconUrl;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// groupId is left out of the printed text; only content and groupIconUrl appear.
		sb.append("UserFocusMsg:{").append("content:").append(content).append("|groupIconUrl:").append(groupIconUrl).append("}");
		return sb.toString();
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getGroupIconUrl() {
		return groupIconUrl;
	}

	public void setGroupIconUrl(String groupIconUrl) {
		this.groupIconUrl = groupIconUrl;
	}
	
}
