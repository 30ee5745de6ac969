/*
 * Holds the reply to removing a member from a group, registered under module 0x0b and message code
 * 0x20080. Tag 0x01 carries userId and tag 0x02 carries kickId, both UINT32 values in Long fields.
 * Tags 0xc8 to 0xca (decimal 200 to 202) carry the command, error number and error text. All
 * accessors are plain one-line getters and setters.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 *   踢出应答
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x20080)
public class GroupKickResp extends TlvSignal {

    @TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
    private Long userId;
    
    @TlvSignalField(tag = 0x02, unsigned = Unsigned.UINT32)
    private Long kickId;
    
    @TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
    private Long cmd;

    @TlvSignalField(tag = 0xc9, unsigned = Unsigned.UINT32)
    private Long errorNo; //失败的码

    @TlvSignalField(tag = 0xca)
    private String error; //失败的原因

    public Long getUserId() { return userId; }

    public void setUserId(Long userId) { this.userId = userId; }
    
  
	public Long getKickId() {
		return kickId;
	}

	public void setKickId(Long kickId) {
		this.kickId = kickId;
	}

	public Long getCmd() { return cmd; }

    public void setCmd(Long cmd) { this.cmd = cmd; }

    public Long getErrorNo() { return errorNo; }

    public void setErrorNo(Long errorNo) { this.errorNo = errorNo; }

    public String getError() { return error; }

    public void setError(String error) { this.error = error; }
    
    /**
     * Joins the fields as label:value pairs split by a vertical bar. For example, if only the two
     * ids are set to 1 and 2, the result is userId:1|kickId:2|cmd:null|errorNo:null|error:null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("userId:").append(userId);
        sb.append("|kickId:").append(kickId);
        sb.append("|cmd:").append(cmd);
        sb.append("|errorNo:").append(errorNo);
        sb.append("|error:").append(error);
        return sb.toString();
    }

}
