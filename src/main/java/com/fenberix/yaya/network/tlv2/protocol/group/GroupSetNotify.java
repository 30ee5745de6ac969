/*
 * Plain holder for a guild change notice; unlike the TLV classes around it, it has no tags and
 * extends only Object. Each of three constructors fills one subset of fields together with the
 * group id: the group details (name, icon, verify, notice, description), a role id, or a kicked
 * member id. The rest stay null until setters fill them.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

public class GroupSetNotify {
	private Integer roleId;
	private Long groupId;// 公会号
	private Long kickId;
	private String name;// 公会名称
	private String icon;// 公会ICON
	private String verify;// 公会是否认证
	private String notice;// 公会公告
	private String description;// 公会描述

	
	/**
	 * Sets the group id and the five text fields; roleId and kickId stay null.
	 */
	public GroupSetNotify(Long groupId, String name, String icon,
			String verify, String notice, String description) {
		super();
		this.groupId = groupId;
		this.name = name;
		this.icon = icon;
		this.verify = verify;
		this.notice = notice;
		this.description = description;
	}

	/**
	 * Prints all eight fields, including those that are null, with roleId and kickId at the end.
	 */
	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("GroupSetNotify:{");
		ls_sb.append("groupId:").append(groupId);
		ls_sb.append("|name:").append(name);
		ls_sb.append("|icon:").append(icon);
		ls_sb.append("|verify:").append(verify);
		ls_sb.append("|notice:").append(notice);
		ls_sb.append("|description:").append(description);
		ls_sb.append("|roleId:").append(roleId);
		ls_sb.append("|kickId:").append(kickId);
		ls_sb.append('}');
		return ls_sb.toString();
	}

	/**
	 * The two-argument overloads differ only by the type of the second argument. new
	 * GroupSetNotify(7L, 3) boxes 3 to Integer and lands here, while new GroupSetNotify(7L, 9L)
	 * picks the kickId form. A bare null second argument is ambiguous and will not compile without
	 * a cast.
	 */
	public GroupSetNotify(Long groupId, Integer roleId) {
		super();
		this.roleId = roleId;
		this.groupId = groupId;
	}
	
	/**
	 * Sets only groupId and kickId; the group details and roleId stay null.
	 */
	public GroupSetNotify(Long groupId, Long kickId) {
		super();
		this.groupId = groupId;
		this.kickId = kickId;
	}

	public Long getKickId() {
		return kickId;
	}

	public void setKickId(Long kickId) {
		this.kickId = kickId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	/**
	 * Leaves every field null, to be filled through setters.
	 */
	public GroupSetNotify() {
		super();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public String getVerify() {
		return verify;
	}

	public void setVerify(String verify) {
		this.verify = verify;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

}
