/*
 * Carries a request for an SMS verification code: the user id, the phone number, an area code and
 * an app id under tags 1 to 4. moduleId 0x5000 and msgCode 0x533 are plain public fields with no
 * TlvSignalField tag. Unlike GetLoginAwardReq, appId has no initializer here, so it stays null
 * until setAppId is called.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 获取短信验证码
 * 
 *
 */
@TlvVoMsg
public class GetPhoneAuthCodeReq extends TlvSignal {
	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x533;
	/** 用户YUNVA_ID */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 获取验证码的手机号 */
	@TlvSignalField(tag = 2)
	private String phone;
	/** 区号 */
	@TlvSignalField(tag = 3)
	private String area;
	/** 游戏ID */
	@TlvSignalField(tag = 4)
	private String appId;

	@Override
	public String toString() {
		// Prints appId second even though its tag is 4, so the log order differs from the tag
		// order.
		StringBuffer sb = new StringBuffer("GetPhoneAuthCodeReq:{");
		sb.append("fenberixId:").append(fenberixId);
		sb.append("|appId:").append(appId);
		sb.append("|phone:").append(phone);
		sb.append("|area:").append(area);
		sb.append("}");
		return sb.toString();
	}
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	
}
