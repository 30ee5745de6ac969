/*
 * Request parameters for creating a group over HTTP. The caller fills them through setters, and no
 * getters exist here. verify is a primitive int, so it defaults to 0 when never set.
 */
package com.fenberix.yaya.network.http.json.group;

/**
 * http创建群组请求参数
 */
public class NginxCreateGroupReq {

	private String groupName; // 群名称

	/**
	 * The setter stores the caller's array reference as is. toString prints it as a type and
	 * identity hash, not as its elements.
	 */
	private int[] lable; // 群标签

	private String nickName; // 群主昵称

	private String token;

	private Long userId; // 群主ID

	private int verify; // 验证方式

	private String icon; // 群头像

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setLable(int[] lable) {
		this.lable = lable;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setVerify(int verify) {
		this.verify = verify;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	@Override
	public String toString() {
		return "NginxCreateGroupReq [groupName=" + groupName + ", lable=" + lable + ", nickName=" + nickName +
				", token=" + token + ", userId=" + userId + ", verify=" + verify + ", icon=" + icon + "]";
	}
}
