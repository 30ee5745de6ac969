/*
 * Serializable value object describing one group: its name, icon, notice, wealth and experience
 * ranks, member count and sign-in count, the caller's role, the verification setting, and the id,
 * icon and name of what the group belongs to. Most fields carry a @TlvSignalField tag between 1
 * and 22, leaving 7 to 9, 13, 16 and 18 unused. groupNameCard and groupSetMsg carry no tag.
 * QueryGroupInfoResp holds one of these objects and QueryGroupInfosResp holds a list of them.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/**
 *  * 群信息
 *
 */
@TlvVoMsg
public class QueryGroupInfo extends TlvSignal implements Serializable{
	/**
	 * Fixed version id for Java serialization. If it changes, data written with the old id fails
	 * to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -591599481018566509L;

	/**
	 * 群id
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long groupId;

	/**
	 * 群名
	 */
	@TlvSignalField(tag = 2)
	private String groupName;
	/**
	 * 群名片
	 */
	private String groupNameCard;
	
	/**
	 * 是否提示消息
	 */
	private Integer groupSetMsg;
	
	
	/**
	 * 群头像
	 */
	@TlvSignalField(tag = 3)
	private String groupIconUrl;

	/**
	 * 群公告
	 */
	@TlvSignalField(tag = 4)
	private String groupNotice;

	/**
	 * 财富排名
	 */
	@TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
	private Integer wealthRank;
	/**
	 * 经验排名
	 */
	@TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
	private Integer expRank;
	
	/**
	 * 群人数
	 */
	@TlvSignalField(tag = 10, unsigned = Unsigned.UINT32)
	private Integer peopleCount = 0;
	
	
	/**
	 * 群简介
	 */
	@TlvSignalField(tag = 11)
	private String description;
	
	/**
	 * 角色id
	 */
	@TlvSignalField(tag = 12, unsigned = Unsigned.UINT32)
	private Integer roleId;
	
	
	/**
	 * 是否签到过
	 */
	@TlvSignalField(tag = 14)
	private String isSignIn;
	
	/**
	 * 群签到人数
	 */
	@TlvSignalField(tag = 15, unsigned = Unsigned.UINT32)
	private Integer todaySignInCount;
	
	/**
	 * 群验证设置
	 */
	@TlvSignalField(tag = 17)
	private String verify;
	
	/**
	 * 归属id
	 */
	@TlvSignalField(tag = 19, unsigned = Unsigned.UINT32)
	private Long belongId;

	/**
	 * 归属头像
	 */
	@TlvSignalField(tag = 20)
	private String belongIconUrl;

	/**
	 * 归属名称
	 */
	@TlvSignalField(tag = 21)
	private String belongName;
	/**
	 * 上限人数
	 */
	@TlvSignalField(tag = 22)
	private String peopleLimit;
	

	public String toString() {
		// Lists every field except groupNameCard. It includes groupSetMsg even though that field
		// has no tag. Null values print as null, and peopleCount shows 0 unless it was set to
		// something else.
		return "QueryGroupInfo:"+"{groupId:" + groupId 
                + "|groupName:"+groupName 
                + "|groupIconUrl:" + groupIconUrl 
                + "|groupNotice:"+groupNotice
                + "|wealthRank:"+wealthRank
                + "|expRank:"+expRank
                + "|peopleCount:"+peopleCount
                + "|description:"+description
                + "|roleId:"+roleId
                + "|isSignIn:"+isSignIn
                +"|todaySignInCount:"+todaySignInCount
                +"|verify:"+verify
                +"|groupSetMsg:"+groupSetMsg
                +"|belongId:"+belongId
                +"|belongIconUrl:"+belongIconUrl
                +"|belongName:"+belongName
                +"|peopleLimit:"+peopleLimit
                
                + "}";
	}

	

	/**
	 * The id is tagged UINT32 and held in a Long, which can hold the full unsigned 32-bit range up
	 * to 4294967295; an int cannot.
	 */
	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupIconUrl() {
		return groupIconUrl;
	}

	public void setGroupIconUrl(String groupIconUrl) {
		this.groupIconUrl = groupIconUrl;
	}

	public String getGroupNotice() {
		return groupNotice;
	}

	public void setGroupNotice(String groupNotice) {
		this.groupNotice = groupNotice;
	}





	public Integer getWealthRank() {
		return wealthRank;
	}





	public void setWealthRank(Integer wealthRank) {
		this.wealthRank = wealthRank;
	}





	public Integer getExpRank() {
		return expRank;
	}





	public void setExpRank(Integer expRank) {
		this.expRank = expRank;
	}





	/**
	 * Returns 0 on a new instance because of the field initializer. It returns null only after
	 * setPeopleCount(null).
	 */
	public Integer getPeopleCount() {
		return peopleCount;
	}





	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}





	public String getDescription() {
		return description;
	}





	public void setDescription(String description) {
		this.description = description;
	}





	public Integer getRoleId() {
		return roleId;
	}





	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}





	/**
	 * The sign-in flag is kept as a String and returned as stored, with no conversion to a
	 * boolean.
	 */
	public String getIsSignIn() {
		return isSignIn;
	}





	public void setIsSignIn(String isSignIn) {
		this.isSignIn = isSignIn;
	}





	/**
	 * Counts the members who signed in, held separately from peopleCount; nothing here relates the
	 * two values.
	 */
	public Integer getTodaySignInCount() {
		return todaySignInCount;
	}





	public void setTodaySignInCount(Integer todaySignInCount) {
		this.todaySignInCount = todaySignInCount;
	}





	/**
	 * The verification setting is free text; this class checks no value against any allowed set.
	 */
	public String getVerify() {
		return verify;
	}





	public void setVerify(String verify) {
		this.verify = verify;
	}





	/**
	 * Uses the same UINT32 tag and Long type as groupId, so it covers the same unsigned range.
	 */
	public Long getBelongId() {
		return belongId;
	}





	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}





	public String getBelongIconUrl() {
		return belongIconUrl;
	}





	public void setBelongIconUrl(String belongIconUrl) {
		this.belongIconUrl = belongIconUrl;
	}





	public String getBelongName() {
		return belongName;
	}





	public void setBelongName(String belongName) {
		this.belongName = belongName;
	}





	/**
	 * The member limit is held as text, unlike the Integer peopleCount, and nothing here compares
	 * the two.
	 */
	public String getPeopleLimit() {
		return peopleLimit;
	}





	public void setPeopleLimit(String peopleLimit) {
		this.peopleLimit = peopleLimit;
	}






	public String getGroupNameCard() {
		return groupNameCard;
	}






	public void setGroupNameCard(String groupNameCard) {
		this.groupNameCard = groupNameCard;
	}






	/**
	 * Returns the untagged message-prompt setting, which is null until set because it has no
	 * initializer.
	 */
	public Integer getGroupSetMsg() {
		return groupSetMsg;
	}






	public void setGroupSetMsg(Integer groupSetMsg) {
		this.groupSetMsg = groupSetMsg;
	}
	

}
