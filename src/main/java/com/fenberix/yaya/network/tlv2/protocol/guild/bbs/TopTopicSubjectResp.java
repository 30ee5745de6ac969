/*
 * Holds the reply to a pin or unpin request: a result code, a message, and top, the subject's pin
 * state as a String. Only getters exist, and each field is null until filled.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 置顶/取消置顶话题的应答（json）
 */
public class TopTopicSubjectResp {

	private Long result; // 返回码

	private String msg; // 提示信息

	private String top; // 是否置顶

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getTop() {
		return top;
	}

	@Override
	public String toString() {
		return "TopTopicSubjectResp [result=" + result + ", msg=" + msg + ", top=" + top + "]";
	}
}
