/*
 * Back-end push about a platform built-in mini game in a room, sent as a TLV signal. It describes
 * one user: the user and room ids under tags 1 and 2 as unsigned 32-bit values, the display name
 * and icon, and the game type. It then carries wealth, charm and VIP levels, each paired with an
 * image URL, followed by role id and sex. moduleId and msgCode are untagged public fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 平台内置的小游戏，后台推送房间消息
 */
@TlvVoMsg
public class LittleGamePushMsgReq extends TlvSignal {
	
	
	/**
	 * Same module code as CotalkHeartbeatReq, PlayScoreReq and QueryChairDetailInfoReq;
	 * CreateRoomReq uses a different one.
	 */
	public int moduleId = 0xA500;
	
	/**
	 * Tells this push apart from the other messages that share the same module code.
	 */
	public int msgCode = 0x249;
	
	/**
	 * 当前登陆用户的id
	 */
	@TlvSignalField(tag=1 , unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * 房间id
	 */
	@TlvSignalField(tag=2 , unsigned = Unsigned.UINT32)
	private Long roomId;
	
	/**
	 * 昵称
	 */
	@TlvSignalField(tag=3)
	private String nickname;
	
	/**
	 * 头像url
	 */
	@TlvSignalField(tag=4)
	private String iconUrl;
		
	/**
	 * 游戏id
	 */
	@TlvSignalField(tag=5)
	private Integer gameType;
	
	/**
	 * 财富等级
	 */
	@TlvSignalField(tag=6)
	private Integer wealthLevel;
	
	/**
	 * 财富等级url
	 */
	@TlvSignalField(tag=7)
	private String wealthUrl;
	
	/**
	 * 魅力等级
	 */
	@TlvSignalField(tag=8)
	private Integer charmLevel;
	
	/**
	 * 魅力等级url
	 */
	@TlvSignalField(tag=9)
	private String charmUrl;
	
	
	/**
	 * VIP等级
	 */
	@TlvSignalField(tag=10)
	private Integer vipLevel;
	
	/**
	 * VIP等级url
	 */
	@TlvSignalField(tag=11)
	private String vipUrl;
	
	/**
	 * 角色ID
	 */
	@TlvSignalField(tag=12)
	private Integer roleId;
	
	/**
	 * 性别
	 */
	@TlvSignalField(tag=13)
	private Byte sex;

	/**
	 * Lists all thirteen tagged fields in tag order, without moduleId or msgCode.
	 */
	@Override
	public String toString() {
		return "LittleGamePushMsgReq:{fenberixId:" + fenberixId + "|roomId:" + roomId + "|nickname:" + nickname + "|iconUrl:" + iconUrl + "|gameType:" + gameType + "|wealthLevel:"
				+ wealthLevel + "|wealthUrl:" + wealthUrl + "|charmLevel:" + charmLevel + "|charmUrl:" + charmUrl + "|vipLevel:" + vipLevel + "|vipUrl:" + vipUrl + "|roleId:" + roleId
				+ "|roleUrl:" + sex + "}";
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

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * Boxed Integer game type, the same type the reply's gameType field uses.
	 */
	public Integer getGameType() {
		return gameType;
	}

	public void setGameType(Integer gameType) {
		this.gameType = gameType;
	}

	public Integer getWealthLevel() {
		return wealthLevel;
	}

	public void setWealthLevel(Integer wealthLevel) {
		this.wealthLevel = wealthLevel;
	}

	public String getWealthUrl() {
		return wealthUrl;
	}

	public void setWealthUrl(String wealthUrl) {
		this.wealthUrl = wealthUrl;
	}

	public Integer getCharmLevel() {
		return charmLevel;
	}

	public void setCharmLevel(Integer charmLevel) {
		this.charmLevel = charmLevel;
	}

	public String getCharmUrl() {
		return charmUrl;
	}

	public void setCharmUrl(String charmUrl) {
		this.charmUrl = charmUrl;
	}

	public Integer getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getVipUrl() {
		return vipUrl;
	}

	public void setVipUrl(String vipUrl) {
		this.vipUrl = vipUrl;
	}

	/**
	 * roleId is a plain Integer with no unsigned conversion, unlike the two Long ids.
	 */
	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	/**
	 * Sex travels as a single Byte; nothing in this class maps it to named values.
	 */
	public Byte getSex() {
		return sex;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	
}
