/*
 * Describes one seat: its id, index, state, price and hold state, and the occupying user's id,
 * nickname and head image, on TLV tags 1 to 8. QueryRoomSeatResp returns a list of these, and
 * OccupyRoomSeatReq can hold one. Getters and setters are plain access, and toString joins the
 * values with | separators.
 */
package com.fenberix.yaya.network.tlv2.protocol.sofa;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Every field is a boxed type, so any of them can be null when unset. For example, seatPrice here
 * is an Integer, while OccupyRoomSeatReq keeps its price as an int.
 */
@TlvVoMsg
public class RoomSeatInfo extends TlvSignal{
	/**座位id*/
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long seatId;
	/**座位编号*/
	@TlvSignalField(tag=2)
	private Integer seatIndex;
	/**座位状态*/
	@TlvSignalField(tag=3)
	private String seatState;
	/**座位定价*/
	@TlvSignalField(tag=4)
	private Integer seatPrice;
	/**座位占席状态*/
	@TlvSignalField(tag=5)
	private String holdState;
	/**
	 * The user id is UINT32 in a Long, like seatId, covering 0 to 4294967295.
	 */
	@TlvSignalField(tag=6,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	@TlvSignalField(tag=7)
	private String nickname;
	@TlvSignalField(tag=8)
	private String headUrl;

	@Override
	public String toString() {
		// This uses name:value pairs split by |, the same style as QueryRoomSeatResp, so a whole
		// response logs on one line. A seat with nothing set prints seatId:null|seatIndex:null and
		// so on through headUrl:null.
		return "RoomSeatInfo:{" +
				"seatId:" + seatId +
				"|seatIndex:" + seatIndex +
				"|seatState:" + seatState +
				"|seatPrice:" + seatPrice +
				"|holdState:" + holdState +
				"|fenberixId:" + fenberixId +
				"|nickname:" + nickname +
				"|headUrl:" + headUrl +
				"}";
	}

	public Long getSeatId() {
		return seatId;
	}

	public void setSeatId(Long seatId) {
		this.seatId = seatId;
	}

	public Integer getSeatIndex() {
		return seatIndex;
	}

	public void setSeatIndex(Integer seatIndex) {
		this.seatIndex = seatIndex;
	}

	public String getSeatState() {
		return seatState;
	}

	public void setSeatState(String seatState) {
		this.seatState = seatState;
	}

	public Integer getSeatPrice() {
		return seatPrice;
	}

	public void setSeatPrice(Integer seatPrice) {
		this.seatPrice = seatPrice;
	}

	public String getHoldState() {
		return holdState;
	}

	public void setHoldState(String holdState) {
		this.holdState = holdState;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
}
