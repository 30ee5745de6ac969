/*
 * Describes one linked third-party account, made of an id, a user name and an icon, as a nested
 * TLV value under tags 100 to 102. GetIsThirdUserInfoResp carries a list of these under its tag 8.
 */
package com.fenberix.yaya.network.tlv2.protocol.sso;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 第三方用户信息
 **/

@TlvVoMsg
public class ThirdUserInfo extends TlvSignal {
    /** 第三方id */
    @TlvSignalField(tag = 100)
    private Integer thirdId;
    /** 第三方用户名 */
    @TlvSignalField(tag = 101)
    private String thirdUserName;
    /** 第三方用户头像 */
    @TlvSignalField(tag = 102)
    private String thirdUserIcon;
    @Override
	public String toString() {
		// Both strings are quoted, so thirdId 3, name "abc" and no icon print as
		// ThirdUserInfo{thirdId=3, thirdUserName='abc', thirdUserIcon='null'}.
		final StringBuffer sb = new StringBuffer("ThirdUserInfo{");
		sb.append("thirdId=").append(thirdId);
		sb.append(", thirdUserName='").append(thirdUserName).append('\'');
		sb.append(", thirdUserIcon='").append(thirdUserIcon).append('\'');
		sb.append('}');
		return sb.toString();
	}
	/**
	 * thirdId is an Integer and is null when never set.
	 */
	public Integer getThirdId() {
		return thirdId;
	}
	public void setThirdId(Integer thirdId) {
		this.thirdId = thirdId;
	}
	public String getThirdUserName() {
		return thirdUserName;
	}
	public void setThirdUserName(String thirdUserName) {
		this.thirdUserName = thirdUserName;
	}
	public String getThirdUserIcon() {
		return thirdUserIcon;
	}
	public void setThirdUserIcon(String thirdUserIcon) {
		this.thirdUserIcon = thirdUserIcon;
	}
    
	
}
