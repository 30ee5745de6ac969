/*
 * Request message carrying a caller id, app and SDK identifiers, and device details: subscriber
 * and handset ids, MAC address, OS type and OS version. Every tagged field is private, so callers
 * fill the message through the setters. The module and message codes sit in public int fields,
 * while the responses in this package declare theirs in the TlvMsg annotation. Tags 1 to 9 appear
 * in declaration order, and context is held alongside with no tag at all.
 */
package com.fenberix.network.protocol.packet.access;

import android.content.Context;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class GetPlayListReq extends TlvSignal{
	
	/**
	 * Public instance fields, so each object carries its own copy of the codes; toString leaves
	 * both out.
	 */
	public int moduleId = 45824;
	
	public int msgCode = 3;

	/**
	 * Marked UINT32, so the Long is meant to hold 0 to 4294967295 without a sign.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String appId;

	@TlvSignalField(tag = 3)
	private String sdkAppId;

	@TlvSignalField(tag = 4)
	private String sdkAppVersion;

	//用户标识Id
	@TlvSignalField(tag = 5)
	private String imsi;

	/*
	 * 手机机身
	 */
	@TlvSignalField(tag = 6)
	private String imei;

	//mac地址
	@TlvSignalField(tag = 7)
	private String mac;
	
	/*
	 * 手机操作系统
	 */
	@TlvSignalField(tag = 8)
	private String osType;
	
	//操作系统版本
	@TlvSignalField(tag = 9)
	private String osVersion;

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * Prints the nine tagged fields in tag order, and a field never set shows as null; context is
	 * not included.
	 */
	@Override
	public String toString() {
		return "GetPlayListReq [fenberixId=" + fenberixId + ", appId=" + appId
				+ ", sdkAppId=" + sdkAppId + ", sdkAppVersion=" + sdkAppVersion
				+ ", imsi=" + imsi + ", imei=" + imei + ", mac=" + mac + ", osType=" + osType
				+ ", osVersion=" + osVersion+ "]";
	}
	
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setSdkAppId(String sdkAppId) {
		this.sdkAppId = sdkAppId;
	}

	public void setSdkAppVersion(String sdkAppVersion) {
		this.sdkAppVersion = sdkAppVersion;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	/**
	 * Context has no TlvSignalField tag, so it is held on the object for callers and kept apart
	 * from the tagged fields.
	 */
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
}
