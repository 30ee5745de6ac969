/*
 * Request that starts a lottery draw. Setters fill in the user id, lottery id and transaction id,
 * then app, channel and device details, and a remark, under tags 1 to 16. The moduleId and msgCode
 * fields name its target, and toString prints every field in tag order, with unset ones as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 开始抽奖请求
 */
@TlvVoMsg
public class StartLotteryReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x733;

	/**
	 * The user id is unsigned 32-bit and so is kept in a Long: 4294967295, the largest UINT32
	 * value, is more than an int can hold.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The lottery id is a signed Integer, the same type QueryLotteryStatisticsReq uses for its
	 * lotteryId.
	 */
	@TlvSignalField(tag = 2)
	private Integer lotteryId;

	@TlvSignalField(tag = 3)
	private String transactionId;

	@TlvSignalField(tag = 4)
	private String appId;

	@TlvSignalField(tag = 5)
	private String appName;

	@TlvSignalField(tag = 6)
	private String appVersion;

	@TlvSignalField(tag = 7)
	private String channelId;

	@TlvSignalField(tag = 8)
	private String sourceId;

	/**
	 * Here imsi comes before imei at tags 9 and 10, the reverse of MallOrderAddReq, which puts
	 * imei at 16 and imsi at 17. When filling one request from the other, copy the fields by name,
	 * not by position.
	 */
	@TlvSignalField(tag = 9)
	private String imsi;

	@TlvSignalField(tag = 10)
	private String imei;

	@TlvSignalField(tag = 11)
	private String mac;

	@TlvSignalField(tag = 12)
	private String osType;

	@TlvSignalField(tag = 13)
	private String osVersion;

	@TlvSignalField(tag = 14)
	private String factory;

	@TlvSignalField(tag = 15)
	private String model;

	/**
	 * The remark is the last tag here, 16, whereas MallOrderAddReq places its remark among the
	 * contact fields at tag 10.
	 */
	@TlvSignalField(tag = 16)
	private String remark;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setLotteryId(Integer lotteryId) {
		this.lotteryId = lotteryId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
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

	public void setFactory(String factory) {
		this.factory = factory;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		return "StartLotteryReq:{" + "fenberixId:" + fenberixId
				+ "|lotteryId:" + lotteryId
				+ "|transactionId:" + transactionId
				+ "|appId:" + appId
				+ "|appName:" + appName
				+ "|appVersion:" + appVersion
				+ "|channelId:" + channelId
				+ "|sourceId:" + sourceId
				+ "|imsi:" + imsi
				+ "|imei:" + imei
				+ "|mac:" + mac
				+ "|osType:" + osType
				+ "|osVersion:" + osVersion
				+ "|factory:" + factory
				+ "|model:" + model
				+ "|remark:" + remark + "}";
	}
}
