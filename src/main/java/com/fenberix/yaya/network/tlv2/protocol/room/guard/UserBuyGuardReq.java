/*
 * Carries a request to buy a guard in a room. The caller fills the user, room, guard and plan ids,
 * the app id, operate type, price, nickname and terminal details through the setters, and each
 * value is bound to its tag from 1 to 9. Module 0xC300 and message 0x21 are held as public
 * instance fields rather than in an annotation, while UserBuyGuardResp in this package declares
 * message 0x22 in its @TlvMsg.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.TerminalInfo;

/**
 * 用户购买守护请求
 */
@TlvVoMsg
public class UserBuyGuardReq extends TlvSignal {

    /**
     * In decimal these are 49920 and 33; they are plain non-final ints, so assigning them on one
     * instance changes only that instance.
     */
    public int moduleId = 0xC300;
    public int msgCode = 0x21;

    /** 公共参数  */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    
    /**
     * roomId, guardId and planId share fenberixId's UINT32 marking, so each Long is meant to hold
     * a value from 0 to 4294967295.
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;
    
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long guardId;
    
    @TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long planId;

    @TlvSignalField(tag = 5)
	private String appId;

    @TlvSignalField(tag = 6)
	private String operateType;
    
    /**
     * Price is a signed Integer with no unsigned marker, unlike the four ids above it.
     */
    @TlvSignalField(tag = 7)
	private Integer price;
    
    @TlvSignalField(tag = 8)
   	private String nickName;
    
    /**
     * A nested object under tag 9; toString appends it through its own toString, so that part of
     * the log takes TerminalInfo's format, or null if unset.
     */
    @TlvSignalField(tag = 9)
   	private TerminalInfo terminalInfo;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserBuyGuardReq:{");
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|roomId:").append(roomId);
        sb.append("|guardId:").append(guardId);
        sb.append("|planId:").append(planId);
        sb.append("|appId:").append(appId);
        sb.append("|operateType:").append(operateType);
        sb.append("|price:").append(price);
        sb.append("|nickName:").append(nickName);
        sb.append("|terminalInfo:").append(terminalInfo);
        return sb.append("}").toString();
    }

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Long getGuardId() {
		return guardId;
	}

	public void setGuardId(Long guardId) {
		this.guardId = guardId;
	}

	public Long getPlanId() {
		return planId;
	}

	public void setPlanId(Long planId) {
		this.planId = planId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public TerminalInfo getTerminalInfo() {
		return terminalInfo;
	}

	public void setTerminalInfo(TerminalInfo terminalInfo) {
		this.terminalInfo = terminalInfo;
	}


}
