/*
 * Holds the reply to setting a member's visitor alias, registered under module 0x0b and message
 * code 0x200d0. It carries userId, the member id and the alias in tags 0x01, 0x02 and 0x0A,
 * followed by the command, error number and error text in tags 0xc8 to 0xca. Every numeric field
 * is a primitive int, so each reads 0 rather than null until set.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 成员设置访客应答
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x200d0)
public class GroupOtherSetResp extends TlvSignal {

    @TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
    private int userId;
    
    @TlvSignalField(tag = 0x02, unsigned = Unsigned.UINT32)
    private int other;     //成员ID 
    
    @TlvSignalField(tag = 0x0A)
    private String alias; //游客别名
    
    /**
     * Tags 0xc8, 0xc9 and 0xca equal decimal 200, 201 and 202; UserGiveGiftResp writes the first
     * two in decimal for result and msg.
     */
    @TlvSignalField(tag = 0xc8, unsigned = Unsigned.UINT32)
    private int cmd;

    @TlvSignalField(tag = 0xc9, unsigned = Unsigned.UINT32)
    private int errorNo; //失败的码

    @TlvSignalField(tag = 0xca)
    private String error; //失败的原因
    
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getOther() {
		return other;
	}

	public void setOther(int other) {
		this.other = other;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public int getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Prints the six fields as label:value pairs back to back, with no separators, so an unset
	 * error shows as error:null and unset ints show as 0.
	 */
	@Override
	public String toString(){
		final StringBuilder sb = new StringBuilder();
		sb.append("userId:").append(userId);
		sb.append("other:").append(other);
		sb.append("alias:").append(alias);
		sb.append("cmd:").append(cmd);
		sb.append("errorNo:").append(errorNo);
		sb.append("error:").append(error);
		return sb.toString();
	}
    
}
