/*
 * Carries the notice that a member's visitor alias was set, under module 0x0b and message code
 * 0x303a0. The member id is a UINT32 Long in tag 0x01 and the alias string is in tag 0x0A.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 成员设置访客通知
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x303a0)
public class GroupOtherSetNotify extends TlvSignal {

    @TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
    private Long other;     //成员ID 
    
    @TlvSignalField(tag = 0x0A)
    private String alias; //游客别名

	public Long getOther() {
		return other;
	}

	public void setOther(Long other) {
		this.other = other;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * Writes other:value directly followed by alias:value, with no separator between the two
	 * pairs.
	 */
	@Override
	public String toString(){
		final StringBuilder sb = new StringBuilder();
		sb.append("other:").append(other);
		sb.append("alias:").append(alias);
		return sb.toString();	
	}
    
}
