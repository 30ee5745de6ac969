/*
 * Profile record with 46 tagged fields on tags 1 to 50, with tags 6, 14, 37 and 38 unused. It is
 * also the element type of the list that QueryUserScoreBillboardResp carries at tag 2. It is
 * marked @TlvVoMsg and holds no module or message code of its own. Apart from plain getters and
 * setters, the only logic links two fields: setCreateTime takes the untagged Timestamp and derives
 * the seconds value sent at tag 7. Tags are declared out of numeric order, so check a number
 * against every annotation before adding a field.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.sql.Timestamp;
import java.util.List;

@TlvVoMsg
public class QueryUserInfo extends TlvSignal{
      
	/**
	 * The user id, declared unsigned 32-bit like the fenberixId of the other classes in this
	 * package.
	 */
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * Defaults to the string "0", so tag 5 holds a non-null value unless setOnline(null) is
	 * called.
	 */
	@TlvSignalField(tag = 5)
	private String online = "0";
    
	/**
	 * Declared as unsigned 32-bit, so setCreateTime stores epoch seconds here, which fit the
	 * range.
	 */
	@TlvSignalField(tag=7,unsigned=Unsigned.UINT32)
    private Long time;
	
	/**
	 * Tag 40 is declared ahead of tags 2 to 4; field order here does not follow tag order.
	 */
	@TlvSignalField(tag=40)
    private String authIconUrl;
	
	@TlvSignalField(tag=2)
    private String nickname;
	
	/**
	 * A boxed Byte, so it ranges from -128 to 127 and may also be null.
	 */
	@TlvSignalField(tag=3)
    private Byte sex;
	
	@TlvSignalField(tag=4)
    private String iconUrl;
	
	@TlvSignalField(tag=8)
    private Integer roleId;

	/**
	 * Starts at 1 rather than null; setLevel can still replace it with any Integer, null included.
	 */
	@TlvSignalField(tag=9)
    private Integer level = 1;
	
	@TlvSignalField(tag=42)
    private Integer age;
	
	@TlvSignalField(tag=43)
    private String praise;
	
	@TlvSignalField(tag=10)
    private Integer guildUserLevel;
	
	@TlvSignalField(tag=11)
    private String guildHeadName;
	
	@TlvSignalField(tag=12)
    private String guildRoleName;
	
	@TlvSignalField(tag=13)
    private String phone;

	@TlvSignalField(tag=15)
    private String guildName;

	@TlvSignalField(tag=16)
    private Integer guildLevel;
	
	@TlvSignalField(tag=17)
    private Integer contribution;
	
	@TlvSignalField(tag=18)
    private String auth;
	
	@TlvSignalField(tag=19)
    private String realName;
	
	@TlvSignalField(tag=20)
    private String weixinName;
	
	@TlvSignalField(tag=21)
    private String sloganUrl;
	
	@TlvSignalField(tag=22)
    private Integer sloganDuration;
	
	@TlvSignalField(tag=23)
    private String comment;
	
	@TlvSignalField(tag=24)
    private String signature;
	
	@TlvSignalField(tag=25)
    private String star;
	
	@TlvSignalField(tag=26)
    private String birthday;
	
	@TlvSignalField(tag=27)
    private String hobby;
	
	@TlvSignalField(tag=28)
    private Integer fansCount;
	
	@TlvSignalField(tag=29)
    private String focus;
	
	@TlvSignalField(tag=30)
    private String vip;
	
	@TlvSignalField(tag=31)
    private String charm;
	
	@TlvSignalField(tag=32)
    private String wealth;
	
	@TlvSignalField(tag=33)
    private String familyName;
	
	@TlvSignalField(tag=34)
    private Integer familyLevel;
	
	@TlvSignalField(tag=35)
    private Integer giftCount;
	
	@TlvSignalField(tag=36)
    private Integer praiseCount;
	
	@TlvSignalField(tag=39)
    private Integer authRank;
	
	@TlvSignalField(tag=41)
    private Integer albumCount;
	
	/**
	 * The only list-valued field here; it holds QueryGameInfo elements under the single tag 44.
	 */
	@TlvSignalField(tag=44)
    private List<QueryGameInfo> queryGameInfos;
	
	@TlvSignalField(tag=45)
    private Integer signInCount;
	
	@TlvSignalField(tag=46)
    private Integer wealthLevel;
	
	@TlvSignalField(tag=47)
    private String vestUrl;
	
	@TlvSignalField(tag=48)
    private String activityOneUrl;
	
	@TlvSignalField(tag=49)
    private String activityTwoUrl;
	
	/**
	 * Tag 50 is the highest tag in use in this class.
	 */
	@TlvSignalField(tag = 50)
    private String privilegeUrl;
	
	/**
	 * Has no tag annotation and is left out of toString. It reaches outside this object only
	 * through setCreateTime, which copies its value into time.
	 */
	private Timestamp createTime;

	/**
	 * Joins every tagged field as name:value pairs separated by '|'. Through string concatenation
	 * a null field prints as "null". createTime is not included.
	 */
	@Override
	public String toString() {
		return "QueryUserInfo:{" + "fenberixId:"+fenberixId +"|nickname:"+nickname +"|sex:"+sex +"|iconUrl:"+iconUrl+"|online:"+this.online +"|time:"+ time+
				"|roleId:"+roleId+"|level:"+level+"|guildUserLevel:"+guildUserLevel +"|guildHeadName:"+ guildHeadName +
				"|guildRoleName:"+guildRoleName +"|phone:"+phone +"|guildName:"+ guildName+"|guildLevel:"+guildLevel +
				"|contribution:"+contribution  +"|auth:"+ auth +"|realName:"+realName +"|weixinName:"+ weixinName +
				"|sloganUrl:"+sloganUrl +"|sloganDuration:"+ sloganDuration +"|comment:"+comment +"|signature:"+ signature +
				"|star:"+star +"|birthday:"+birthday +"|hobby:"+hobby +"|fansCount:"+fansCount +"|focus:"+ focus +"|vip:"+vip +
				"|charm:"+charm +"|wealth:"+wealth +"|familyName:"+ familyName + "|familyLevel:"+familyLevel+
				"|giftCount:"+giftCount+"|praiseCount:"+praiseCount+"|authRank:"+authRank+"|authIconUrl:"+authIconUrl+
				"|albumCount:"+albumCount+"|age:"+age+"|praise:"+praise +"|queryGameInfos:"+queryGameInfos+
				"|signInCount:"+signInCount+"|wealthLevel:"+this.wealthLevel+"|vestUrl:"+this.vestUrl+"|activityOneUrl:"+this.activityOneUrl+
				"|activityTwoUrl:"+this.activityTwoUrl+"|privilegeUrl:"+this.privilegeUrl + "}";
	}

	/**
	 * Returns "0" until setOnline is called.
	 */
	public String getOnline() {
		return online;
	}

	/**
	 * Accepts any string, null included; nothing here limits it to "0" or any other value.
	 */
	public void setOnline(String online) {
		this.online = online;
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

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level; 
	}

	/**
	 * Holds seconds, either set directly by setTime or derived by setCreateTime, whichever ran
	 * last.
	 */
	public Long getTime() {
		return time;
	}

	/**
	 * Does not touch createTime, so after this call getCreateTime and getTime can disagree.
	 */
	public void setTime(Long time) {
		this.time = time;
	}

	/**
	 * Returns the Timestamp as stored: null unless setCreateTime was given a value, or until it
	 * is.
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}

	/**
	 * Stores the Timestamp and, when it is not null, overwrites time with whole seconds since the
	 * epoch. The order of calls matters: a later setTime replaces the derived value.
	 */
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
		// A null argument clears createTime but leaves any earlier time in place, so the tag 7
		// value is not reset.
		if(createTime != null){
			// getTime() returns milliseconds, and integer division drops the sub-second part. For
			// example, 12345678 ms becomes 12345 seconds.
			this.time = this.createTime.getTime() / 1000;
		}
	}

	
	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getGuildUserLevel() {
		return guildUserLevel;
	}

	
	public void setGuildUserLevel(Integer guildUserLevel) {
		this.guildUserLevel = guildUserLevel;
	}

	public String getGuildHeadName() {
		return guildHeadName;
	}

	
	public void setGuildHeadName(String guildHeadName) {
		this.guildHeadName = guildHeadName;
	}

	public String getGuildRoleName() {
		return guildRoleName;
	}

	
	public void setGuildRoleName(String guildRoleName) {
		this.guildRoleName = guildRoleName;
	}

	
	public String getPhone() {
		return phone;
	}

	
	public void setPhone(String phone) {
		this.phone = phone;
	}

	
	public String getGuildName() {
		return guildName;
	}

	
	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}

	
	public Integer getGuildLevel() {
		return guildLevel;
	}

	
	public void setGuildLevel(Integer guildLevel) {
		this.guildLevel = guildLevel;
	}

	
	public Integer getContribution() {
		return contribution;
	}

	
	public void setContribution(Integer contribution) {
		this.contribution = contribution;
	}

	
	public String getAuth() {
		return auth;
	}

	
	public void setAuth(String auth) {
		this.auth = auth;
	}

	
	public String getRealName() {
		return realName;
	}

	
	public void setRealName(String realName) {
		this.realName = realName;
	}

	
	public String getWeixinName() {
		return weixinName;
	}

	
	public void setWeixinName(String weixinName) {
		this.weixinName = weixinName;
	}

	
	public String getSloganUrl() {
		return sloganUrl;
	}

	
	public void setSloganUrl(String sloganUrl) {
		this.sloganUrl = sloganUrl;
	}

	
	public Integer getSloganDuration() {
		return sloganDuration;
	}

	
	public void setSloganDuration(Integer sloganDuration) {
		this.sloganDuration = sloganDuration;
	}

	
	public String getComment() {
		return comment;
	}

	
	public void setComment(String comment) {
		this.comment = comment;
	}

	
	public String getSignature() {
		return signature;
	}

	
	public void setSignature(String signature) {
		this.signature = signature;
	}

	
	public String getStar() {
		return star;
	}

	
	public void setStar(String star) {
		this.star = star;
	}

	
	public String getBirthday() {
		return birthday;
	}

	
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	
	public String getHobby() {
		return hobby;
	}

	
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	
	public Integer getFansCount() {
		return fansCount;
	}

	
	public void setFansCount(Integer fansCount) {
		this.fansCount = fansCount;
	}

	
	public String getFocus() {
		return focus;
	}

	
	public void setFocus(String focus) {
		this.focus = focus;
	}

	
	public String getVip() {
		return vip;
	}

	
	public void setVip(String vip) {
		this.vip = vip;
	}

	
	public String getCharm() {
		return charm;
	}

	
	public void setCharm(String charm) {
		this.charm = charm;
	}

	
	public String getWealth() {
		return wealth;
	}

	
	public void setWealth(String wealth) {
		this.wealth = wealth;
	}

	
	public String getFamilyName() {
		return familyName;
	}

	
	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	
	public Integer getFamilyLevel() {
		return familyLevel;
	}

	
	public void setFamilyLevel(Integer familyLevel) {
		this.familyLevel = familyLevel;
	}

	
	public Integer getGiftCount() {
		return giftCount;
	}

	
	public void setGiftCount(Integer giftCount) {
		this.giftCount = giftCount;
	}

	
	public Integer getPraiseCount() {
		return praiseCount;
	}

	
	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}

	
	public Integer getAuthRank() {
		return authRank;
	}

	
	public void setAuthRank(Integer authRank) {
		this.authRank = authRank;
	}

	
	public String getAuthIconUrl() {
		return authIconUrl;
	}

	
	public void setAuthIconUrl(String authIconUrl) {
		this.authIconUrl = authIconUrl;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	/**
	 * Returns the stored list reference itself, so changes made through it show up in this object.
	 */
	public List<QueryGameInfo> getQueryGameInfos() {
		return queryGameInfos;
	}

	/**
	 * Keeps the caller's list rather than a copy; later changes by the caller change what this
	 * object holds.
	 */
	public void setQueryGameInfos(List<QueryGameInfo> queryGameInfos) {
		this.queryGameInfos = queryGameInfos;
	}

	public Integer getAlbumCount() {
		return albumCount;
	}

	public void setAlbumCount(Integer albumCount) {
		this.albumCount = albumCount;
	}

	public String getPraise() {
		return praise;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public Integer getWealthLevel() {
		return wealthLevel;
	}

	public void setWealthLevel(Integer wealthLevel) {
		this.wealthLevel = wealthLevel;
	}

	public String getVestUrl() {
		return vestUrl;
	}

	public void setVestUrl(String vestUrl) {
		this.vestUrl = vestUrl;
	}

	public String getActivityOneUrl() {
		return activityOneUrl;
	}

	public void setActivityOneUrl(String activityOneUrl) {
		this.activityOneUrl = activityOneUrl;
	}

	public String getActivityTwoUrl() {
		return activityTwoUrl;
	}

	public void setActivityTwoUrl(String activityTwoUrl) {
		this.activityTwoUrl = activityTwoUrl;
	}

	public String getPrivilegeUrl() {
		return privilegeUrl;
	}

	public void setPrivilegeUrl(String privilegeUrl) {
		this.privilegeUrl = privilegeUrl;
	}
}
