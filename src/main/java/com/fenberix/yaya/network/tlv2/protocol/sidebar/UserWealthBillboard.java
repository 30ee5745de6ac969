/*
 * Data object for one entry of a wealth ranking. It is shaped like the charm entry, but has wealth
 * in place of charm and extra fields for level colour, level car URL, sex and charm URL, on TLV
 * tags 3 through 16. It carries no module or message code. Getters and setters are plain field
 * access, and toString prints every field in declaration order, quoting the strings.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class UserWealthBillboard  extends TlvSignal {
	/**
	 * Marked UINT32 and held as a Long, so the full unsigned range up to 4294967295 fits, beyond
	 * int's limit of 2147483647.
	 */
	@TlvSignalField(tag=3,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag=4)
	private String nickname;
	
	@TlvSignalField(tag=5)
	private String iconUrl;
	
	/**
	 * No unsigned marker, unlike fenberixId, so wealth uses the default Long conversion.
	 */
	@TlvSignalField(tag=6)
	private Long wealth;
	
	@TlvSignalField(tag=7)
	private String medalName;
	
	@TlvSignalField(tag=8)
	private String medalIconUrl;
	
	@TlvSignalField(tag=9)
	private Integer grade;

    /**
     * From tag 10 on, the tags do not line up with the charm entry: userLevel is 13 and age is 15
     * here, while there they are 10 and 11. Code that copies between the two must map fields by
     * name, not by tag.
     */
    @TlvSignalField(tag=10)
    private String levelBgColor;

    @TlvSignalField(tag=11)
    private String levelCarUrl;
	
	/**
	 * Because this is a Byte, a value must lie in -128..127, and it is null when unset. No meaning
	 * for the values is defined here.
	 */
	@TlvSignalField(tag=12)
	private Byte sex;

    @TlvSignalField(tag=13)
    private Integer userLevel;

    @TlvSignalField(tag=14)
    private String vipUrl;

    @TlvSignalField(tag=15)
    private Integer age;

    /**
     * Tag 16 is the highest used here. This field plays the part that wealthUrl plays in the charm
     * entry.
     */
    @TlvSignalField(tag=16)
    private String charmUrl;

	/**
	 * Fields print in declaration order, so sex appears after levelCarUrl, even though the
	 * accessors below list getSex first.
	 */
	@Override
	public String toString() {
		return "UserWealthBillboard{" +
				"fenberixId=" + fenberixId +
				", nickname='" + nickname + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				", wealth=" + wealth +
				", medalName='" + medalName + '\'' +
				", medalIconUrl='" + medalIconUrl + '\'' +
				", grade=" + grade +
				", levelBgColor='" + levelBgColor + '\'' +
				", levelCarUrl='" + levelCarUrl + '\'' +
				", sex=" + sex +
				", userLevel=" + userLevel +
				", vipUrl='" + vipUrl + '\'' +
				", age=" + age +
				", charmUrl='" + charmUrl + '\'' +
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

	public Long getWealth() {
		return wealth;
	}

	public void setWealth(Long wealth) {
		this.wealth = wealth;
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

	public Byte getSex() {
		return sex;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	public String getLevelBgColor() {
		return levelBgColor;
	}

	public void setLevelBgColor(String levelBgColor) {
		this.levelBgColor = levelBgColor;
	}

	public String getLevelCarUrl() {
		return levelCarUrl;
	}

	public void setLevelCarUrl(String levelCarUrl) {
		this.levelCarUrl = levelCarUrl;
	}

	public Integer getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(Integer userLevel) {
		this.userLevel = userLevel;
	}

	public String getVipUrl() {
		return vipUrl;
	}

	public void setVipUrl(String vipUrl) {
		this.vipUrl = vipUrl;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public String getCharmUrl() {
		return charmUrl;
	}

	public void setCharmUrl(String charmUrl) {
		this.charmUrl = charmUrl;
	}

}
