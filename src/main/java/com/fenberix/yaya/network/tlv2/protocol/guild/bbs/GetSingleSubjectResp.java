/*
 * Plain bean for the JSON answer to a single-topic fetch; getSubject returns null when no subject
 * was filled.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;

/**
 * 根据id查询单个话题的应答（json）
 */
public class GetSingleSubjectResp {

	private QuerySubject subject; // 话题

	public QuerySubject getSubject() {
		return subject;
	}

	@Override
	public String toString() {
		return "GetSingleSubjectResp [subject=" + subject + "]";
	}
}
