/*
 * Nested value describing the user on one mic seat, carried inside QueryChairDetailInfoResp under
 * that reply's tag 3. It has no moduleId or msgCode of its own, only tagged fields 1 to 11. These
 * are the seat number, nickname, sex, icon, age, the wealth, charm and level image URLs, a brief,
 * a follow state and a fan count. The seat number is the only unsigned 32-bit field; age and fan
 * count are signed Integers.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 麦序详细信息
 */
@TlvVoMsg
public class QueryChairDetailInfo extends TlvSignal {

	/**
	 * 座位号
	 */
	@TlvSignalField(tag=1 , unsigned = Unsigned.UINT32)
	private Long chairId;
	
	/**
	 * 昵称
	 */
	@TlvSignalField(tag=2)
	private String nickname;
	
	/**
	 * 性别
	 */
	@TlvSignalField(tag=3)
	private Byte sex;
	
	/**
	 * 头像的url
	 */
	@TlvSignalField(tag=4)
	private String iconUrl;
	
	/**
	 * 年龄
	 */
	@TlvSignalField(tag=5)
	private Integer age;
	
	/**
	 * 财富等级URL
	 */
	@TlvSignalField(tag=6)
	private String wealthUrl;
	
	/**
	 * 魅力等级URL
	 */
	@TlvSignalField(tag=7)
	private String charmUrl;
	
	/**
	 * 等级URL
	 */
	@TlvSignalField(tag=8)
	private String levelUrl;
	
	/**
	 * 个人简介
	 */
	@TlvSignalField(tag=9)
	private String brief;
	
	
	/**
	 * 关注状态
	 */
	@TlvSignalField(tag=10)
	private String focusState;
	
	/**
	 * 粉丝数
	 */
	@TlvSignalField(tag=11)
	private Integer fansCount;

	@Override
	public String toString() {
		// Prints seat, sex, icon, the three URLs, brief, follow state and fan count as
		// '|'-separated pairs.
		return "QueryChairDetailInfo:{chairId:" + chairId + "|sex:" + sex + "|iconUrl:" + iconUrl + "|wealthUrl:" + wealthUrl + "|charmUrl:" + charmUrl
				+ "|levelUrl:" + levelUrl + "|brief:" + brief + "|focusState:" + focusState + "|fansCount:" + fansCount + "}";

	}

	/**
	 * Seat number as an unsigned 32-bit value held in a Long.
	 */
	public Long getChairId() {
		return chairId;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Sex is a single Byte, the same type LittleGamePushMsgReq uses for it.
	 */
	public Byte getSex() {
		return sex;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public String getWealthUrl() {
		return wealthUrl;
	}

	public void setWealthUrl(String wealthUrl) {
		this.wealthUrl = wealthUrl;
	}

	public String getCharmUrl() {
		return charmUrl;
	}

	public void setCharmUrl(String charmUrl) {
		this.charmUrl = charmUrl;
	}

	public String getLevelUrl() {
		return levelUrl;
	}

	public void setLevelUrl(String levelUrl) {
		this.levelUrl = levelUrl;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	/**
	 * Follow state is a String code; this class defines no values for it.
	 */
	public String getFocusState() {
		return focusState;
	}

	public void setFocusState(String focusState) {
		this.focusState = focusState;
	}

	public Integer getFansCount() {
		return fansCount;
	}

	public void setFansCount(Integer fansCount) {
		this.fansCount = fansCount;
	}
	
}
