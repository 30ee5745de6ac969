/*
 * Holds the reply to a request to join a group, registered under module 0x0b and message code
 * 0x20040. The user id is in tag 0x01, and the command, error number and error text are in tags
 * 0xc8, 0xc9 and 0xca (decimal 200 to 202). Plain getters and setters expose the four private
 * fields.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 申请加群应答
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x20040)
public class GroupApplyResp extends TlvSignal {

    @TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
    private Long userId;
    
    @TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
    private Long cmd;

    @TlvSignalField(tag = 0xc9, unsigned = Unsigned.UINT32)
    private Long errorNo; //失败的码
    
    @TlvSignalField(tag = 0xca)
    private String error; //失败的原因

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

	@Override
    public String toString() {
        // Prints all four fields on one line, showing null for any that are unset.
        return "GroupApplyResp [userId=" + userId + ", cmd=" + cmd + ", errorNo=" + errorNo + ", error=" + error
				+ "]";
    }

}
