/*
 * Holds the reply to a group login request, registered under module 0x0b and message code 0x20000.
 * The user id is in tag 0x01, and the command, error number and error text are in tags 0xc8 to
 * 0xca. The four private fields are exposed only through plain getters and setters.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 登录请求应答
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x20000)
public class GroupLoginResp extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userId;

	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private Long cmd;

	@TlvSignalField(tag = 0xc9, unsigned = Unsigned.UINT32)
	private Long errorNo; // 失败的码

	@TlvSignalField(tag = 0xca)
	private String error; // 失败的原因

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getCmd() {
		return cmd;
	}

	public void setCmd(Long cmd) {
		this.cmd = cmd;
	}

	public Long getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(Long errorNo) {
		this.errorNo = errorNo;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Concatenates all four fields into one line, printing null for any field left unset.
	 */
	@Override
	public String toString() {
		return "GroupApplyResp [userId=" + userId + ", cmd=" + cmd + ", errorNo=" + errorNo + ", error=" + error + "]";
	}

}
