/*
 * Reply to the mini game push, decoded from a TLV signal routed by its @TlvMsg codes. Alongside
 * the unsigned result code and message, it returns a game type and a game value as signed
 * Integers, because neither field is tagged unsigned.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 平台内置的小游戏，后台推送房间资料回复
 */
@TlvMsg(moduleId = 0x76, msgCode =0x250)
public class LittleGamePushMsgResp extends TlvSignal {

	/**
	 * 结果码
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * 结果信息
	 */
	@TlvSignalField(tag = 2)
	private String msg;

	/**
	 * 游戏类型
	 */
	@TlvSignalField(tag = 3)
	private Integer gameType;

	/**
	 * 游戏值
	 */
	@TlvSignalField(tag = 4)
	private Integer gameValue;

	/**
	 * Formats all four fields as one '|'-separated line for logs.
	 */
	@Override
	public String toString() {
		return "LittleGamePushMsgResp:{result:" + result + "|msg:" + msg + "|gameType:" + gameType + "|gameValue:" + gameValue + "}";
	}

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
	 * Read this together with gameValue; the class holds both values but does no check between
	 * them.
	 */
	public Integer getGameType() {
		return gameType;
	}

	public void setGameType(Integer gameType) {
		this.gameType = gameType;
	}

	public Integer getGameValue() {
		return gameValue;
	}

	public void setGameValue(Integer gameValue) {
		this.gameValue = gameValue;
	}

}
