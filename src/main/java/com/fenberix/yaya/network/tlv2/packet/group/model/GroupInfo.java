/*
 * Holds a group's profile as a plain model: identity values (groupId, owner, fenberixId), display
 * data (name, icon, announcement, alias, picList), settings kept as single Byte codes (level,
 * verify, msg_set, msg_offline, role) and two int counts. It carries no TLV annotations, so any
 * encoding is left to whatever packet embeds it. Each instance field is private and is reached
 * through its own getter and setter pair.
 */
package com.fenberix.yaya.network.tlv2.packet.group.model;

import java.util.List;

/**
 * 群信息
 */
public class GroupInfo {
    private static final long serialVersionUID = 1L;
    /** 群ID */
    private Long groupId;
    /** 群名称 */
    private String name;
    /** 群头像 */
    private String icon;
    /** 群公告 */
    private String announcement;
    /** 群等级 */
    private Byte level;
    /** 群验证方式 */
    private Byte verify;
    /**人数限制*/
    private int number_limit;
    /**群主*/
    private Long owner;
    /**消息设置*/
    private Byte msg_set;
    /**离线消息*/
    private Byte msg_offline;
    /**用户的群角色*/
    private Byte role;
    
    //成员数量
    private int current_count;

    /** 昵称 */
    private String alias;
    
    /**fenberixId*/
    private Long fenberixId;

    /**
     * The setter stores the given list reference as is, so later changes the caller makes to that
     * list show up here.
     */
    private List<GroupPic> picList;
    
    
	public List<GroupPic> getPicList() {
		return picList;
	}

	public void setPicList(List<GroupPic> picList) {
		this.picList = picList;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getAnnouncement() {
		return announcement;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	/**
	 * level, verify, msg_set, msg_offline and role are boxed Byte values, so callers that unbox
	 * them must handle null for a field that was never set.
	 */
	public Byte getLevel() {
		return level;
	}

	public void setLevel(Byte level) {
		this.level = level;
	}

	public Byte getVerify() {
		return verify;
	}

	public void setVerify(Byte verify) {
		this.verify = verify;
	}

	/**
	 * number_limit and current_count are primitive ints, so they read 0 when never set, while the
	 * Byte, Long and String fields read null.
	 */
	public int getNumber_limit() {
		return number_limit;
	}

	public void setNumber_limit(int number_limit) {
		this.number_limit = number_limit;
	}

	public Long getOwner() {
		return owner;
	}

	public void setOwner(Long owner) {
		this.owner = owner;
	}

	public Byte getMsg_set() {
		return msg_set;
	}

	public void setMsg_set(Byte msg_set) {
		this.msg_set = msg_set;
	}

	public Byte getMsg_offline() {
		return msg_offline;
	}

	public void setMsg_offline(Byte msg_offline) {
		this.msg_offline = msg_offline;
	}

	public Byte getRole() {
		return role;
	}

	public void setRole(Byte role) {
		this.role = role;
	}

	public int getCurrent_count() {
		return current_count;
	}

	public void setCurrent_count(int current_count) {
		this.current_count = current_count;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * fenberixId is left out of this output even though it is a field.
	 */
	@Override
	public String toString() {
		// picList is printed through the list's own toString, so each GroupPic appears in whatever
		// form that class renders, and null fields print as "null".
		return "GroupInfo [groupId=" + groupId + ", name=" + name + ", icon=" + icon + ", announcement=" + announcement
				+ ", level=" + level + ", verify=" + verify + ", number_limit=" + number_limit + ", owner=" + owner
				+ ", msg_set=" + msg_set + ", msg_offline=" + msg_offline + ", role=" + role + ", current_count="
				+ current_count + ", alias=" + alias + ", picList=" + picList + "]";
	}
}
