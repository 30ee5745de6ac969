/*
 * Holds the reply to reporting a subject: a result code and a message, both null until filled,
 * with getters only.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 举报话题的应答（json）
 */
public class ReportSubjectResp {

	private Long result; // 返回码

	private String msg; // 提示信息

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		return "ReportSubjectResp [result=" + result + ", msg=" + msg + "]";
	}
}
