/*
 * Tagged record for one charm-ranking entry. It holds a user id, nickname, avatar URL, charm
 * value, medal name and icon, charm grade and colour, sex, user level, age, VIP and wealth badge
 * URLs, a live-status flag and a room id. Each field carries a distinct tag from 3 to 17. No
 * moduleId or msgCode is declared, only the @TlvVoMsg marker.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/***
 * 魅力榜
 */
@TlvVoMsg
public class ChairCharmBillboard extends TlvSignal  {
	
	
	//是否在直播1表示在直播
	@TlvSignalField(tag = 16)
	private Integer isNotLiving;

	/** 房间ID */
	@TlvSignalField(tag = 17)
	private Long roomId;

	/**
	 * Returns the raw Integer, null when unset; nothing in this class turns it into a boolean, so
	 * callers compare the number themselves.
	 */
	public Integer getIsNotLiving() {
		return isNotLiving;
	}

	public void setIsNotLiving(Integer isNotLiving) {
		this.isNotLiving = isNotLiving;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * roomId is a Long with no unsigned marker, unlike fenberixId, which is declared UINT32.
	 */
	public Long getRoomId() {
		return roomId;
	}

	/** 云蛙号 */
	@TlvSignalField(tag = 0x03, unsigned = Unsigned.UINT32)
	private Long fenberixId;


	/**
	 * fenberixId is tagged 3 and the living and room fields are tagged 16 and 17. Tags, not
	 * declaration order, identify fields, so any new field needs a tag unused in this class.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}


	// 昵称
	@TlvSignalField(tag = 4)
	private String nickname;





	// 用户头像Url
	@TlvSignalField(tag = 5)
	private String iconUrl;

	// 当前用户魅力值
	@TlvSignalField(tag = 6)
	private Long charm;

	// 魅力等级勋章名称
	@TlvSignalField(tag = 7)
	private String medalName;

	// 魅力等级勋章图标Url
	@TlvSignalField(tag = 8)
	private String medalIconUrl;

	// 魅力等级
	@TlvSignalField(tag = 9)
	private Integer grade;

	// 魅力等级色值
	@TlvSignalField(tag = 10)
	private String levelBgColor;

	// 性别
	@TlvSignalField(tag = 11)
	private Byte sex;
	
	
	// 用户等级
	@TlvSignalField(tag = 12)
	private Integer userLevel;

	// 年龄 
	@TlvSignalField(tag = 13)
	private Integer age;

	//VIP勋章url地址
	@TlvSignalField(tag = 14)
	private String vipUrl;

	//土豪勋章url地址
	@TlvSignalField(tag = 15)
	private String wealthUrl;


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
	 * charm is a Long, so values above the int maximum of 2147483647 still fit; it is null until
	 * set.
	 */
	public Long getCharm() {
		return charm;
	}

	public void setCharm(Long charm) {
		this.charm = charm;
	}

	public String getMedalName() {
		return medalName;
	}

	public void setMedalName(String medalName) {
		this.medalName = medalName;
	}

	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}

	/**
	 * grade is the charm grade at tag 9 and is kept apart from userLevel at tag 12, so setting one
	 * never changes the other.
	 */
	public Integer getGrade() {
		return grade;
	}

	public void setGrade(Integer grade) {
		this.grade = grade;
	}

	public String getLevelBgColor() {
		return levelBgColor;
	}

	public void setLevelBgColor(String levelBgColor) {
		this.levelBgColor = levelBgColor;
	}

	/**
	 * sex is a Byte, so only values from -128 to 127 can be stored, and it stays null until set.
	 */
	public Byte getSex() {
		return sex;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}
	
	
	

	public Integer getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(Integer userLevel) {
		this.userLevel = userLevel;
	}
	
	

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public String getVipUrl() {
		return vipUrl;
	}

	public void setVipUrl(String vipUrl) {
		this.vipUrl = vipUrl;
	}

	public String getWealthUrl() {
		return wealthUrl;
	}

	public void setWealthUrl(String wealthUrl) {
		this.wealthUrl = wealthUrl;
	}

	@Override
	public String toString() {
		// Fields print in declaration-independent order, with fenberixId first and the live flag
		// and room id last. isNotLiving and roomId are wrapped in single quotes like the string
		// fields, for example roomId='42', and an unset field prints as null or 'null'.
		return "ChairCharmBillboard{" +
				"fenberixId=" + fenberixId +
				", nickname='" + nickname + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				", charm=" + charm +
				", medalName='" + medalName + '\'' +
				", medalIconUrl='" + medalIconUrl + '\'' +
				", grade=" + grade +
				", levelBgColor='" + levelBgColor + '\'' +
				", sex=" + sex +
				", userLevel=" + userLevel +
				", age=" + age +
				", vipUrl='" + vipUrl + '\'' +
				", wealthUrl='" + wealthUrl + '\'' +
				", isNotLiving='" + isNotLiving + '\'' +
				", roomId='" + roomId + '\'' +
				'}';
	}
}
