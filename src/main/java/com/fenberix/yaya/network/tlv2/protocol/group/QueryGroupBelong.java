/*
 * Describes one set of guild permission limits and is used as an element of
 * QueryGroupBelongsResp's tag-202 list. Tags 1 and 2 hold the lowest and highest levels of posts
 * below the guild leader, tag 3 the member cap, and tag 4 the largest number of guilds that may be
 * created. All four are Integer and stay null until set. Nothing here checks that the minimum is
 * not above the maximum or that the counts are positive.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/** 公会权限信息 */
@TlvVoMsg
public class QueryGroupBelong extends TlvSignal {

	/** 会长以下职务等级最小值 */
	@TlvSignalField(tag = 1)
	private Integer belongMinLevel;

	/** 会长以下职务等级最大值 */
	@TlvSignalField(tag = 2)
	private Integer belongMaxLevel;

	/** 公会成员数量限制 */
	@TlvSignalField(tag = 3)
	private Integer groupPeopleLimit;

	/** 最大创建公会数量 */
	@TlvSignalField(tag = 4)
	private Integer groupCount;

	/**
	 * Prints the four fields in tag order, separated by '|'.
	 */
	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryGroupBelong:{");
		ls_sb.append("belongMinLevel:").append(belongMinLevel);
		ls_sb.append("|belongMaxLevel:").append(belongMaxLevel);
		ls_sb.append("|groupPeopleLimit:").append(groupPeopleLimit);
		ls_sb.append("|groupCount:").append(groupCount);
		ls_sb.append('}');
		return ls_sb.toString();
	}

	public Integer getBelongMinLevel() {
		return belongMinLevel;
	}

	public void setBelongMinLevel(Integer belongMinLevel) {
		this.belongMinLevel = belongMinLevel;
	}

	public Integer getBelongMaxLevel() {
		return belongMaxLevel;
	}

	public void setBelongMaxLevel(Integer belongMaxLevel) {
		this.belongMaxLevel = belongMaxLevel;
	}

	public Integer getGroupPeopleLimit() {
		return groupPeopleLimit;
	}

	public void setGroupPeopleLimit(Integer groupPeopleLimit) {
		this.groupPeopleLimit = groupPeopleLimit;
	}

	public Integer getGroupCount() {
		return groupCount;
	}

	public void setGroupCount(Integer groupCount) {
		this.groupCount = groupCount;
	}

}
