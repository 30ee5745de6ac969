/*
 * Carries a module 10 message with two Byte values, svrtype and join, under tags 1 and 2; neither
 * annotation sets an unsigned type, and both stay null until set.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

@TlvMsg(moduleId= 10, msgCode = 65536)
public class ProxyStatusResp extends TlvSignal {  
    @TlvSignalField(tag = 1)
    private Byte  svrtype;
	 @TlvSignalField(tag = 2)
     private Byte join;

	public Byte getSvrtype() {
		return svrtype;
	}
	public void setSvrtype(Byte svrtype) {
		this.svrtype = svrtype;
	}
	public Byte getJoin() {
		return join;
	}
	public void setjoin(Byte join) {
		this.join = join;
	}
	
	@Override
	public String toString() {
		return "LoginRoomReq [svrtype=" + svrtype + ", join=" + join + "]";
	}
}
