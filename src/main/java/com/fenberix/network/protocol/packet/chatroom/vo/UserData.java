/*
 * Carries a user's extended profile (avatar, signature, sex, constellation, wealth and charm
 * values and styling, VIP and icon data, cp fields, guest and new-user flags) as a TLV signal.
 * RoomUserInfo embeds it as its tag 4. Each field binds to its wire slot by tag number, and
 * accessors cover only part of the fields. toString lists them all for logging.
 */
package com.fenberix.network.protocol.packet.chatroom.vo;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

//用户扩展数据
@TlvVoMsg
public class UserData extends TlvSignal {
	/**
	 * Tags are not contiguous: 5–7, 11, 21–29, 33 and 37 have no field here. Tag 36 is declared
	 * after 38 and 39, which works because the tag number, not source order, identifies a field.
	 */
	@TlvSignalField(tag = 1)
	private String headUrl;// 用户头像地址
	@TlvSignalField(tag = 2)
	private String signature;// 用户签名信息

	/**
	 * The UINT32 fields sex and level use Long so the full unsigned range up to 4294967295 fits.
	 * wealth, charm and isGuest are int despite the same marking.
	 */
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long sex;// 性别
	@TlvSignalField(tag = 4)
	private String star;// 星座
	@TlvSignalField(tag = 8, unsigned = Unsigned.UINT32)
	private int wealth;// 财富值
	@TlvSignalField(tag = 9, unsigned = Unsigned.UINT32)
	private int charm;// 魅力值
	@TlvSignalField(tag = 10)
	private String charmtype;// 魅力值类型
	@TlvSignalField(tag = 12)
	private String wealthbkcolor;// 财富值背景色
	@TlvSignalField(tag = 13)
	private String wealthname;// 财富值名称
	@TlvSignalField(tag = 14, unsigned = Unsigned.UINT32)
	private Long level;// 财富级别
	@TlvSignalField(tag = 15)
	private String wealthurl;// 财富级别图标
	@TlvSignalField(tag = 16)
	private Integer vipGrade;// vip等级
	@TlvSignalField(tag = 17)
	private String tqIconUrl;
	@TlvSignalField(tag = 18)
	private Integer tqLevel;
	@TlvSignalField(tag = 19)
	private String xzIconUrl1;
	@TlvSignalField(tag = 20)
	private String xzIconUrl2;
	/**
	 * The three cp fields share the 30–32 tag block. Only cpExt1 lacks a getter.
	 */
	@TlvSignalField(tag = 30)
	private String cpExt1;// cp原始扩展信息
	@TlvSignalField(tag = 31)
	private String cpId;// cp id
	@TlvSignalField(tag = 32)
	private String cpAppid;// cp appid
	@TlvSignalField(tag = 34)
	private String charmIconUrl;// 魅力图标
	@TlvSignalField(tag = 35, unsigned = Unsigned.UINT32)
	private String vipIconUrl;// VIP图标

	@TlvSignalField(tag = 38)
	private String personalMedalIcon;
	@TlvSignalField(tag = 39)
	private String isNewUser;
	/**
	 * Starts at 1, so a freshly constructed instance reports 1 here until setIsGuest overwrites
	 * it.
	 */
	@TlvSignalField(tag = 36, unsigned = Unsigned.UINT32)
	private int isGuest = 1;
	
	@Override
	public String toString() {
		// The log labels vip_grade, cp_ext1, cp_id and cp_appid use underscore names that differ
		// from the field names. Search logs by these labels, not by the Java field names.
		return new StringBuilder().append("UserData{headUrl='").append(this.headUrl).append('\'').append(", signature='").append(this.signature)
				.append('\'').append(", sex=").append(this.sex).append(", star='").append(this.star).append('\'').append(", wealth=")
				.append(this.wealth).append(", charm=").append(this.charm).append(", charmtype='").append(this.charmtype).append('\'')
				.append(", wealthbkcolor='").append(this.wealthbkcolor).append('\'').append(", wealthname='").append(this.wealthname)
				.append('\'').append(", level=").append(this.level).append(", wealthurl='").append(this.wealthurl).append('\'')
				.append(", vip_grade=").append(this.vipGrade).append(", tqIconUrl='").append(this.tqIconUrl).append('\'')
				.append(", tqLevel=").append(this.tqLevel).append(", xzIconUrl1='").append(this.xzIconUrl1).append('\'')
				.append(", xzIconUrl2='").append(this.xzIconUrl2).append('\'').append(", cp_ext1='").append(this.cpExt1).append('\'')
				.append(", cp_id='").append(this.cpId).append('\'').append(", cp_appid='").append(this.cpAppid).append('\'')
				.append(", charmIconUrl='").append(this.charmIconUrl).append('\'').append(", vipIconUrl='").append(this.vipIconUrl)
				.append('\'').append(", isGuest=").append(this.isGuest).append(", personalMedalIcon=").append(this.personalMedalIcon)
				.append(", isNewUser=").append(this.isNewUser).append('}').toString();
	}

	/**
	 * This setter writes isNewUser. The class has no matching getter.
	 */
	public void setNewUser(String newuser){
		this.isNewUser=newuser;
	}

	public String getPersonalMedalIcon() {
		return personalMedalIcon;
	}

	public void setPersonalMedalIcon(String personalMedalIcon) {
		this.personalMedalIcon = personalMedalIcon;
	}

	public int getIsGuest() {
		return isGuest;
	}

	public void setIsGuest(int isGuest) {
		this.isGuest = isGuest;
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

	public void setTqIconUrl(String tqIconUrl) {
		this.tqIconUrl = tqIconUrl;
	}

	public void setTqLevel(Integer tqLevel) {
		this.tqLevel = tqLevel;
	}

	public Integer getVipGrade() {
		return vipGrade;
	}

	public void setVipGrade(Integer vipGrade) {
		this.vipGrade = vipGrade;
	}

	public String getHeadUrl() {
		return this.headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public Long getSex() {
		return this.sex;
	}

	public void setSex(Long sex) {
		this.sex = sex;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public int getWealth() {
		return this.wealth;
	}

	public void setWealth(int wealth) {
		this.wealth = wealth;
	}

	/**
	 * Unlike the other getters, this one returns a primitive: a null level becomes 0, and
	 * otherwise the Long is narrowed with intValue. For example, a stored 12L returns 12, and an
	 * unset level returns 0, so callers never see null.
	 */
	public int getLevel() {
		return this.level == null ? 0 : this.level.intValue();
	}

	public int getCharm() {
		return this.charm;
	}

	public void setCharm(int charm) {
		this.charm = charm;
	}

	/**
	 * The camel-case setters setWealthBkColor and setWealthName write the all-lowercase fields
	 * wealthbkcolor and wealthname.
	 */
	public void setWealthBkColor(String wealthBkColor) {
		this.wealthbkcolor = wealthBkColor;
	}

	public void setWealthName(String wealthName) {
		this.wealthname = wealthName;
	}

	public String getWealthUrl() {
		return this.wealthurl;
	}

	public void setWealthUrl(String wealthUrl) {
		this.wealthurl = wealthUrl;
	}

	public void setCpExt1(String cpExt1) {
		this.cpExt1 = cpExt1;
	}

	public String getCpId() {
		return this.cpId;
	}

	public void setCpId(String cpId) {
		this.cpId = cpId;
	}

	public String getCpAppid() {
		return this.cpAppid;
	}

	public void setCpAppid(String cpAppid) {
		this.cpAppid = cpAppid;
	}
}
