/*
 * Holds one chat user's profile: a numeric id, contact details such as phone, email and social
 * handles, and descriptive text such as nickname, signature, hometown, school and hobbies. Unlike
 * the avtran message classes, it carries no TLV annotations, so nothing in this class binds its
 * fields to wire tags. Values go in through setters that assign without any check, and come out
 * through getFenberixId, getNickName, getIconUrl and toString.
 */
package com.fenberix.network.protocol.packet.access;

public class ImChatUserInfo {

	/**
	 * A boxed Long, so the id is null until setFenberixId is called, and toString then prints the
	 * text null.
	 */
	private Long fenberixId;
	private String phone;
	private String nickName;
	/**
	 * Stored as a Byte, not a String; this class defines no mapping from its values to meanings.
	 */
	private Byte sex;
	/**
	 * Kept as plain text, so no date format is checked or parsed here.
	 */
	private String birthday;
	private String email;
	private String accountType;
	private String iconUrl;
	private String signature;
	private String currentProvince;
	private String currentCity;
	private String birthProvince;
	private String birthCity;
	private String school;
	private String industry;
	private String intro;
	private String star;
	private String hobby;
	private String qq;
	private String weixin;
	private String weibo;
	private String thirdUserId;
	private String thirdUserName;
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setSex(Byte sex) {
		this.sex = sex;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setCurrentProvince(String currentProvince) {
		this.currentProvince = currentProvince;
	}
	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}
	public void setBirthProvince(String birthProvince) {
		this.birthProvince = birthProvince;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public void setStar(String star) {
		this.star = star;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	@Override
	public String toString() {
		// Joins all 23 fields in declaration order, with null fields shown as null; phone, email
		// and the social handles therefore appear in any log that prints this object.
		return "ImChatUserInfo [fenberixId=" + fenberixId + ", phone=" + phone
				+ ", nickName=" + nickName + ", sex=" + sex + ", birthday="
				+ birthday + ", email=" + email + ", accountType="
				+ accountType + ", iconUrl=" + iconUrl + ", signature="
				+ signature + ", currentProvince=" + currentProvince
				+ ", currentCity=" + currentCity + ", birthProvince="
				+ birthProvince + ", birthCity=" + birthCity + ", school="
				+ school + ", industry=" + industry + ", intro=" + intro
				+ ", star=" + star + ", hobby=" + hobby + ", qq=" + qq
				+ ", weixin=" + weixin + ", weibo=" + weibo + ", thirdUserId="
				+ thirdUserId + ", thirdUserName=" + thirdUserName + "]";
	}
	
}
