/*
 * Request holding only a caller id, marked UINT32 at tag 1. The field is public with no setter, so
 * callers assign it directly.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class GetUserBalanceReq extends TlvSignal{
	public int moduleId = 8192;
	
	public int msgCode = 67;
	
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	public Long fenberixId;
	


}
