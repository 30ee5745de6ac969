/*
 * Holds one user's profile as a flat bean that extends TlvSignal and is marked @TlvVoMsg. Most
 * fields carry a @TlvSignalField tag number, and a few also give an unsigned width. Values go in
 * and out through plain getters and setters. The only setter with a side effect is setCreateTime,
 * which also overwrites time. isInvite and createTime carry no tag, and a few fields start with
 * defaults, so a freshly built object already reports sex 1, online "0", level 1, wealthLevel 0
 * and isInvite "0".
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * 查询用户资料
 */
@TlvVoMsg
public class QueryUserInfo extends TlvSignal implements Serializable {

	/**
	 * Prints all the fields, tagged or not, including createTime and isInvite; games and
	 * honourInfo print through their own toString, and unset fields print as null. Single quotes
	 * wrap some numeric fields too, such as guardLevel, isNotLiving and roomId, so quotes in the
	 * output do not mark a String field, and a quoted null shows as 'null'.
	 */
	@Override
	public String toString() {
		return "QueryUserInfo{" +
				"fenberixId=" + fenberixId +
				", nickName='" + nickName + '\'' +
				", sex=" + sex +
				", iconUrl='" + iconUrl + '\'' +
				", online='" + online + '\'' +
				", time=" + time +
				", roleId=" + roleId +
				", level=" + level +
				", phone='" + phone + '\'' +
				", contribution=" + contribution +
				", auth='" + auth + '\'' +
				", realName='" + realName + '\'' +
				", weixinName='" + weixinName + '\'' +
				", sloganUrl='" + sloganUrl + '\'' +
				", sloganDuration=" + sloganDuration +
				", comment='" + comment + '\'' +
				", signature='" + signature + '\'' +
				", star='" + star + '\'' +
				", birthday='" + birthday + '\'' +
				", hobby='" + hobby + '\'' +
				", fansCount=" + fansCount +
				", focus='" + focus + '\'' +
				", vip='" + vip + '\'' +
				", charm='" + charm + '\'' +
				", wealth='" + wealth + '\'' +
				", giftCount=" + giftCount +
				", praiseCount=" + praiseCount +
				", authRank=" + authRank +
				", authIconUrl='" + authIconUrl + '\'' +
				", albumCount=" + albumCount +
				", age=" + age +
				", praise='" + praise + '\'' +
				", games=" + games +
				", signInCount=" + signInCount +
				", wealthLevel=" + wealthLevel +
				", vestUrl='" + vestUrl + '\'' +
				", activityOneUrl='" + activityOneUrl + '\'' +
				", activityTwoUrl='" + activityTwoUrl + '\'' +
				", privilegeUrl='" + privilegeUrl + '\'' +
                ", hotValue=" + hotValue +
                ", vipLevel=" + vipLevel +
				", createTime=" + createTime +
				", honourInfo=" + honourInfo +
				", isInvite='" + isInvite + '\'' +
				", bigIcon='" + bigIcon + '\'' +
				", guardLevel='" + guardLevel + '\'' +
				", guardMedalIcon='" + guardMedalIcon + '\'' +
				", isNotLiving='" + isNotLiving + '\'' +
				", roomId='" + roomId + '\'' +
				", isNewUser='" + isNewUser + '\'' +
				", personalMedalIcon='" + personalMedalIcon + '\'' +
				'}';
	}

	/**
	 * A Long can hold every value of an unsigned 32-bit number, 0 to 4294967295, which an int
	 * cannot hold past 2147483647.
	 */
	@TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
	private Long fenberixId;
	@TlvSignalField(tag=2)
	private String nickName;
	/**
	 * Starts at 1, not null, so an object that never had setSex called still reports 1; the field
	 * is declared with an 8-bit unsigned width.
	 */
	@TlvSignalField(tag=3,unsigned=Unsigned.UINT8)
	private Byte sex = (byte)1;
	@TlvSignalField(tag=4)
	private String iconUrl;
	/**
	 * Kept as a String defaulting to "0" rather than a number or boolean, so callers compare text,
	 * not numbers.
	 */
	@TlvSignalField(tag=5)
	private String online="0";
	/**
	 * Can be written two ways: directly through setTime, or as the epoch milliseconds of a
	 * non-null Timestamp passed to setCreateTime.
	 */
	@TlvSignalField(tag=7)
	private Long time;
	/**
	 * Marked UINT32 on the wire but held in an Integer, unlike fenberixId, which is held in a Long.
	 */
	@TlvSignalField(tag=8, unsigned=Unsigned.UINT32)
	private Integer roleId;
	/**
	 * Defaults to 1, so a profile with no level set reads as level 1, not null.
	 */
	@TlvSignalField(tag=9)
	private Integer level=1;
	@TlvSignalField(tag=13)
	private String phone;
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
	@TlvSignalField(tag=35)
	private Integer giftCount;
	@TlvSignalField(tag=36)
	private Integer praiseCount;
	@TlvSignalField(tag=39)
	private Integer authRank;
	@TlvSignalField(tag=40)
	private String authIconUrl;
	@TlvSignalField(tag=41)
	private Integer albumCount;
	@TlvSignalField(tag=42)
	private Integer age;
    //赞
    @TlvSignalField(tag=43)
    private String praise;
    //游戏列表
    @TlvSignalField(tag=44)
    private List<QueryGameInfo> games;
    //签到
    @TlvSignalField(tag = 45)
    private Integer signInCount;
    //财富等级
    @TlvSignalField(tag = 46)
    private Integer wealthLevel=0;
    //背心皮肤
	@TlvSignalField(tag = 47)
	private String vestUrl;
	//活动1
	@TlvSignalField(tag = 48)
	private String activityOneUrl;
	//活动2
	@TlvSignalField(tag = 49)
	private String activityTwoUrl;
	/**
	 * Tag numbers are not contiguous: 6, 10 to 12, 14 to 16, 33, 34, 37, 38 and 59 are not used by
	 * any field in this class.
	 */
	@TlvSignalField(tag = 50)
	private String privilegeUrl;
	//人气值
	@TlvSignalField(tag = 51)
	private Integer hotValue;
	//vip等级
	@TlvSignalField(tag = 52)
	private Integer vipLevel;
	/**
	 * A whole nested QueryUserHonourInfo object sits under the single tag 53.
	 */
	@TlvSignalField(tag = 53)
	private QueryUserHonourInfo honourInfo;
	//是否继续邀请 0：正常邀请 1：快速验证
	private String isInvite = "0";
	/**
	 * From here the declaration order is 54, 57, 58, 55, 56, 61, 60, so when adding a field check
	 * its tag against every existing tag, not just the last one declared.
	 */
	@TlvSignalField(tag = 54)
	private String bigIcon;
	//守护等级
	@TlvSignalField(tag = 57)
	private Integer guardLevel;
	//守护勋章图标
	@TlvSignalField(tag = 58)
	private String guardMedalIcon;
	//没有开播
	@TlvSignalField(tag = 55)
	private Integer isNotLiving;
	/**
	 * Tagged without an unsigned width, unlike fenberixId, though both are held in a Long.
	 */
	@TlvSignalField(tag = 56)
	private Long roomId;
	//是否为新用户 1：新用户 0：老用户
	@TlvSignalField(tag = 61)
	private String isNewUser;
	//个人勋章标识，值为徽章样式的url
	@TlvSignalField(tag = 60)
	private String personalMedalIcon;

