/*
 * Holds only the subject list of a user-subject reply. Unlike the other replies it has no result
 * or msg field, and subjects stays null until filled.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;

import java.util.List;

/**
 * 用户话题列表的应答（json）
 */
public class GetUserSubjectsResp {

	private List<QuerySubject> subjects; // 话题列表

	public List<QuerySubject> getSubjects() {
		return subjects;
	}

	@Override
	public String toString() {
		return "GetUserSubjectsResp [subjects=" + subjects + "]";
	}
}
