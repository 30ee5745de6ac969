/*
 * Request reporting a gift from one user to another: sender and receiver ids at tags 4 and 5, app
 * and SDK ids, and goods details with price and count. It also carries device fields, room,
 * status, time, transaction id, nickname and picture, then display and notice options at tags 25
 * to 38. The fields are private and the class declares no setters. The codes are public int
 * fields, and toString prints them first and then the fields in tag order 1 to 38.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class SdkUserGiftReportReq extends TlvSignal {

	/**
	 * Both codes are instance fields, and toString prints them ahead of the tagged fields.
	 */
	public int moduleId = 49920;
	public int msgCode = 7;

	/**
	 * Tags 25 to 38 are declared before tags 1 to 24, so declaration order differs from tag order;
	 * toString follows the tags.
	 */
	@TlvSignalField(tag = 25)
	private String giftCurrencyType;

	//币种
	@TlvSignalField(tag = 26)
	private String currency;
    
	//魅力值
	@TlvSignalField(tag = 27)
	private Integer charmValue;
	//通知类型
	@TlvSignalField(tag = 28)
	private String noticeType;
	//祝福类型
	@TlvSignalField(tag = 29)
	private String wishType;
	//全通道启示
	@TlvSignalField(tag = 30)
	private String giftAllNotice;
	//聊天内容
	@TlvSignalField(tag = 31)
	private String chatMsg;
	//留言图片
	@TlvSignalField(tag = 32)
	private String chatPicUrl;
	//动画类型
	@TlvSignalField(tag = 33)
	private String cartoonType;
	//动画地址
	@TlvSignalField(tag = 34)
	private String cartoonUrl;
	//语音地址
	@TlvSignalField(tag = 35)
	private String voiceUrl;
	//日期相关
	@TlvSignalField(tag = 36)
	private Integer day;
	//赠送次数
	@TlvSignalField(tag = 37)
	private Integer times;
	/**
	 * A String, while charmValue at tag 27 is an Integer.
	 */
	@TlvSignalField(tag = 38)
	private String charmValueSwitch;
	@TlvSignalField(tag = 1)
	private String appId;
	@TlvSignalField(tag = 2)
	private String sdkAppId;
	@TlvSignalField(tag = 3)
	private String sdkAppVersion;
	/**
	 * Sender id; this and the receiver id at tag 5 are both UINT32 Longs, so each fits 0 to
	 * 4294967295.
	 */
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	@TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
	private Long recevierFenberixId;
	@TlvSignalField(tag = 6)
	private String goodsId;

	@TlvSignalField(tag = 7)
	private String goodsName;

	@TlvSignalField(tag = 8)
	private String goodsVersion;

	@TlvSignalField(tag = 9)
	private String goodsType;

	/**
	 * Boxed Integer that stays null unless assigned, unlike goodsItems below.
	 */
	@TlvSignalField(tag = 10)
	private Integer goodsPrice;
	/**
	 * Starts at 1, so a report with no count given shows goodsItems=1.
	 */
	@TlvSignalField(tag = 11)
	private Integer goodsItems = 1;
	@TlvSignalField(tag = 12)
	private String goodsSign;
	@TlvSignalField(tag = 13)
	private String imsi;
	@TlvSignalField(tag = 14)
	private String imei;
	@TlvSignalField(tag = 15)
	private String mac;
	/**
	 * Held as a String here, while GetVedioPicReq and RoomInfo carry roomId as a Long.
	 */
	@TlvSignalField(tag = 16)
	private String roomId;
	@TlvSignalField(tag = 17)
	private String factory;
	@TlvSignalField(tag = 18)
	private String model;
	@TlvSignalField(tag = 19)
	private String osType;
	@TlvSignalField(tag = 20)
	private String status;
	@TlvSignalField(tag = 21)
	private String time;
	/**
	 * Same field name as the String the response returns at tag 1.
	 */
	@TlvSignalField(tag = 22)
	private String transactionId;
	/**
	 * 昵称
	 **/
	@TlvSignalField(tag = 23)
	private String nickname;
	/**
	 * 物品图片
	 **/
	@TlvSignalField(tag = 24)
	private String giftPicUrl;



    

	

	
	/**
	 * Any field never assigned prints as null, except goodsItems, which prints 1.
	 */
	@Override
	public String toString() {
		return "SdkUserGiftReportReq [moduleId=" + moduleId + ", msgCode="
				+ msgCode + ", appId=" + appId + ", sdkAppId=" + sdkAppId
				+ ", sdkAppVersion=" + sdkAppVersion + ", fenberixId=" + fenberixId
				+ ", recevierFenberixId=" + recevierFenberixId + ", goodsId="
				+ goodsId + ", goodsName=" + goodsName + ", goodsVersion="
				+ goodsVersion + ", goodsType=" + goodsType + ", goodsPrice="
				+ goodsPrice + ", goodsItems=" + goodsItems + ", goodsSign="
				+ goodsSign + ", imsi=" + imsi + ", imei=" + imei + ", mac="
				+ mac + ", roomId=" + roomId + ", factory=" + factory
				+ ", model=" + model + ", osType=" + osType + ", status="
				+ status + ", time=" + time + ", transactionId="
				+ transactionId + ", nickname=" + nickname + ", giftPicUrl="
				+ giftPicUrl + ", giftCurrencyType=" + giftCurrencyType + ", currency="
				+ currency + ", charmValue=" + charmValue + ", noticeType="
				+ noticeType + ", wishType=" + wishType + ", giftAllNotice="
				+ giftAllNotice + ", chatMsg=" + chatMsg + ", chatPicUrl="
				+ chatPicUrl + ", cartoonType=" + cartoonType + ", cartoonUrl="
				+ cartoonUrl + ", voiceUrl=" + voiceUrl + ", day=" + day
				+ ", times=" + times + ", charmValueSwitch="
				+ charmValueSwitch + "]";
	}
}
