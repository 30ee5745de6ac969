/*
 * Carries the reply to a gift-sending request, registered by @TlvMsg under module 103 and message
 * code 2, with each field bound to a numeric tag by @TlvSignalField. Status comes in tags 200 and
 * 201, while tags 1 to 16 describe the receiver, the goods, the room, the transaction, the balance
 * and the SMS options. Every field except smsPicUrl is public and also has a getter and setter
 * that read and write that same field, so either route gives the same value. smsPicUrl is private
 * and reached only through its accessors. Every field is a boxed type or String, so each stays
 * null until set.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 送礼物返回
 */
@TlvMsg(moduleId = 103, msgCode = 2)
public class UserGiveGiftResp extends TlvSignal {

	/**
	 * 返回码
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	public Long result;

	/**
	 * 返回信息
	 */
	@TlvSignalField(tag = 201)
	public String msg;

	/**
	 * 接收人云吖号
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	public Long recevierFenberixId;

	/**
	 * 商品ID
	 */
	@TlvSignalField(tag = 2)
	public String goodsId;

	/**
	 * 商品名称
	 */
	@TlvSignalField(tag = 3)
	public String goodsName;

	/**
	 * 商品版本
	 */
	@TlvSignalField(tag = 4)
	public String goodsVersion;

	/**
	 * 礼物分类
	 */
	@TlvSignalField(tag = 5)
	public String goodsType;

	/**
	 * 礼物价格
	 */
	@TlvSignalField(tag = 6)
	public Integer goodsPrice;

	/**
	 * 商品数量
	 */
	@TlvSignalField(tag = 7)
	public Integer goodsItems;

	/**
	 * 房间ID
	 */
	@TlvSignalField(tag = 8)
	public Long roomId;

	/**
	 * 交易ID
	 */
	@TlvSignalField(tag = 9)
	public String transactionId;

	/**
	 * 用户余额
	 */
	@TlvSignalField(tag = 10)
	public Integer balance;
	/**
	 * 接收人昵称
	 */
	@TlvSignalField(tag = 11)
	public String recevierNickname;
	/**
	 * 扩展字段
	 */
	@TlvSignalField(tag = 12)
	public String ext;
	/**
	 * 短信价格
	 */
	@TlvSignalField(tag = 13)
	public Integer smsPrice;
	/**
	 * 是否允许充值
	 */
	@TlvSignalField(tag = 14)
	public Byte enableMsgRecharge;
	/**
	 * 提示信息
	 */
	@TlvSignalField(tag = 15)
	public String tipMessage;

	/**
	 * Tag 16 follows tipMessage at tag 15; unlike the fields above it, this one is private, so
	 * code outside the class must go through getSmsPicUrl and setSmsPicUrl.
	 */
	@TlvSignalField(tag = 16)
	private String smsPicUrl;

	public String getSmsPicUrl() {
		return smsPicUrl;
	}

	public void setSmsPicUrl(String smsPicUrl) {
		this.smsPicUrl = smsPicUrl;
	}

	/**
	 * The accessors for smsPrice, enableMsgRecharge and tipMessage come before the others. Each
	 * one only returns or replaces the public field of the same name.
	 */
	public Integer getSmsPrice() {
		return smsPrice;
	}

	public void setSmsPrice(Integer smsPrice) {
		this.smsPrice = smsPrice;
	}

	public Byte getEnableMsgRecharge() {
		return enableMsgRecharge;
	}

	public void setEnableMsgRecharge(Byte enableMsgRecharge) {
		this.enableMsgRecharge = enableMsgRecharge;
	}

	public String getTipMessage() {
		return tipMessage;
	}

	public void setTipMessage(String tipMessage) {
		this.tipMessage = tipMessage;
	}

	/**
	 * result is tagged 200 and declared UINT32 but held in a Long, which covers the whole unsigned
	 * range 0 to 4294967295; an Integer would stop at 2147483647.
	 */
	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * recevierFenberixId sits at tag 1 with the same UINT32 width in a Long as result.
	 */
	public Long getRecevierFenberixId() {
		return recevierFenberixId;
	}

	public void setRecevierFenberixId(Long recevierFenberixId) {
		this.recevierFenberixId = recevierFenberixId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsVersion() {
		return goodsVersion;
	}

	public void setGoodsVersion(String goodsVersion) {
		this.goodsVersion = goodsVersion;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public Integer getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(Integer goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public Integer getGoodsItems() {
		return goodsItems;
	}

	public void setGoodsItems(Integer goodsItems) {
		this.goodsItems = goodsItems;
	}

	/**
	 * roomId is a Long at tag 8 but, unlike result and recevierFenberixId, its annotation sets no
	 * unsigned width.
	 */
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public Integer getBalance() {
		return balance;
	}

	public void setBalance(Integer balance) {
		this.balance = balance;
	}

	public String getRecevierNickname() {
		return recevierNickname;
	}

	public void setRecevierNickname(String recevierNickname) {
		this.recevierNickname = recevierNickname;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	/**
	 * Builds a one-line summary by string concatenation, so any null field prints as the word
	 * null. The order is result, msg, receiver id, the goods fields, roomId, transactionId,
	 * balance, then enableMsgRecharge, smsPrice, tipMessage, recevierNickname and ext.
	 */
	@Override
	public String toString() {
		return "UserGiveGiftResp [result=" + result + ", msg=" + msg + ", recevierFenberixId=" + recevierFenberixId
				+ ", goodsId=" + goodsId + ", goodsName=" + goodsName + ", goodsVersion=" + goodsVersion
				+ ", goodsType=" + goodsType + ", goodsPrice=" + goodsPrice + ", goodsItems=" + goodsItems + ", roomId="
				+ roomId + ", transactionId=" + transactionId + ", balance=" + balance + ", enableMsgRecharge="
				+ enableMsgRecharge + ", smsPrice=" + smsPrice + ", tipMessage=" + tipMessage + ", recevierNickname="
				+ recevierNickname + ", ext=" + ext + "]";
	}

}
