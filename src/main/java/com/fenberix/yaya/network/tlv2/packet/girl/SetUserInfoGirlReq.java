/*
 * Request that updates a user's profile: nickname, sex, avatar, voice signature, contact details
 * and free-text fields, keyed by the account number in tag 1. Callers set only the fields they
 * need through the setters, and any boxed field left unset remains null. The routing numbers sit
 * in the public moudleId and msgCode fields instead of a @TlvMsg annotation. iconUrl is the only
 * field with a getter, and toString dumps every value for logging.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置用户信息请求
 */
@TlvVoMsg
public class SetUserInfoGirlReq extends TlvSignal {

	/**
	 * The reply is SetUserInfoGirlResp, module 106, code 1794.
	 */
	public int moudleId = 20480;

	public int msgCode = 1793;

	/**
	 * Tags run from 1 to 14 in field order with no gaps, and each tag must stay unique within this
	 * class.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId; // 云吖号

	@TlvSignalField(tag = 2)
	private String nickname; // 昵称

	/**
	 * Held as a Byte, so callers can pass only values from -128 to 127.
	 */
	@TlvSignalField(tag = 3)
	private Byte sex; // 性别

	@TlvSignalField(tag = 4)
	private String iconUrl; // 头像

	@TlvSignalField(tag = 5)
	private String realName; // 真实姓名

	@TlvSignalField(tag = 6)
	private String weixinName; // 微信号

	@TlvSignalField(tag = 7)
	private String sloganUrl; // 语音签名

	@TlvSignalField(tag = 8)
	private Integer sloganDuration; // 语音签名时长

	@TlvSignalField(tag = 9)
	private String comment; // 备注

	@TlvSignalField(tag = 10)
	private String auth; // 认证

	@TlvSignalField(tag = 11)
	private String phone; // 手机

	@TlvSignalField(tag = 12)
	private String signature; // 个性签名

	@TlvSignalField(tag = 13)
	private String hobby; // 爱好

	@TlvSignalField(tag = 14)
	private String bigIcon; // 大头像

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	/**
	 * This is the only getter in the class, so every other field can be written but not read from
	 * outside.
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setWeixinName(String weixinName) {
		this.weixinName = weixinName;
	}

	public void setSloganUrl(String sloganUrl) {
		this.sloganUrl = sloganUrl;
	}

	public void setSloganDuration(Integer sloganDuration) {
		this.sloganDuration = sloganDuration;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public void setBigIcon(String bigIcon) {
		this.bigIcon = bigIcon;
	}

	@Override
	public String toString() {
		// String concatenation turns each unset field into the text null; for example, the output
		// shows sex=null when setSex was never called.
		return "SetUserInfoGirlReq [moudleId=" + moudleId + ", msgCode=" + msgCode + ", fenberixId=" + fenberixId +
				", nickname=" + nickname + ", sex=" + sex + ", iconUrl=" + iconUrl + ", realName=" + realName +
				", weixinName=" + weixinName + ", sloganUrl=" + sloganUrl + ", sloganDuration=" + sloganDuration +
				", comment=" + comment + ", auth=" + auth + ", phone=" + phone + ", signature=" + signature +
				", hobby=" + hobby + ", bigIcon=" + bigIcon + "]";
	}
}
