/*
 * Reply carrying the play gift list: a result code and a message under tags 200 and 201, and a
 * list of PlayGiftInfo under tag 3. The module and message codes come from the @TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 0x76, msgCode = 0x16)
//查询语玩/语伴礼物列表信息的回应
public class QueryPlayGiftsResp extends TlvSignal {
	
	// 请求结果 *
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result = 0L;
	
	// 错误或者异常消息 *
	@TlvSignalField(tag = 201)
	private String msg;
	
	/**
	 * The list uses tag 3, outside the 200 range of the result fields. playGiftInfos starts as
	 * null, so callers must check it before iterating.
	 */
	@TlvSignalField(tag = 3)
	private List<PlayGiftInfo> playGiftInfos;

	@Override
	public String toString() {
		return "QueryPlayGiftsResp:{result:" + result + "|msg:" + msg
				+ "|playGiftInfos:" + playGiftInfos + "}";
	}

	/**
	 * result starts at 0L, so this returns 0 rather than null when it was never set.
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

	public List<PlayGiftInfo> getPlayGiftInfos() {
		return playGiftInfos;
	}

	public void setPlayGiftInfos(List<PlayGiftInfo> playGiftInfos) {
		this.playGiftInfos = playGiftInfos;
	}
	
}
