/*
 * Plain mutable holder with a getter and setter per field and a toString listing all four.
 */
package com.fenberix.yaya.logic.model;

/**
 * <pre>
 * 本机登录过的账号
 * </pre>
 */
public class UserBaseInfo {

	/**
	 * Boxed, so it is null until setFenberixId is called; compare ids with equals, since two equal
	 * Long values above 127 can be distinct objects.
	 */
	private Long fenberixId; // 云吖号

	private String password; // 密码

	/**
	 * Primitive, so it reads 0 until set, the smallest value any non-negative time can have.
	 */
	private long loginTime; // 最后登录时间

	private String thirdAccount; // 第三方账号

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public String getThirdAccount() {
		return thirdAccount;
	}

	public void setThirdAccount(String thirdAccount) {
		this.thirdAccount = thirdAccount;
	}

	@Override
	public String toString() {
		return "UserBaseInfo [fenberixId=" + fenberixId + ", password=" + password + ", loginTime=" + loginTime +
				", thirdAccount=" + thirdAccount + "]";
	}
}
