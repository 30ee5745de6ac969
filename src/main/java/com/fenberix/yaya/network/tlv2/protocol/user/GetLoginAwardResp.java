/*
 * Holds the decoded reply to the login-award request, matched by module 0x6a and code 0x294. It
 * carries a result and message under tags 200 and 201, a send-state string, a day count and a list
 * of QueryLoginAwardInfo entries. Every field is null until set, and result has no 0L default
 * here, so getResult() may return null.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 获取登录礼品
 * 
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x294)
public class GetLoginAwardResp extends TlvSignal {
	/** 结果 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	/** 消息 */
	@TlvSignalField(tag = 201)
	private String msg;
	/** 礼品发送状态 */
	@TlvSignalField(tag = 202)
	private String getState;
	/** 用户领取时长（单位：天） */
	@TlvSignalField(tag = 203)
	private Integer runningDays;
	/** 连续礼品发放状态 */
	@TlvSignalField(tag = 204)
	private List<QueryLoginAwardInfo> queryLoginAwardInfos;

	@Override
	public String toString() {
		// The list is joined through its own toString, so each QueryLoginAwardInfo prints through
		// its own toString, and a null list prints as "null".
		StringBuilder build = new StringBuilder();
		build.append("GetLoginAwardResp:{");
		build.append("result:" + result);
		build.append("|msg:" + msg);
		build.append("|getState:" + getState);
		build.append("|runningDays:" + runningDays);
		build.append("|queryLoginAwardInfos:" + queryLoginAwardInfos);
		build.append("}");
		return build.toString();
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
	public String getGetState() {
		return getState;
	}
	public void setGetState(String getState) {
		this.getState = getState;
	}
	public Integer getRunningDays() {
		return runningDays;
	}
	public void setRunningDays(Integer runningDays) {
		this.runningDays = runningDays;
	}
	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<QueryLoginAwardInfo> getQueryLoginAwardInfos() {
		return queryLoginAwardInfos;
	}
	public void setQueryLoginAwardInfos(
			List<QueryLoginAwardInfo> queryLoginAwardInfos) {
		this.queryLoginAwardInfos = queryLoginAwardInfos;
	}
	
	
}
