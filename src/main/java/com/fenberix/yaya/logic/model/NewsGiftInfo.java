package com.fenberix.yaya.logic.model;

import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;

/**
 * Pairs a gift with a row kind, as BBSReplyInfo does for replies.
 */
public class NewsGiftInfo {

	/** 礼包列表头 **/
	public static final Integer TYPE_HEAD = 1;
	/** 礼包列表内容 **/
	public static final Integer TYPE_ITEM = 2;

	private int type; // 礼包信息类型

	private QueryGiftInfo info; // 礼包信息

	public NewsGiftInfo(int type, QueryGiftInfo info) {
		this.type = type;
		this.info = info;
	}

	public int getType() {
		return type;
	}

	public QueryGiftInfo getInfo() {
		return info;
	}
}
