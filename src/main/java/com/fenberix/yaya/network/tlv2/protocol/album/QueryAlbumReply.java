/*
 * Album comment value object (@TlvVoMsg). Tag 1 holds the text, tag 2 the time and tag 3 a nested
 * QueryUserInfo for the commenter. It can only be read.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * <pre>
 * 相册评论
 * </pre>
 */
@TlvVoMsg
public class QueryAlbumReply extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String content; // 评论内容

	/**
	 * time is a Long with no unsigned width and is in milliseconds.
	 */
	@TlvSignalField(tag = 2)
	private Long time; // 评论时间（毫秒）

	/**
	 * This is a nested object rather than a flat value.
	 */
	@TlvSignalField(tag = 3)
	private QueryUserInfo queryUserInfo; // 评论人资料

	public String getContent() {
		return content;
	}

	public Long getTime() {
		return time;
	}

	public QueryUserInfo getQueryUserInfo() {
		return queryUserInfo;
	}

	@Override
	public String toString() {
		return "QueryAlbumReply [content=" + content + ", time=" + time + ", queryUserInfo=" + queryUserInfo + "]";
	}
}
