/*
 * Holds the reply to publishing a subject: a result code and a message, both null until filled,
 * with getters only.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 发布话题的应答（json）
 */
public class PublishSubjectResp {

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
		return "PublishSubjectResp [result=" + result + ", msg=" + msg + "]";
	}
}
