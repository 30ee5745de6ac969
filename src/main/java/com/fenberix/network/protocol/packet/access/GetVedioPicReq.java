/*
 * Request with the same caller, app, SDK and device fields as the play-list request under tags 1
 * to 9, plus a room id at tag 10. Each tagged field is private and is filled by its setter.
 * requestId has a getter and a setter but no tag, so it is held on the object only. toString also
 * prints moduleId and msgCode.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class GetVedioPicReq extends TlvSignal{
	
	public int moduleId = 45824;
	
	public int msgCode = 5;

	
	
	/**
	 * Returns the untagged requestId, which is 0 until setRequestId is called.
	 */
	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	/**
	 * A primitive long, so it defaults to 0 rather than null, and toString does not print it.
	 */
	private long requestId;
	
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
	 * Unlike fenberixId, this Long is not marked unsigned.
	 */
	@TlvSignalField(tag = 10)
	private Long roomId;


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
	 * Accepts a boxed Long, so null is allowed and toString then prints roomId=null.
	 */
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * Prints moduleId and msgCode first and then tags 1 to 10 in order; requestId and unset fields
	 * are left out or shown as null.
	 */
	@Override
	public String toString() {
		return "GetVedioPicReq [moduleId="
				+ moduleId + ", msgCode=" + msgCode + ", fenberixId=" + fenberixId + ", appId=" + appId + ", sdkAppId="
				+ sdkAppId + ", sdkAppVersion=" + sdkAppVersion + ", imsi=" + imsi + ", imei=" + imei + ", mac=" + mac
				+ ", osType=" + osType + ", osVersion=" + osVersion + ", roomId=" + roomId + "]";
	}

	
}
