/*
 * Plain bean for the JSON list of replies; getReplies returns the list object itself, or null.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

import java.util.List;

/**
 * 话题评论列表的应答（json）
 */
public class GetSubjectReplyResp {

	private List<QueryReply> replies; // 评论列表

	public List<QueryReply> getReplies() {
		return replies;
	}

	@Override
	public String toString() {
		return "GetSubjectReplyResp [replies=" + replies + "]";
	}
}
