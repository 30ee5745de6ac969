/*
 * Carries a service status response with a service type byte under tag 1 and a status byte under
 * tag 2, under the same module 0x0A and message code 0x00010000 as ProxyStatusNotify but without
 * its session fields.
 */
package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * 服务状态响应
 */
@TlvMsg(moduleId = 0x0A, msgCode = 0x00010000)
public class ProxyStatusResp  extends TlvSignal{

    /**服务类型*/
    @TlvSignalField(tag = 1)
    private Byte svrtype;

    /**服务状态*/
	@TlvSignalField(tag = 2)
    private Byte join;
	
	public ProxyStatusResp() {
    }

	public Byte getSvrtype() {
		return svrtype;
	}

	public void setSvrtype(Byte svrtype) {
		this.svrtype = svrtype;
	}

	public Byte getJoin() {
		return join;
	}

	/**
	 * Named setjoin with a lowercase j, matching the setter in ProxyStatusNotify.
	 */
	public void setjoin(Byte join) {
		this.join = join;
	}

	@Override
	public String toString() {
		return "LoginRoomReq [svrtype=" + svrtype + ", join=" + join + "]";
	}

    
}
