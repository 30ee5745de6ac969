/*
 * A plain value holder, not a TLV message, that pairs a red packet id with the kind of place it
 * was fetched from, given as the string "1" or "2" through the constants below.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

/**
 * 获取的红包详情提示
 */
public class QueryRedPacketDetailNotify {
	
	/** 获取红包类型(群) **/
	public static final String TYPE_GROUP = "1";
	
	/** 获取红包类型(房间) **/
	public static final String TYPE_ROOM = "2";
	
	//红包ID
	private Long packetId;
	
	//获取红包类型
	private String type;
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getPacketId() {
		return packetId;
	}

	public void setPacketId(Long packetId) {
		this.packetId = packetId;
	}

	/**
	 * The only constructor requires both values, and because type is a String it must be compared
	 * with equals against the constants.
	 */
	public QueryRedPacketDetailNotify(final Long packetId,final String type){
		this.packetId = packetId;
		this.type = type;
	}
}
