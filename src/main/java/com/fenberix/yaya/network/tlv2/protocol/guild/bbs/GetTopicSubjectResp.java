/*
 * Holds the reply to a topic-list query: a result code, a message and the list of subjects. Only
 * getters are declared, so each field stays null until something fills it.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;

import java.util.List;

/**
 * 话题列表的应答（json）
 */
public class GetTopicSubjectResp {

	private Long result; // 返回码

	private String msg; // 提示信息

	private List<QuerySubject> subjects; // 话题列表

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<QuerySubject> getSubjects() {
		return subjects;
	}

	@Override
	public String toString() {
		return "GetTopicSubjectResp [result=" + result + ", msg=" + msg + ", subjects=" + subjects + "]";
	}
}
