/*
 * Groups a user's honour data as level and icon URL pairs for wealth, charm, chair charm, plain
 * level and VIP, under tags 1 to 10. Unlike most classes here it has both getters and setters and
 * implements Serializable, so instances can be built by hand or pass through Java serialization as
 * well as TLV. QueryUserTabloidInfoResp nests it as a tagged field.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.io.Serializable;

/**
 * 用户荣誉信息(财富、魅力、等级、VIP)
 */
@TlvVoMsg
public class QueryUserHonourInfo extends TlvSignal implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms readable across rebuilds while the fields
	 * stay compatible; changing it makes older serialized data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	@TlvSignalField(tag = 1)
	private String wealthIconUrl;

	@TlvSignalField(tag = 2)
	private Integer wealthLevel;

	@TlvSignalField(tag = 3)
	private String charmIconUrl;

	@TlvSignalField(tag = 4)
	private Integer charmLevel;

	@TlvSignalField(tag = 5)
	private String chairCharmIconUrl;

	@TlvSignalField(tag = 6)
	private Integer chairCharmLevel;

	/**
	 * Inside this pair the order flips: the number is at tag 7 and the URL at tag 8, while tags 1
	 * to 6 put the URL first.
	 */
	@TlvSignalField(tag = 7)
	private Integer level;

	@TlvSignalField(tag = 8)
	private String levelIconUrl;

	@TlvSignalField(tag = 9)
	private String vipIconUrl;

	@TlvSignalField(tag = 10)
	private Integer vipLevel;

	public String getWealthIconUrl() {
		return wealthIconUrl;
	}

	public void setWealthIconUrl(String wealthIconUrl) {
		this.wealthIconUrl = wealthIconUrl;
	}

	public Integer getWealthLevel() {
		return wealthLevel;
	}

	public void setWealthLevel(Integer wealthLevel) {
		this.wealthLevel = wealthLevel;
	}

	public String getCharmIconUrl() {
		return charmIconUrl;
	}

	public void setCharmIconUrl(String charmIconUrl) {
		this.charmIconUrl = charmIconUrl;
	}

	public Integer getCharmLevel() {
		return charmLevel;
	}

	public void setCharmLevel(Integer charmLevel) {
		this.charmLevel = charmLevel;
	}

	public String getChairCharmIconUrl() {
		return chairCharmIconUrl;
	}

	public void setChairCharmIconUrl(String chairCharmIconUrl) {
		this.chairCharmIconUrl = chairCharmIconUrl;
	}

	public Integer getChairCharmLevel() {
		return chairCharmLevel;
	}

	public void setChairCharmLevel(Integer chairCharmLevel) {
		this.chairCharmLevel = chairCharmLevel;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getLevelIconUrl() {
		return levelIconUrl;
	}

	public void setLevelIconUrl(String levelIconUrl) {
		this.levelIconUrl = levelIconUrl;
	}

	public String getVipIconUrl() {
		return vipIconUrl;
	}

	public void setVipIconUrl(String vipIconUrl) {
		this.vipIconUrl = vipIconUrl;
	}

	public Integer getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}

	@Override
	public String toString() {
		// Prints every field in tag order, and an unset one shows as the text null, for example
		// wealthLevel:null.
		return "QueryUserHonourInfo:{" + "wealthIconUrl:" + wealthIconUrl
				+ "|wealthLevel:" + wealthLevel
				+ "|charmIconUrl:" + charmIconUrl
				+ "|charmLevel:" + charmLevel
				+ "|chairCharmIconUrl:" + chairCharmIconUrl
				+ "|chairCharmLevel:" + chairCharmLevel
				+ "|level:" + level
				+ "|levelIconUrl:" + levelIconUrl
				+ "|vipIconUrl:" + vipIconUrl
				+ "|vipLevel:" + vipLevel + "}";
	}
}
