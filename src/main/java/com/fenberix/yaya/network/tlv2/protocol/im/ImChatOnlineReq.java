/*
 * Login request whose reply, ImChatOnlineResp, has a msgCode one higher. It bundles a user id, a
 * version, an application id, a nested UserInfo at tag 4, a token at tag 5 and a reconnection byte
 * at tag 6. Device strings sit at tags 10 to 16, an app version at tag 17 and a unique string at
 * tag 160. Several fields have two accessor pairs that act on the same field, so either name
 * reaches the same value.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4,msgCode = 83886080)
public class ImChatOnlineReq extends TlvSignal{
	/**
	 * Boxed Long, null until set. version and appid below are primitives and default to 0.
	 */
	@TlvSignalField(tag =1,unsigned=Unsigned.UINT32 )
	private Long userId;
	
	@TlvSignalField(tag =2,unsigned=Unsigned.UINT32)
	private int version;
	
	@TlvSignalField(tag =3,unsigned=Unsigned.UINT32)
	private int appid;
	
	/**
	 * Declaration order does not follow tag order here: token is tag 5 and userinfo, declared
	 * after it, is tag 4.
	 */
	@TlvSignalField(tag =5)
	private String token;
	
	@TlvSignalField(tag =4)
	private UserInfo userinfo;
	
	/**
	 * Primitive byte, so it defaults to 0 when the caller never sets it.
	 */
	@TlvSignalField(tag =6,unsigned=Unsigned.UINT8)
	private byte reconnection;
	
	@TlvSignalField(tag =10)
	private String imis;
	@TlvSignalField(tag =11)
	private String manufacturer;
	@TlvSignalField(tag =12)
	private String mobile;
	@TlvSignalField(tag =13)
	private String terminal_ver;
	/**
	 * A one-byte tag held in an int field. setNetwork accepts any int value.
	 */
	@TlvSignalField(tag =14,unsigned=Unsigned.UINT8)
	private int network;
	@TlvSignalField(tag =15)
	private String network_card;
	@TlvSignalField(tag =16)
	private String imei;
	/**
	 * Boxed Integer, unlike version and appid, so it stays null until set.
	 */
	@TlvSignalField(tag =17,unsigned=Unsigned.UINT16)
	private Integer app_version;
	/**
	 * Tag 160 is also used for the unique field in ImChatOperFriendReq and ImChatOperFriendResp.
	 */
	@TlvSignalField(tag =160)
	private String unique;
	
	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}


	public Integer getApp_version() {
		return app_version;
	}

	public void setApp_version(Integer app_version) {
		this.app_version = app_version;
	}

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	/**
	 * getAppid/setAppid and getAppId/setAppId further down both read and write the appid field.
	 */
	public int getAppid() {
		return appid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	/**
	 * getUserinfo/setUserinfo and getUserInfo/setUserInfo further down both act on the userinfo
	 * field.
	 */
	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public byte getReconnection() {
		return reconnection;
	}

	public void setReconnection(byte reconnection) {
		this.reconnection = reconnection;
	}

	public String getImis() {
		return imis;
	}

	public void setImis(String imis) {
		this.imis = imis;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTerminal_ver() {
		return terminal_ver;
	}

	public void setTerminal_ver(String terminal_ver) {
		this.terminal_ver = terminal_ver;
	}

	public int getNetwork() {
		return network;
	}

	public void setNetwork(int network) {
		this.network = network;
	}

	public String getNetwork_card() {
		return network_card;
	}

	public void setNetwork_card(String network_card) {
		this.network_card = network_card;
	}

	/**
	 * getVersion and geVersion both return version; setVersion is its only writer.
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * 获取用户userId
	 * 
	 * @return
	 */
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public int geVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getAppId() {
		return appid;
	}

	public void setAppId(int appid) {
		this.appid = appid;
	}

	public UserInfo getUserInfo() {
		return userinfo;
	}

	public void setUserInfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		// userinfo prints through UserInfo's own toString, and the token value is included in the
		// output.
		return "ImChatOnlineReq [userId=" + userId + ", version=" + version + ", appid=" + appid + ", userinfo="
				+ userinfo + ", token=" + token + ", reconnection=" + reconnection + ", imis=" + imis
				+ ", manufacturer=" + manufacturer + ", mobile=" + mobile + ", terminal_ver=" + terminal_ver
				+ ", network=" + network + ", network_card=" + network_card + ", imei=" + imei + ", app_version="
				+ app_version + ", unique=" + unique + "]";
	}
	
	
	
}
