/*
 * Pairs a push type code with a CircleReplyOrPraiseMsg body for circle notifications. Per the
 * field comment, type 1 means a comment and 2 a like.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.CircleReplyOrPraiseMsg;

public class CircleNotifyMsgRespond {

	/**
	 * 推送消息的类型1：评论  2：点赞
	 */
	private Integer msgType;
	
	/**
	 * 推送消息
	 */
	private CircleReplyOrPraiseMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public CircleReplyOrPraiseMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(CircleReplyOrPraiseMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "CircleNotifyMsgRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}
	
	
	
	
}
