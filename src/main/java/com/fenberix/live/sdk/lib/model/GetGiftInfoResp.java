/*
 * Parsed reply of the gift list request. Its code, message and list are all boxed or nullable and
 * have getters only.
 */
package com.fenberix.live.sdk.lib.model;

import com.fenberix.live.sdk.lib.gift.GiftInfo;

import java.util.List;

/**
 * 道具列表接口的应答（json），result为200时giftInfoList有效
 */
public class GetGiftInfoResp {

	private Integer result; // 返回码

	private String msg; // 提示信息

	private List<GiftInfo> giftInfoList; // 礼物列表

	public Integer getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<GiftInfo> getGiftInfoList() {
		return giftInfoList;
	}

	@Override
	public String toString() {
		return "GetGiftInfoResp [result=" + result + ", msg=" + msg + ", giftInfoList=" + giftInfoList + "]";
	}
}