	/**
	 * Has no tag, so it exists only on the Java object; its setter is the one place that copies it
	 * into the tagged time field.
	 */
	private Timestamp createTime;


	public String getIsNewUser() {
		return isNewUser;
	}

	public void setIsNewUser(String isNewUser) {
		this.isNewUser = isNewUser;
	}

	public String getPersonalMedalIcon() {
		return personalMedalIcon;
	}

	public void setPersonalMedalIcon(String personalMedalIcon) {
		this.personalMedalIcon = personalMedalIcon;
	}

	public Integer getGuardLevel() {
		return guardLevel;
	}

	public void setGuardLevel(Integer guardLevel) {
		this.guardLevel = guardLevel;
	}

	public String getGuardMedalIcon() {
		return guardMedalIcon;
	}
	public void setGuardMedalIcon(String guardMedalIcon) {
		this.guardMedalIcon = guardMedalIcon;
	}

	public Integer getIsNotLiving() {
		return isNotLiving;
	}

	public void setIsNotLiving(Integer isNotLiving) {
		this.isNotLiving = isNotLiving;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getBigIcon() {
		return bigIcon;
	}

	public void setBigIcon(String bigIcon) {
		this.bigIcon = bigIcon;
	}

	/**
	 * Returns the stored QueryUserHonourInfo itself, so changes made through the returned object
	 * show up in this one.
	 */
	public QueryUserHonourInfo getHonourInfo() {
		return honourInfo;
	}

	public void setHonourInfo(QueryUserHonourInfo honourInfo) {
		this.honourInfo = honourInfo;
	}

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public Integer getHotValue() {
        return hotValue;
    }

    public void setHotValue(Integer hotValue) {
        this.hotValue = hotValue;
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

	/**
	 * Returns "0" until set, since the field is initialised and, having no tag, is set only
	 * through setIsInvite.
	 */
	public String getIsInvite() {
		return isInvite;
	}

	public void setIsInvite(String isInvite) {
		this.isInvite = isInvite;
	}

	public Integer getSignInCount() {
		return signInCount;
	}

	public void setSignInCount(Integer signInCount) {
		this.signInCount = signInCount;
	}

	/**
	 * Returns the String "0" until set, not null.
	 */
	public String getOnline() {
		return online;
	}
	public void setOnline(String online) {
		this.online = online;
	}
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	/**
	 * Returns the Byte 1 on a fresh object because of the field's initialiser.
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
	public Integer getLevel() {
		return level;
	}
	public void setLevel(Integer level) {
		this.level = level;
	}
	/**
	 * Returns null until either setTime or setCreateTime with a non-null Timestamp has been
	 * called.
	 */
	public Long getTime() {
		return time;
	}
	public void setTime(Long time) {
		this.time = time;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	/**
	 * Keeps time in step with createTime: new Timestamp(1000L) stores that Timestamp and sets time
	 * to 1000. setTime does not write back to createTime, so after a later setTime the two can
	 * hold different instants.
	 */
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
		// Without this guard a null argument would throw NullPointerException on getTime; with it,
		// null clears createTime but leaves time at its previous value.
		if(createTime != null){
			time = createTime.getTime();
		}
	}

	public Integer getRoleId() {
		return roleId;
	}
	/**
	 * Takes an Integer although the field is declared as unsigned 32-bit, so callers cannot pass
	 * values above 2147483647 here.
	 */
	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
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
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this profile.
     */
    public List<QueryGameInfo> getGames() {
        return games;
    }
    /**
     * Stores the caller's list reference as given, with no copy and no null check; later changes
     * to that list are seen here.
     */
    public void setGames(List<QueryGameInfo> games) {
        this.games = games;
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

	/**
	 * Returns 0 unless changed, whereas most other Integer getters in this class return null when
	 * never set, and unboxing such a null into an int throws NullPointerException.
	 */
	public Integer getWealthLevel() {
		return wealthLevel;
	}

	public void setWealthLevel(Integer wealthLevel) {
		this.wealthLevel = wealthLevel;
	}
}
