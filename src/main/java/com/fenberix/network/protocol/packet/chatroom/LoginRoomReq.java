/*
 * Room login request: user and room ids as unsigned 32-bit values under tags 1 and 2, then a
 * ticket, nickname, account, nested UserData, a 16-bit protocol version, terminal and identity
 * bytes, an unsigned 32-bit app id, a password and a MAC address string. Callers fill it through
 * setters before sending; only roomId and password can be read back.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 登录请求
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02000000)
public class LoginRoomReq extends TlvSignal {
	/** 用户id */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /** 频道id */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long roomId;

    /** 票据信息 */
    @TlvSignalField(tag = 3)
    private String ticket;

    /**
     * 用户昵称
     */
    @TlvSignalField(tag = 4)
    private String nickname;

    /** 用户账号 */
    @TlvSignalField(tag = 5)
    private String account;

    /** 用户自定义数据 */
    @TlvSignalField(tag = 6)
    private UserData userData;

    /** 协议版本 */
    @TlvSignalField(tag = 10, unsigned = Unsigned.UINT16)
    private Integer version;

    /** 终端类型 */
    @TlvSignalField(tag = 11)
    private Byte terminal;

    /** 用户身份 */
    @TlvSignalField(tag = 12)
    private Byte usource;

    /** 业务标识 */
    @TlvSignalField(tag = 14, unsigned = Unsigned.UINT32)
    private Long appId;
    /** 用户密码 */
    @TlvSignalField(tag = 15)
    private String password;

    /** mac地址 */
    @TlvSignalField(tag = 17)
    private String macAddress;

    /**
     * The user id is tag 1 here but tag 2 in LogoutRoomReq.
     */
    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    /**
     * Sent as a string under tag 3; toString does not show its value.
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores the reference as given, so later changes to that UserData object show in this
     * request.
     */
    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    /**
     * version is sent as UINT16, so it must stay within 0 to 65535.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * terminal and usource carry no unsigned attribute, so they are plain signed Byte values from
     * -128 to 127.
     */
    public void setTerminal(Byte terminal) {
        this.terminal = terminal;
    }

    public void setUsource(Byte usource) {
        this.usource = usource;
    }

    /**
     * appId is sent as UINT32, so its range is 0 to 4294967295.
     */
    public void setAppId(Long appId) {
        this.appId = appId;
    }

    /**
     * Returns the real password; only toString masks it.
     */
    public String getPassword() {
        return password;
    }

    /**
     * Tag 15, a plain string; toString does not show its value.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public String toString() {
        // Every field appears here; ticket and password values are hidden.
        return "LoginRoomReq [fenberixId=" + fenberixId + ", roomId=" + roomId
                + ", ticket=" + (ticket == null ? null : "***") + ", nickname=" + nickname
                + ", account=" + account + ", userdata=" + userData
                + ", version=" + version + ", terminal=" + terminal
                + ", usource=" + usource + ", appId=" + appId
                + ", password=" + (password == null ? null : "***") + ", mac_address=" + macAddress
                + "]";
    }

}
