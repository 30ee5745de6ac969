/*
 * Wraps one queried reply with an int kind, so one list can mix header rows and reply item rows;
 * TYPE_HEAD (1) and TYPE_ITEM (2) are the kinds given here.
 */
package com.fenberix.yaya.logic.model;

import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;

public class BBSReplyInfo {

	/** 圈子回复头 **/
	public static final Integer TYPE_HEAD = 1;
	/** 圈子回复内容 **/
	public static final Integer TYPE_ITEM = 2;

	/** 回复信息类型 **/
	private int type;
	/** 回复信息 **/
	private QueryReply info;

	/**
	 * The kind is stored as given; nothing checks it against the two constants.
	 */
	public BBSReplyInfo(int type, QueryReply info) {
		this.type = type;
		this.info = info;

	}

	public BBSReplyInfo() {
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public QueryReply getInfo() {
		return info;
	}

	public void setInfo(QueryReply info) {
		this.info = info;
	}

}
