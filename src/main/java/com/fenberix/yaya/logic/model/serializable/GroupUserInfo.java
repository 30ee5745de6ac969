/*
 * Describes one member of a group and is partly TLV-mapped. Seven fields carry @TlvSignalField
 * tags 1 to 7 with unsigned widths, and the tlv2 code fills those from wire data. icon, sex and
 * groupId have no tag and so must be set locally with setters. role starts at 10, and level,
 * grade, lately_onlie and online start at 0, so a member that comes without those tags still has
 * non-null values. The class can also be serialized.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

@TlvVoMsg
public class GroupUserInfo extends TlvSignal implements Serializable {
	private static final long serialVersionUID = 3L;

	/**
	 * userId is a Long marked UINT32. A Long can hold the full unsigned 32-bit range, 0 to
	 * 4294967295, without turning negative.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userId;

	@TlvSignalField(tag = 2)
	private String alias;

	/**
	 * role defaults to (byte) 10 instead of null, so getRole() can be unboxed safely even when tag
	 * 3 is absent.
	 */
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT8)
	private Byte role = (byte) 10;

	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT8)
	private Byte level = 0;

	/**
	 * grade and lately_onlie are marked UINT32 but are declared as int, so their width differs
	 * from the Long used for userId.
	 */
	@TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
	private int grade = 0;

	@TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
	private int lately_onlie = 0;

	@TlvSignalField(tag = 7, unsigned = Unsigned.UINT8)
	private Byte online = 0;
	
	
	/**
	 * icon and sex have no TLV tag; they stay null unless code outside this class calls their
	 * setters.
	 */
	private String icon;
	
	private Byte sex;
	
	

	public Byte getOnline() {
		return online;
	}

	public void setOnline(Byte online) {
		this.online = online;
	}

	/**
	 * groupId is declared after the accessors and has no TLV tag. It records which group this
	 * member entry belongs to and is set separately from the tagged fields.
	 */
	private Long groupId;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public Byte getRole() {
		return role;
	}

	public void setRole(Byte role) {
		this.role = role;
	}

	public Byte getLevel() {
		return level;
	}

	public void setLevel(Byte level) {
		this.level = level;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public int getLatelyOnlie() {
		return lately_onlie;
	}

	public void setLatelyOnlie(int lately_onlie) {
		this.lately_onlie = lately_onlie;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Byte getSex() {
		return sex;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	@Override
	public String toString() {
		// Builds the text with a StringBuilder as name:value pairs separated by '|', covering all
		// ten fields, the untagged ones included.
		StringBuilder sb = new StringBuilder();
		sb.append("userId:").append(userId);
		sb.append("|alias:").append(alias);
		sb.append("|role:").append(role);
		sb.append("|level:").append(level);
		sb.append("|grade:").append(grade);
		sb.append("|lately_onlie:").append(lately_onlie);
		sb.append("|online:").append(online);
		sb.append("|icon:").append(icon);
		sb.append("|sex:").append(sex);
		sb.append("|groupId:").append(groupId);
		return sb.toString();
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

}
