/*
 * Seat occupation request. It names the app; the room, seat and chair by id; the user by id,
 * nickname and head image; the client terminal; and the seat price, all on TLV tags 1 through 9.
 * The module and message codes sit in plain int fields. A RoomSeatInfo with no tag can also be
 * attached, and toString prints it along with everything else.
 */
package com.fenberix.yaya.network.tlv2.protocol.sofa;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.TerminalInfo;

/**
 * 占座请求
 */
@TlvVoMsg
public class OccupyRoomSeatReq extends TlvSignal{
	@TlvSignalField(tag=1)
	private String appId;
	
	/**房间id*/
	@TlvSignalField(tag=2,unsigned=Unsigned.UINT32)
	private Long roomId;
	/**
	 * The room, seat, user and chair ids are all UINT32 held as a Long, each covering 0 to
	 * 4294967295.
	 */
	@TlvSignalField(tag=3,unsigned=Unsigned.UINT32)
	private Long seatId;
	@TlvSignalField(tag=4,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	@TlvSignalField(tag=5)
	private String nickname;
	@TlvSignalField(tag=6)
	private String headUrl;
	/**
	 * A nested TerminalInfo object on tag 7, null until set.
	 */
	@TlvSignalField(tag=7)
	private TerminalInfo terminalInfo;
	/**
	 * This is a primitive int, unlike the Integer seatPrice in RoomSeatInfo, so an unset price
	 * reads as 0 rather than null and cannot be told apart from a real price of zero.
	 */
	@TlvSignalField(tag=8)
	private int seatPrice;//座位价格
	@TlvSignalField(tag=9,unsigned=Unsigned.UINT32)
	private Long chairId; // 椅子ID
	
	/**
	 * Unlike the fields above, this has no TlvSignalField tag; here it is reachable only through
	 * its getter, its setter and toString.
	 */
	private RoomSeatInfo roomSeatInfo;
	/**
	 * The codes are public int instance fields: 0xA500 is 42240 and 0x245 is 581. That is one
	 * above the 0x244 in QueryRoomSeatResp's annotation, though the response uses module 0x76.
	 */
	public int moduleId = 0xA500;
	public int msgCode = 0x245;

	@Override
	public String toString() {
		return "OccupyRoomSeatReq{" +
				"appId='" + appId + '\'' +
				", roomId=" + roomId +
				", seatId=" + seatId +
				", fenberixId=" + fenberixId +
				", nickname='" + nickname + '\'' +
				", headUrl='" + headUrl + '\'' +
				", terminalInfo=" + terminalInfo +
				", seatPrice=" + seatPrice +
				", chairId=" + chairId +
				", roomSeatInfo=" + roomSeatInfo +
				'}';
	}

	public Long getChairId() {
		return chairId;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}

	public int getSeatPrice() {
		return seatPrice;
	}

	public void setSeatPrice(int seatPrice) {
		this.seatPrice = seatPrice;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Long getSeatId() {
		return seatId;
	}

	public void setSeatId(Long seatId) {
		this.seatId = seatId;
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

	public TerminalInfo getTerminalInfo() {
		return terminalInfo;
	}

	public void setTerminalInfo(TerminalInfo terminalInfo) {
		this.terminalInfo = terminalInfo;
	}

	public RoomSeatInfo getRoomSeatInfo() {
		return roomSeatInfo;
	}

	public void setRoomSeatInfo(RoomSeatInfo roomSeatInfo) {
		this.roomSeatInfo = roomSeatInfo;
	}
}
