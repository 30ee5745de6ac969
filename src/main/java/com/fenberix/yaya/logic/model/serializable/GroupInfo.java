/*
 * Holds a group's profile and the viewing member's settings in that group as a plain bean with
 * getters and setters. The profile part covers id, name, icon, announcement, level, verify flag,
 * member limit, owner, current member count and a list of GroupPic pictures. The per-member part
 * covers message setting, offline-message flag, role, alias and a user id. It has no TLV
 * annotations and does not implement Serializable, so the serialVersionUID it declares plays no
 * part in serialization. isTitle starts at "0", the two counts start at 0, and every other field
 * starts as null.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.packet.group.model.GroupPic;

import java.util.List;

public class GroupInfo {
	private static final long serialVersionUID = 1L;
	private Long groupId;
	private String name;
	private String icon;
	private String announcement;
	private Byte level;
	private Byte verify;
	/**
	 * number_limit and current_count are primitive ints, so an unset limit reads 0. The bean does
	 * not check current_count against number_limit.
	 */
	private int number_limit;
	/**
	 * isTitle is kept as a String flag rather than a boolean and defaults to "0", so a new
	 * instance is not highlighted until something sets another value.
	 */
	private String isTitle = "0"; // 是否变黄
	public String getIsTitle() {
		return isTitle;
	}

	public void setIsTitle(String isTitle) {
		this.isTitle = isTitle;
	}

	private Long owner;
	private Byte msg_set;
	private Byte msg_offline;
	/**
	 * role, msg_set and msg_offline are Byte wrappers. Unboxing one of them before it is set
	 * throws a NullPointerException.
	 */
	private Byte role;
	private int current_count;
	private String alias;
	private Long fenberixId;
	/**
	 * picList keeps whatever List reference is passed in and may be null until set.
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
	 * Leaves out isTitle and fenberixId.
	 */
	@Override
	public String toString() {
		return "GroupInfo [groupId=" + groupId + ", name=" + name
				+ ", icon=" + icon + ", announcement=" + announcement
				+ ", level=" + level + ", verify=" + verify
				+ ", number_limit=" + number_limit + ", owner="
				+ owner + ", msg_set=" + msg_set + ", msg_offline="
				+ msg_offline + ", role=" + role + ", current_count="
				+ current_count + ", alias=" + alias + ", picList="
				+ picList + "]";
	}

}
