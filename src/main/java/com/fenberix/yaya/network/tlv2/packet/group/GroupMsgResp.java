/*
 * Holds the reply to sending a group message, registered under module 0x0b and message code
 * 0x20070. Besides the user id in tag 0x01, it carries the message session string and a UINT32
 * ctime in tags 0x02 and 0x03. The command, error number and error text follow in tags 0xc8 to
 * 0xca (decimal 200 to 202). All six fields are private with plain accessors.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 消息发送应答
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x20070)
public class GroupMsgResp extends TlvSignal {

	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long userid;

	@TlvSignalField(tag = 0x02)
	private String session; // 消息身份

	@TlvSignalField(tag = 0x03, unsigned = Unsigned.UINT32)
	private Long ctime; // 时间戳

	@TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
	private Long cmd;

	@TlvSignalField(tag = 0xc9, unsigned = Unsigned.UINT32)
	private Long errorNo; // 失败的码

	@TlvSignalField(tag = 0xca)
	private String error; // 失败的原因

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public Long getCtime() {
		return ctime;
	}

	public void setCtime(Long ctime) {
		this.ctime = ctime;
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
	 * Lists all six fields in declaration order, printing null for any field left unset.
	 */
	@Override
	public String toString() {
		return "GroupMsgResp [userid=" + userid + ", session=" + session + ", ctime=" + ctime + ", cmd=" + cmd
				+ ", errorNo=" + errorNo + ", error=" + error + "]";
	}

}
