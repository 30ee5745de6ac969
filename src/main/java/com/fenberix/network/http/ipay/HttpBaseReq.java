/*
 * Holds the common parameters of a payment web request: id, channel, device, OS type and version.
 * Subclasses such as IAppPayOrderReq add their own fields on top.
 */
package com.fenberix.network.http.ipay;

/**
 * 支付web请求的公共参数（转成json后Base64发送）
 */
public class HttpBaseReq {
	/**
	 * Boxed Long, so it stays null until set rather than defaulting to 0.
	 */
	private Long fenberixId;
	private String channelId;
	private String deviceId;
	private String osType;
	private String version;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
