/*
 * Describes one group entry in a recommendation list: long id and owner, name, int verify value,
 * member limit, current count and icon, with accessors and a bracketed toString.
 */
package com.fenberix.yaya.network.http.json.group;

/**
 * 群组信息
 */
public class xGroupInfo {
	
	/**
	 * The id and owner here are primitive longs, while the group-detail bean uses an int id and a
	 * boxed Long owner, so here both read 0 when absent and can never be null.
	 */
	private long groupId;
	private String groupName;
	private int verify;
	private int number_limit;
	private int current_count;
	private long owner;
	private String icon;
	
	public long getGroupId() {
		return groupId;
	}
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public int getVerify() {
		return verify;
	}
	public void setVerify(int verify) {
		this.verify = verify;
	}
	public int getNumber_limit() {
		return number_limit;
	}
	public void setNumber_limit(int number_limit) {
		this.number_limit = number_limit;
	}
	public int getCurrent_count() {
		return current_count;
	}
	public void setCurrent_count(int current_count) {
		this.current_count = current_count;
	}
	public long getOwner() {
		return owner;
	}
	public void setOwner(long owner) {
		this.owner = owner;
	}
	public String getIcon() {
		return icon;
	}
	@Override
	public String toString() {
		// The label reads XGroupInfo with a capital X; a null name or icon prints as null.
		return "XGroupInfo [groupId=" + groupId + ", groupName=" + groupName
				+ ", verify=" + verify + ", number_limit=" + number_limit
				+ ", current_count=" + current_count + ", owner=" + owner
				+ ", icon=" + icon + "]";
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	
}
