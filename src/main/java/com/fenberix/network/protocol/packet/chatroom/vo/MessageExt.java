/*
 * Holds the display attributes attached to a chat-room message sender as a TLV signal object:
 * avatar, text colour, role, sex, medal, VIP, constellation, charm and room badge data. It extends
 * TlvSignal and marks each wire field with TlvSignalField, so the tag number binds a field to its
 * TLV slot, not its name or position. Plain getters and setters read and write the fields, and
 * toString renders most of them for logging.
 */
package com.fenberix.network.protocol.packet.chatroom.vo;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 消息扩展属性
 */
@TlvVoMsg
public class MessageExt extends TlvSignal{
	/**
	 * Tags here run from 2 to 18, each used once. No field in this class uses tag 1, and
	 * renumbering a tag changes which TLV element the field maps to.
	 */
	@TlvSignalField(tag =2)
	private String headUrl;//用户头像
	@TlvSignalField(tag =3)
	private String msgContentColor;//用户发言的文本颜色
	/**
	 * role and sex are primitive bytes, so they read 0 when never set. The Integer fields
	 * medalValue and vipLevel read null instead.
	 */
	@TlvSignalField(tag =4)
	private byte role;//身份
	@TlvSignalField(tag =5)
	private byte sex;//性别
	@TlvSignalField(tag =6)
	private String medalIconUrl;//勋章图片地址
	@TlvSignalField(tag =7)
	private Integer medalValue;//勋章值
	@TlvSignalField(tag =8)
	private String vipIcon;//VIP图标
	@TlvSignalField(tag =9)
	private Integer vipLevel;//VIP级别
	@TlvSignalField(tag =10)
	private String vipTxtColor;//VIP文本颜色
	@TlvSignalField(tag =11)
	private String userXz;//用户星座
	@TlvSignalField(tag =12)
	private String userXz2;//用户星座2
	@TlvSignalField(tag =13)
	private String userTq;
	@TlvSignalField(tag =14)
	private String tqTxtColor;
	
	/**
	 * This is a primitive int, so an unset charm level reads 0 rather than null.
	 */
	@TlvSignalField(tag =15)
	private int charmLevel;//魅力等级
	@TlvSignalField(tag =16)
	private String charmIconUrl;//魅力图标
	/**
	 * The existing note ties this field to UserData's tag 35 field, which is a String declared
	 * with Unsigned.UINT32 there. Here it is a plain tagged String.
	 */
	@TlvSignalField(tag =17)
	private String vipIconUrl;//VIP图标  UserData 35字段==vipIconUrl
	@TlvSignalField(tag =18)
	private String badgeUrl;//房间勋章
	/**
	 * This is the only field without a TlvSignalField annotation. It has a setter but no getter,
	 * and it is read back only through toString.
	 */
	private String nickname;
	
	public String getBadgeUrl() {
		return badgeUrl;
	}
	public void setBadgeUrl(String badgeUrl) {
		this.badgeUrl = badgeUrl;
	}
	public int getCharmLevel() {
		return charmLevel;
	}
	public void setCharmLevel(int charmLevel) {
		this.charmLevel = charmLevel;
	}
	public String getCharmIconUrl() {
		return charmIconUrl;
	}
	public void setCharmIconUrl(String charmIconUrl) {
		this.charmIconUrl = charmIconUrl;
	}
	public String getVipIconUrl() {
		return vipIconUrl;
	}
	public void setVipIconUrl(String vipIconUrl) {
		this.vipIconUrl = vipIconUrl;
	}
	public String getUserXz2() {
		return userXz2;
	}
	public void setUserXz2(String userXz2) {
		this.userXz2 = userXz2;
	}
	public String getTqTxtColor() {
		return tqTxtColor;
	}
	public void setTqTxtColor(String tqTxtColor) {
		this.tqTxtColor = tqTxtColor;
	}
	public String getUserXz() {
		return userXz;
	}
	public void setUserXz(String userXz) {
		this.userXz = userXz;
	}
	public String getUserTq() {
		return userTq;
	}
	public void setUserTq(String userTq) {
		this.userTq = userTq;
	}
	public Integer getVipLevel() {
		return vipLevel;
	}
	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}
	public String getVipTxtColor() {
		return vipTxtColor;
	}
	public void setVipTxtColor(String vipTxtColor) {
		this.vipTxtColor = vipTxtColor;
	}
	public String getMedalIconUrl() {
		return medalIconUrl;
	}
	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}
	public byte getRole() {
		return role;
	}
	public void setRole(byte role) {
		this.role = role;
	}
	public byte getSex() {
		return sex;
	}
	public void setSex(byte sex) {
		this.sex = sex;
	}
	public String getMsgContentColor() {
		return msgContentColor;
	}
	public void setMsgContentColor(String msgContentColor) {
		this.msgContentColor = msgContentColor;
	}
	public String getHeadUrl() {
		return headUrl;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Integer getMedalValue() {
		return medalValue;
	}

	public void setMedalValue(Integer medalValue) {
		this.medalValue = medalValue;
	}
	/**
	 * Built by string concatenation, so unset reference fields print as null and the byte and int
	 * fields print as 0.
	 */
	@Override
	public String toString() {
		return "MessageExt{" +
				"headUrl='" + headUrl + '\'' +
				", msgContentColor='" + msgContentColor + '\'' +
				", role=" + role +
				", sex=" + sex +
				", medalIconUrl='" + medalIconUrl + '\'' +
				", medalValue=" + medalValue +
				", vipIcon='" + vipIcon + '\'' +
				", vipLevel=" + vipLevel +
				", vipTxtColor='" + vipTxtColor + '\'' +
				", userXz='" + userXz + '\'' +
				", userXz2='" + userXz2 + '\'' +
				", userTq='" + userTq + '\'' +
				", tqTxtColor='" + tqTxtColor + '\'' +
				", charmLevel=" + charmLevel +
				", charmIconUrl='" + charmIconUrl + '\'' +
				", vipIconUrl='" + vipIconUrl + '\'' +
				", nickname='" + nickname + '\'' +
				'}';
	}
}
