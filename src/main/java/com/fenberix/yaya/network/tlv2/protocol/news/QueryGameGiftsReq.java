/*
 * Builds a paged query for gift packs that belong to a room or a group. It carries its module id
 * and message code as public instance fields, 20480 and 917, instead of a TlvMsg annotation, and
 * toString leaves those two out. giftState, giftPage and giftPageSize start at "1", 0 and 8, so a
 * new instance holds those values until a setter replaces them.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryGameGiftsReq extends TlvSignal {
	
	public int moduleId = 20480;
	
	public int msgCode = 917;
	
	/**
	 * 可以空
	 */
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * 房间或群组
	 */
	@TlvSignalField(tag=2)
	private String belongType;
	
	/**
	 * 房间或群组id
	 */
	@TlvSignalField(tag=3,unsigned=Unsigned.UINT32)
	private Long belongId;
	
	/**
	 * K币或者钻石,可以空
	 */
	@TlvSignalField(tag=4)
	private String queryType;
	
	/**
	 * 获取对应状态的礼包
	 * 1.可购买,2.不可购买
	 */
	@TlvSignalField(tag=5)
	private String giftState = "1";
	
	/**
	 * 礼包页数
	 */
	@TlvSignalField(tag=6)
	private Integer giftPage = 0;
	
	/**
	 * 每页显示的个数
	 */
	@TlvSignalField(tag=7)
	private Integer giftPageSize = 8;
	
	
	/**
	 * 房间
	 */
	public static final String TYPE_ROOM = "2";

	/**
	 * 群组
	 */
	public static final String TYPE_GROUP = "1";
	
	/**
	 * Prints the seven tagged fields in tag order; for example, a fresh instance with belongType
	 * set to TYPE_ROOM prints ...|belongType:2|...|giftState:1|giftPage:0|giftPageSize:8}.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("QueryGameGiftsReq:{");
		buffer.append("fenberixId:").append(this.fenberixId).append("|");
		buffer.append("belongType:").append(this.belongType).append("|");
		buffer.append("belongId:").append(this.belongId).append("|");
		buffer.append("queryType:").append(this.queryType).append("|");	
		buffer.append("giftState:").append(this.giftState).append("|");	
		buffer.append("giftPage:").append(this.giftPage).append("|");	
		buffer.append("giftPageSize:").append(this.giftPageSize).append("}");			
		return buffer.toString();
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getBelongType() {
		return belongType;
	}

	/**
	 * Accepts any string; TYPE_ROOM ("2") and TYPE_GROUP ("1") are the constants the class
	 * declares for a room and a group.
	 */
	public void setBelongType(String belongType) {
		this.belongType = belongType;
	}

	public Long getBelongId() {
		return belongId;
	}

	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	/**
	 * @return the giftState
	 */
	public String getGiftState() {
		return giftState;
	}

	/**
	 * @param giftState the giftState to set
	 */
	public void setGiftState(String giftState) {
		this.giftState = giftState;
	}

	/**
	 * @return the giftPage
	 */
	public Integer getGiftPage() {
		return giftPage;
	}

	/**
	 * @param giftPage the giftPage to set
	 */
	public void setGiftPage(Integer giftPage) {
		// Passing null replaces the default 0 with null, and the Integer is stored without any
		// range check.
		this.giftPage = giftPage;
	}

	/**
	 * @return the giftPageSize
	 */
	public Integer getGiftPageSize() {
		return giftPageSize;
	}

	/**
	 * @param giftPageSize the giftPageSize to set
	 */
	public void setGiftPageSize(Integer giftPageSize) {
		// Replaces the default page size of 8; zero or negative values are stored as given.
		this.giftPageSize = giftPageSize;
	}
}
