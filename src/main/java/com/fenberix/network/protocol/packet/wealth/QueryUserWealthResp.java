/*
 * Reply to a wealth query: result and msg under tags 200 and 201, and one nested Medal under tag
 * 1, which getMedal exposes.
 */
package com.fenberix.network.protocol.packet.wealth;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 0x65, msgCode = 0x24)
public class QueryUserWealthResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	@TlvSignalField(tag = 201)
	private String msg;
	/**
	 * The nested Medal keeps its own tags 3 to 10 inside this field's tag 1.
	 */
	@TlvSignalField(tag = 1)
	private Medal medal;

	public Medal getMedal() {
		return medal;
	}


	@Override
	public String toString() {
		// Produces text such as QueryUserWealthResp{result=0, msg='ok', medal=Medal [...]}; with
		// no medal set it prints medal=null.
		final StringBuilder sb = new StringBuilder("QueryUserWealthResp{");
		sb.append("result=").append(result);
		sb.append(", msg='").append(msg).append('\'');
		sb.append(", medal=").append(medal);
		sb.append('}');
		return sb.toString();
	}

}
