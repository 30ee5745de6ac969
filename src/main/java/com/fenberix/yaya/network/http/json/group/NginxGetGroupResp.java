/*
 * Carries the detail fields of one group as a mutable bean: int id, name, announcement, an int
 * verify value, member limit, current member count, owner id and icon, plus a pipe-delimited
 * toString.
 */
package com.fenberix.yaya.network.http.json.group;

/**
 * 获取群组详情数据
 */
public class NginxGetGroupResp {

    private int groupId;
    private String groupName;
    private String announcement;
    private int verify;
    private int number_limit;
    private int current_count;
    /**
     * The owner is a boxed Long, so it is null when unset, while the int fields default to 0.
     */
    private Long owner;
    private String icon;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    /**
     * The accessors use camelCase names while the field keeps the underscore name number_limit, so
     * code reading fields by reflection sees a different name than code using the getters;
     * current_count is handled the same way.
     */
    public int getNumberLimit() {
        return number_limit;
    }

    public void setNumberLimit(int number_limit) {
        this.number_limit = number_limit;
    }

    public int getCurrentCount() {
        return current_count;
    }

    public void setCurrentCount(int current_count) {
        this.current_count = current_count;
    }

    public Long getOwner() {
        return owner;
    }

    public void setOwner(Long owner) {
        this.owner = owner;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

	@Override
	public String toString() {
		// Output is name:value pairs joined by '|', e.g.
		// groupId:7|groupName:abc|announcement:null|verify:0|number_limit:50|current_count:3|owner:null|icon:null;
		// StringBuilder writes a null string or owner as the text null.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("groupId").append(":").append(groupId);
		stringBuilder.append("|").append("groupName").append(":").append(groupName);
		stringBuilder.append("|").append("announcement").append(":").append(announcement);
		stringBuilder.append("|").append("verify").append(":").append(verify);
		stringBuilder.append("|").append("number_limit").append(":").append(number_limit);
		stringBuilder.append("|").append("current_count").append(":").append(current_count);
		stringBuilder.append("|").append("owner").append(":").append(owner);
		stringBuilder.append("|").append("icon").append(":").append(icon);
		return stringBuilder.toString();
	}
}
