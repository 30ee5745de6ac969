/*
 * Response with the same fields, tags and annotation codes as QueryUserInfoResp, adding a getter
 * for every field except msg. Each getter returns the stored boxed object as is, so a field never
 * assigned comes back null. toString joins all fields as name:value pairs separated by '|' in
 * declaration order.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 100, msgCode = 6)
public class QueryUserInfoResp1 extends TlvSignal {

	/**
	 * Unsigned 32-bit result held in a Long, so 0 to 4294967295 fits without going negative.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * msg has no getter; it appears only in toString.
	 */
	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * Tags 3 and 4 are skipped between this id and nickName, and phone follows at tag 5.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 昵称
	 */
	@TlvSignalField(tag = 2)
	private String nickName;

	/**
	 * 用户手机号码
	 */
	@TlvSignalField(tag = 5)
	private String phone;


	/**
	 * 性别
	 */
	@TlvSignalField(tag = 6)
	private Byte sex;

	/**
	 * 出生年月日
	 */
	@TlvSignalField(tag = 7)
	private String birthday;

	/**
	 * 星座
	 */
	@TlvSignalField(tag = 8)
	private String star;

	/**
	 * 用户邮箱
	 */
	@TlvSignalField(tag = 9)
	private String email;

	/**
	 * 账号来源
	 */
	@TlvSignalField(tag = 10)
	private String accountType;

	/**
	 * 用户头像地址
	 */
	@TlvSignalField(tag = 11)
	private String iconUrl;

	/**
	 * 当前省（自治区）
	 */
	@TlvSignalField(tag = 12)
	private String currentProvince;

	/**
	 * 当前市
	 */
	@TlvSignalField(tag = 13)
	private String currentCity;

	/**
	 * 出生省（自治区）
	 */
	@TlvSignalField(tag = 14)
	private String birthProvince;

	/**
	 * 出生市
	 */
	@TlvSignalField(tag = 15)
	private String birthCity;

	/**
	 * 学校
	 */
	@TlvSignalField(tag = 16)
	private String school;

	/**
	 * 行业
	 */
	@TlvSignalField(tag = 17)
	private String industry;

	/**
	 * 签名
	 */
	@TlvSignalField(tag = 18)
	private String signature;

	/**
	 * 个人简介
	 */
	@TlvSignalField(tag = 19)
	private String intro;
	
	/**
	 * 兴趣爱好
	 */
	@TlvSignalField(tag = 20)
	private String hobby;
	
	/**
	 * qq号码
	 */
	@TlvSignalField(tag = 21)
	private String qq;
	
	/**
	 * 微信号(weixin)
	 */
	@TlvSignalField(tag = 22)
	private String weixin;
	
	/**
	 * 微博号weibo
	 */
	@TlvSignalField(tag = 23)
	private String weibo;
	
	/**
	 * The getters are not in tag order: most run alphabetically, and fenberixId, result, hobby,
	 * star, qq, weixin and weibo come last.
	 */
	public String getAccountType() {
		return accountType;
	}

	public String getBirthCity() {
		return birthCity;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getBirthProvince() {
		return birthProvince;
	}

	public String getCurrentCity() {
		return currentCity;
	}

	public String getCurrentProvince() {
		return currentProvince;
	}

	public String getEmail() {
		return email;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getIndustry() {
		return industry;
	}

	public String getIntro() {
		return intro;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhone() {
		return phone;
	}

	public String getSchool() {
		return school;
	}

	/**
	 * Returns a boxed Byte, so unboxing it to byte throws NullPointerException when sex was never
	 * set.
	 */
	public Byte getSex() {
		return sex;
	}

	public String getSignature() {
		return signature;
	}

	/**
	 * Returns a Long; assigning it to a long throws NullPointerException if the id is unset.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	/**
	 * A Long object, so compare it by value, since == between two Long objects compares
	 * references.
	 */
	public Long getResult() {
		return result;
	}

	public String getHobby() {
		return hobby;
	}

	public String getStar() {
		return star;
	}

	public String getQq() {
		return qq;
	}

	public String getWeixin() {
		return weixin;
	}

	public String getWeibo() {
		return weibo;
	}

	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("result:");
		sb.append(result);
		sb.append("|msg:");
		sb.append(msg);
		sb.append("|fenberixId:");
		sb.append(fenberixId);
		sb.append("|nickName:");
		sb.append(nickName);
		sb.append("|phone:");
		sb.append(phone);
		sb.append("|sex:");
		// sex appends as a number such as 1 because the Byte is converted with its decimal
		// toString.
		sb.append(sex);
		sb.append("|birthday:");
		sb.append(birthday);
		sb.append("|star:");
		sb.append(star);
		sb.append("|email:");
		sb.append(email);
		sb.append("|accountType:");
		sb.append(accountType);
		sb.append("|iconUrl:");
		sb.append(iconUrl);
		sb.append("|currentProvince:");
		sb.append(currentProvince);
		sb.append("|currentCity:");
		sb.append(currentCity);
		sb.append("|birthProvince:");
		sb.append(birthProvince);
		sb.append("|birthCity:");
		sb.append(birthCity);
		sb.append("|school:");
		sb.append(school);
		sb.append("|industry:");
		sb.append(industry);
		sb.append("|signature:");
		sb.append(signature);
		sb.append("|intro:");
		sb.append(intro);
		sb.append("|hobby:");
		sb.append(hobby);
		sb.append("|qq:");
		sb.append(qq);
		sb.append("|weixin:");
		sb.append(weixin);
		sb.append("|weibo:");
		sb.append(weibo);
		
		return sb.toString();
		
	}

}
