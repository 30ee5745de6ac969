/*
 * Immutable event holding the phone number; no getter exists, so the number is readable only
 * through toString.
 */
package com.fenberix.yaya.logic.model;

/**
 * <pre>
 * 绑定手机成功事件
 * </pre>
 */
public class BindPhoneMsg {

	private String phone; // 绑定的手机号

	public BindPhoneMsg(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		return "BindPhoneMsg [phone=" + phone + "]";
	}
}
