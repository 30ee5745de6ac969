/*
 * Describes the device and app build that is sent when checking for an update. Every field has a
 * setter and none has a getter, so the caller fills the object, and within this class it is read
 * back only through toString. Several fields use narrow primitive types, so callers must fit their
 * values into those ranges.
 */
package com.fenberix.yaya.network.http.update;

/**
 * 检查更新时上报的终端信息（json）
 */
public class UpdateDownInfo {

	private Integer appid; // 应用ID

	private String phone_uuid; // 手机唯一标识

	/**
	 * A single byte holds -128..127. A larger code only fits through a wrapping cast, for example
	 * (byte) 200 is stored as -56.
	 */
	private byte terminal_type; // 终端类型

	/**
	 * A short holds -32768..32767, so a version number past that wraps when cast from int. For
	 * example, (short) 40000 becomes -25536. The same applies to version below.
	 */
	private short terminal_version; // 终端版本

	private short version; // 应用版本号

	/**
	 * A byte like terminal_type, so the same -128..127 range and wrapping apply.
	 */
	private byte cpu; // cpu类型

	private String manufacturer; // 厂商

	private String mobile_type; // 机型

	private String imei;

	private String display; // 屏幕

	public void setAppid(Integer appid) {
		this.appid = appid;
	}

	public void setPhone_uuid(String phone_uuid) {
		this.phone_uuid = phone_uuid;
	}

	public void setTerminal_type(byte terminal_type) {
		this.terminal_type = terminal_type;
	}

	public void setTerminal_version(short terminal_version) {
		this.terminal_version = terminal_version;
	}

	public void setVersion(short version) {
		this.version = version;
	}

	public void setCpu(byte cpu) {
		this.cpu = cpu;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setMobile_type(String mobile_type) {
		this.mobile_type = mobile_type;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	@Override
	public String toString() {
		return "UpdateDownInfo [appid=" + appid + ", phone_uuid=" + phone_uuid + ", terminal_type=" + terminal_type +
				", terminal_version=" + terminal_version + ", version=" + version + ", cpu=" + cpu +
				", manufacturer=" + manufacturer + ", mobile_type=" + mobile_type + ", imei=" + imei +
				", display=" + display + "]";
	}
}
