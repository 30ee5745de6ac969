/*
 * Request to send a gift from one account to another, carrying 48 tagged fields. These cover the
 * sender and receiver; the goods with their price, count and signature; app, channel and device
 * details; a pay password; room and chat attachments; display data for animations and notices; and
 * several extension strings. The routing numbers sit in the public moduleId and msgCode fields
 * instead of a @TlvMsg annotation. All fields are public and also have setters, so callers may
 * assign them either way before the request is encoded. toString logs the whole request but masks
 * the pay password.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 送礼物请求
 */
@TlvVoMsg
public class UserGiveGiftReq extends TlvSignal {

	/**
	 * The reply is UserGiveGiftResp, module 103, code 2.
	 */
	public int moduleId = 0xC300;

	public int msgCode = 0x0001;

	/**
	 * The sender and receiver ids in tags 1 and 2 are Longs so that the unsigned 32-bit range, up
	 * to 4294967295, fits.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	public Long fenberixId; // 云吖号

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	public Long recevierFenberixId; // 接收人云吖号

	@TlvSignalField(tag = 3)
	public String goodsId; // 商品ID

	@TlvSignalField(tag = 4)
	public String goodsName; // 商品名称

	@TlvSignalField(tag = 5)
	public String goodsVersion; // 商品版本

	@TlvSignalField(tag = 6)
	public String goodsType; // 礼物分类

	/**
	 * Price and count are separate signed Integers; this class sends them as set and computes no
	 * total from them.
	 */
	@TlvSignalField(tag = 7)
	public Integer goodsPrice; // 礼物价格

	@TlvSignalField(tag = 8)
	public Integer goodsItems; // 商品数量

	/**
	 * Kept as an opaque string; this class neither builds nor checks the signature.
	 */
	@TlvSignalField(tag = 9)
	public String goodsSign; // 商品签名

	@TlvSignalField(tag = 10)
	public String remark; // 备注

	@TlvSignalField(tag = 11)
	public String channelId; // 渠道ID

	@TlvSignalField(tag = 12)
	public String sourceId; // 媒体渠道ID

	@TlvSignalField(tag = 13)
	public String appId; // 应用ID

	@TlvSignalField(tag = 14)
	public String appName; // 应用名称

	@TlvSignalField(tag = 15)
	public String appVersion; // 应用版本

	/**
	 * imsi, imei and mac have no unsigned setting and are carried as plain strings.
	 */
	@TlvSignalField(tag = 16)
	public String imsi;

	@TlvSignalField(tag = 17)
	public String imei;

	@TlvSignalField(tag = 18)
	public String mac;

	/**
	 * Sent as given in tag 19; toString masks it instead of printing the value.
	 */
	@TlvSignalField(tag = 19)
	public String payPassword; // 支付密码

	@TlvSignalField(tag = 20)
	public String factory; // 厂商

	@TlvSignalField(tag = 21)
	public String model; // 机型

	/**
	 * This is the third UINT32 field after the two user ids, so it is also a Long, able to hold
	 * values above 2147483647.
	 */
	@TlvSignalField(tag = 22, unsigned = Unsigned.UINT32)
	public Long roomId; // 房间ID

	/**
	 * Tags 23, 24 and 27 attach text, image and voice content to the gift, and tags 25 and 26
	 * between them describe its animation.
	 */
	@TlvSignalField(tag = 23)
	public String chatMsg; // 关联的文字

	@TlvSignalField(tag = 24)
	public String chatPicUrl; // 关联的图片URL

	@TlvSignalField(tag = 25)
	public String cartoonType; // 动画类型

	@TlvSignalField(tag = 26)
	public String cartoonUrl; // 动画url

	@TlvSignalField(tag = 27)
	public String voiceUrl; // 关联的语音URL

	@TlvSignalField(tag = 28)
	public String osType; // 操作系统

	@TlvSignalField(tag = 29)
	public String nickname; // 昵称

	@TlvSignalField(tag = 30)
	public String recevierNickname; // 接收人昵称

	@TlvSignalField(tag = 31)
	public String iconUrl; // 头像

	/**
	 * Held as a Byte, so only values from -128 to 127 can be set.
	 */
	@TlvSignalField(tag = 32)
	public Byte sex; // 性别

	@TlvSignalField(tag = 33)
	public String star; // 座驾

	@TlvSignalField(tag = 34)
	public String giftPicUrl; // 礼物url

	@TlvSignalField(tag = 35)
	public String giftCurrencyType; // 礼物的货币类型

	/**
	 * Separate from giftCurrencyType in tag 35; both are free strings, and neither is validated
	 * here.
	 */
	@TlvSignalField(tag = 36)
	public String currenty; // 货币类型

	/**
	 * One of five signed Integer fields, together with goodsPrice, goodsItems, day and times; each
	 * stays null until it is set.
	 */
	@TlvSignalField(tag = 37)
	public Integer charmValue; // 魅力值

	@TlvSignalField(tag = 38)
	public String noticeType; // 公告类型

	@TlvSignalField(tag = 39)
	public String wishType; // 心愿的类型

