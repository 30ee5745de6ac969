/*
 * Request whose only tagged field is fenberixId at tag 1, sent as unsigned 32-bit. moduleId 10496
 * and msgCode 53 are plain public ints with no @TlvSignalField, set when the object is built.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 类描述：查询用户绑定信息
 * 
 */

@TlvVoMsg
public class QueryFenberixBindInfoReq extends TlvSignal{
    
	public int moduleId = 10496;
	
    public int msgCode = 53;
	
	@TlvSignalField(tag=1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@Override
	public String toString() {
		// Prints only the id after the opening label; moduleId and msgCode are left out.
		return "QueryFenberixBindInfoReq:{"+"fenberixId:" + fenberixId ;
	}
	
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

}
