/*
 * Wraps an NginxCreateGroupReq from the HTTP JSON layer, together with a 32-bit command word, as a
 * TLV value object. The TlvVoMsg annotation marks it as such, and unlike the other packets here it
 * declares no module id or message code.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.http.json.group.NginxCreateGroupReq;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class NginxGroupReq extends TlvSignal {
    /**命令字*/
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long cmd;
    /**请求对象*/
    @TlvSignalField(tag = 2)
    NginxCreateGroupReq obj;
	public Long getCmd() {
		return cmd;
	}
	public void setCmd(Long cmd) {
		this.cmd = cmd;
	}
	public NginxCreateGroupReq getObj() {
		return obj;
	}
	public void setObj(NginxCreateGroupReq obj) {
		this.obj = obj;
	}
	
	/**
	 * Produces "cmd:<cmd>|NginxCreateGroupReq:<obj>"; obj is dereferenced, so it must be set
	 * first.
	 */
	@Override
	public String toString() {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("cmd:").append(cmd);
		sBuilder.append("|NginxCreateGroupReq:").append(obj.toString());
		return sBuilder.toString();
	}
}