	@TlvSignalField(tag = 40)
	public String giftAllNotice; // 全站公告

	@TlvSignalField(tag = 41)
	public Integer day; // 天数

	@TlvSignalField(tag = 42)
	public Integer times; // 次数

	@TlvSignalField(tag = 43)
	public String charmValueSwitch; // 魅力值开关

	@TlvSignalField(tag = 44)
	public String requestType; // 请求类型

	/**
	 * Tags 45, 46 and 48 are extension strings whose content this class does not interpret.
	 */
	@TlvSignalField(tag = 45)
	public String ext; // 扩展字段

	@TlvSignalField(tag = 46)
	public String yayaExt; // 扩展字段

	@TlvSignalField(tag = 47)
	public String buyCondition; // 购买条件

	/**
	 * This is the highest tag in use, so a new field should take 49 or another unused number to
	 * keep any two fields from sharing a tag.
	 */
	@TlvSignalField(tag = 48)
	public String extOne; // 扩展字段一

	/**
	 * Each setter only assigns its field, with no null or range check. Because the fields are
	 * public, assigning them directly has the same effect.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setRecevierFenberixId(Long recevierFenberixId) {
		this.recevierFenberixId = recevierFenberixId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsVersion(String goodsVersion) {
		this.goodsVersion = goodsVersion;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public void setGoodsPrice(Integer goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setGoodsItems(Integer goodsItems) {
		this.goodsItems = goodsItems;
	}

	public void setGoodsSign(String goodsSign) {
		this.goodsSign = goodsSign;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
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

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setChatMsg(String chatMsg) {
		this.chatMsg = chatMsg;
	}

	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}

	public void setCartoonType(String cartoonType) {
		this.cartoonType = cartoonType;
	}

	public void setCartoonUrl(String cartoonUrl) {
		this.cartoonUrl = cartoonUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRecevierNickname(String recevierNickname) {
		this.recevierNickname = recevierNickname;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public void setGiftPicUrl(String giftPicUrl) {
		this.giftPicUrl = giftPicUrl;
	}

	public void setGiftCurrencyType(String giftCurrencyType) {
		this.giftCurrencyType = giftCurrencyType;
	}

	public void setCurrenty(String currenty) {
		this.currenty = currenty;
	}

	public void setCharmValue(Integer charmValue) {
		this.charmValue = charmValue;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public void setWishType(String wishType) {
		this.wishType = wishType;
	}

	public void setGiftAllNotice(String giftAllNotice) {
		this.giftAllNotice = giftAllNotice;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	public void setCharmValueSwitch(String charmValueSwitch) {
		this.charmValueSwitch = charmValueSwitch;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setYayaExt(String yayaExt) {
		this.yayaExt = yayaExt;
	}

	public void setBuyCondition(String buyCondition) {
		this.buyCondition = buyCondition;
	}

	public void setExtOne(String extOne) {
		this.extOne = extOne;
	}

	/**
	 * Builds one log line containing every field in declaration order; moduleId prints in decimal,
	 * so 0xC300 shows as moduleId=49920.
	 */
	@Override
	public String toString() {
		// payPassword is the only masked field. A set value such as 123456 prints as
		// payPassword=***, while an unset one prints payPassword=null, because the ternary yields
		// null and concatenation renders it as text.
		return "UserGiveGiftReq [moduleId=" + moduleId + ", msgCode=" + msgCode + ", fenberixId=" + fenberixId +
				", recevierFenberixId=" + recevierFenberixId + ", goodsId=" + goodsId + ", goodsName=" + goodsName +
				", goodsVersion=" + goodsVersion + ", goodsType=" + goodsType + ", goodsPrice=" + goodsPrice +
				", goodsItems=" + goodsItems + ", goodsSign=" + goodsSign + ", remark=" + remark +
				", channelId=" + channelId + ", sourceId=" + sourceId + ", appId=" + appId + ", appName=" + appName +
				", appVersion=" + appVersion + ", imsi=" + imsi + ", imei=" + imei + ", mac=" + mac +
				", payPassword=" + (payPassword == null ? null : "***") + ", factory=" + factory + ", model=" + model + ", roomId=" + roomId +
				", chatMsg=" + chatMsg + ", chatPicUrl=" + chatPicUrl + ", cartoonType=" + cartoonType +
				", cartoonUrl=" + cartoonUrl + ", voiceUrl=" + voiceUrl + ", osType=" + osType + ", nickname=" + nickname +
				", recevierNickname=" + recevierNickname + ", iconUrl=" + iconUrl + ", sex=" + sex + ", star=" + star +
				", giftPicUrl=" + giftPicUrl + ", giftCurrencyType=" + giftCurrencyType + ", currenty=" + currenty +
				", charmValue=" + charmValue + ", noticeType=" + noticeType + ", wishType=" + wishType +
				", giftAllNotice=" + giftAllNotice + ", day=" + day + ", times=" + times +
				", charmValueSwitch=" + charmValueSwitch + ", requestType=" + requestType + ", ext=" + ext +
				", yayaExt=" + yayaExt + ", buyCondition=" + buyCondition + ", extOne=" + extOne + "]";
	}
}
