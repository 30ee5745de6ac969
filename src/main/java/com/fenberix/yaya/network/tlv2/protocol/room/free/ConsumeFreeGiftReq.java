/*
 * Carries one free-gift send: the giver's permanent id and nickname, the target seat, room and
 * seat nickname, the goods name and image, the app and platform, the send mode, and a
 * tornadoFenberixId. Its eleven fields are tagged 1 to 11 for the TLV codec. The module and
 * message codes sit in two public int fields rather than in a @TlvMsg annotation. Callers fill it
 * through the setters, and apart from toString it holds no logic.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.free;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 *  用户赠送免费礼物
 */
@TlvVoMsg
public class ConsumeFreeGiftReq extends TlvSignal {
    /**
     * The module and message codes are plain public instance fields, so every new instance starts
     * with these values and any caller can overwrite them.
     */
    public int moduleId = 0xBD00;      //模块号
    public int msgCode= 0x05;  //消息号
    
    /**
     * The three ids are tagged UINT32 and held in Long, so an id above 2147483647 still reads as a
     * positive number; each stays null until its setter runs.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;			//用户永久ID
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long chairId;
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private Long roomId;
    @TlvSignalField(tag = 4 )
    private String nickname;		//用户昵称
    @TlvSignalField(tag = 5 )
    private String chairNickname;		//欲送用户昵称
    @TlvSignalField(tag = 6 )
    private String appId;	//	appid
    @TlvSignalField(tag = 7 )
    private String goodsUrl;	// 商品图片URL
    @TlvSignalField(tag = 8 )
    private String goodsName;//	商品名称
    @TlvSignalField(tag = 9 )
    private String osType;	//	ANDOROD  IOS
    /**
     * type is a String, so it holds the mode codes from the note as text, e.g. "1" or "2", not as
     * numbers.
     */
    @TlvSignalField(tag = 10 )
    private String type;			// 送礼类型 1:房间送礼物   轮询头像直接送礼物   2:私聊送礼
    @TlvSignalField(tag = 11, unsigned = Unsigned.UINT32)
    private Long tornadoFenberixId;		//横刀立马的用户ID
    
    
	@Override
	public String toString() {
        // String concatenation prints an unset field as null, so a half-filled request still logs
        // without throwing.
        return "GiveUserFreeGiftReq:{fenberixId:" + fenberixId + "|chairId:" + chairId + "|roomId:" + roomId + "|nickname:" + nickname + "|chairNickname:" + chairNickname +
                "|appId:" + appId + "|goodsUrl:" + goodsUrl + "|goodsName:" + goodsName + "|osType:"
                + osType + "|type:" + type + "|tornadoFenberixId:" + tornadoFenberixId + "}";
	}

	public Long getTornadoFenberixId() {
		return tornadoFenberixId;
	}

	public void setTornadoFenberixId(Long tornadoFenberixId) {
		this.tornadoFenberixId = tornadoFenberixId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getChairId() {
		return chairId;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getChairNickname() {
		return chairNickname;
	}

	public void setChairNickname(String chairNickname) {
		this.chairNickname = chairNickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getGoodsUrl() {
		return goodsUrl;
	}

	public void setGoodsUrl(String goodsUrl) {
		this.goodsUrl = goodsUrl;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	
}
