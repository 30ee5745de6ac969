/*
 * Login reply: a result code and message under tags 208 and 209, then room state such as room id,
 * heartbeat interval, server time, device id, maximum and current counts, visit count, room type,
 * gag mode, name, notice, room mode, the user's role and nickname, a MixAudioInfo list, a
 * broadcast, video settings, send time and gag time. Getters cover result, msg, room id, the four
 * byte fields, send time and gag time; the rest show only in toString.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.packet.chatroom.vo.MixAudioInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 登录回应
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02000001)
public class LoginRoomResp extends TlvSignal {
    /** 登录结果码 */
    @TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
    private Long result = 0L;

    /** 登录描述 */
    @TlvSignalField(tag = 209)
    private String msg;

    /** 频道id */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long roomId;

    /** 心跳包间隔 */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT16)
    private Integer heartbeat;

    /** 服务器时间 */
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private Long currentTime;

    /** 客户端设备id */
    @TlvSignalField(tag = 4, unsigned = Unsigned.UINT16)
    private Integer deviceId;

    /** 频道最大人数限制 */
    @TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
    private Long maxcount;

    /**
     * 频道类型
     * */
    @TlvSignalField(tag = 6)
    private byte roomType;

    /** 当前频道人数 */
    @TlvSignalField(tag = 8, unsigned = Unsigned.UINT32)
    private Long roomCount;

    /** 用户在该频道中的昵称 */
    @TlvSignalField(tag = 9)
    private String nickName;

    /**
     * 频道访问量
     */
    @TlvSignalField(tag = 12)
    private Long usercount;

    /**
     * 禁麦模式
     */
    @TlvSignalField(tag = 13)
    private byte gag;
    
    /**
     * 频道名称
     */
    @TlvSignalField(tag = 14)
    private String roomName;

    /**
     * 频道公告
     */
    @TlvSignalField(tag = 17)
    private String comment;

    /**
     * 房间模式
     */
    @TlvSignalField(tag = 18)
    private byte roomMode;
    
    /**当前用户在频道中的角色*/
    @TlvSignalField(tag = 19)
    private byte role;

    /**混音说话人列表*/
    @TlvSignalField(tag = 20)
    private List<MixAudioInfo> xMix;

    /**房间广播*/
    @TlvSignalField(tag = 21)
    private String announcement;
    
    /**vedioset*/
    @TlvSignalField(tag = 23)
    private String videoSet;

    /**发送时间*/
    @TlvSignalField(tag = 24)
    private Integer sendTime;
    
    /** 禁麦时间 */
    @TlvSignalField(tag = 26,unsigned = Unsigned.UINT32)
    private Long gagtime;
    
    
    /**
     * gagtime is an unsigned 32-bit value under tag 26, encoded the same way as the gag durations
     * in ControlGagReq and RoomGagNotify.
     */
    public Long getGagtime() {
		return gagtime;
	}

	/**
	 * result starts at 0L; setResult and setMsg let a caller fill a reply directly.
	 */
	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Long getRoomId() {
        return roomId;
    }

	/**
	 * roomType, gag, roomMode and role are primitive bytes, so they read 0 when never assigned
	 * and, with no unsigned attribute, range from -128 to 127; ChangeRoomModeNotify sends room
	 * mode as an unsigned 32-bit Long instead.
	 */
	public byte getRoomType() {
		return roomType;
	}

	public byte getGag() {
		return gag;
	}

	public byte getRoomMode() {
		return roomMode;
	}

	public byte getRole() {
		return role;
	}

	/**
	 * sendTime and usercount carry no unsigned attribute, unlike the other numeric fields here.
	 */
	public Integer getSendTime() {
		return sendTime;
	}

	/**
	 * Prints every field; videoSet is labelled "vedioset" and sendTime "send_time".
	 */
	@Override
	public String toString() {
		return "LoginRoomResp [result=" + result + ", msg=" + msg
				+ ", roomId=" + roomId + ", heartbeat=" + heartbeat
				+ ", currentTime=" + currentTime + ", deviceId=" + deviceId
				+ ", maxcount=" + maxcount + ", roomType=" + roomType
				+ ", roomCount=" + roomCount + ", nickName=" + nickName
				+ ", usercount=" + usercount + ", gag=" + gag + ", roomName="
				+ roomName + ", comment=" + comment + ", roomMode=" + roomMode
				+ ", role=" + role + ", xMix=" + xMix + ", announcement="
				+ announcement + ", vedioset=" + videoSet + ", send_time="
				+ sendTime + ", gagtime=" + gagtime + "]";
	}

}
