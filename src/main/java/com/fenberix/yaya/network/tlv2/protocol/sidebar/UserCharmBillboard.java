/*
 * Data object for one entry of a charm ranking: a user id, nickname, icon, charm value, medal,
 * grade and level, age and two URL fields, each bound to a TLV tag from 3 through 13. It is marked
 * @TlvVoMsg and, unlike the request classes here, defines no module or message code. Getters and
 * setters give plain field access, and toString lists every field, quoting the strings.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class UserCharmBillboard  extends TlvSignal {
	/**
	 * Tags here start at 3, not 1. The UINT32 marker on a Long lets ids from 0 to 4294967295 fit,
	 * while an int stops at 2147483647.
	 */
	@TlvSignalField(tag=3,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag=4)
	private String nickname;
	
	@TlvSignalField(tag=5)
	private String iconUrl;
	
	/**
	 * Unlike fenberixId, charm has no unsigned marker, so it goes through the default Long
	 * conversion.
	 */
	@TlvSignalField(tag=6)
	private Long charm;
	
	@TlvSignalField(tag=7)
	private String medalName;
	
	@TlvSignalField(tag=8)
	private String medalIconUrl;
	
	/**
	 * grade and userLevel are separate Integer fields on tags 9 and 10. Because the types are
	 * boxed, either one is null until it is set.
	 */
	@TlvSignalField(tag=9)
	private Integer grade;

	@TlvSignalField(tag=10)
	private Integer userLevel;
	
	@TlvSignalField(tag=11)
	private Integer age;
	
	@TlvSignalField(tag=12)
	private String vipUrl;
	
	/**
	 * Tag 13 is the highest used here, so a new field needs a tag not listed above, such as 14.
	 */
	@TlvSignalField(tag=13)
	private String wealthUrl;

	/**
	 * Strings are wrapped in single quotes and numbers are not, so an unset nickname prints as
	 * 'null' while an unset grade prints as null.
	 */
	@Override
	public String toString() {
		return "UserCharmBillboard{" +
				"fenberixId=" + fenberixId +
				", nickname='" + nickname + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				", charm=" + charm +
				", medalName='" + medalName + '\'' +
				", medalIconUrl='" + medalIconUrl + '\'' +
				", grade=" + grade +
				", userLevel=" + userLevel +
				", age=" + age +
				", vipUrl='" + vipUrl + '\'' +
				", wealthUrl='" + wealthUrl + '\'' +
				'}';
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

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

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

	public Integer getGrade() {
		return grade;
	}

	public void setGrade(Integer grade) {
		this.grade = grade;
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
}
