/*
 * Asks for the guild permission limits that apply to one user, sending only the user id under tag
 * 1 (UINT32 held in a Long). The plain public moduleId is 164 * 256 = 41984 and msgCode is 0x103 =
 * 259. QueryGroupBelongsResp is registered with code 0x0104 = 260, one higher.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryGroupBelongsReq extends TlvSignal {
	
	/** yaya号 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/**模块号*/
	public int moduleId = 164 * 256;
	
	
	/**消息号*/
	public int msgCode = 0x103;

	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryGroupBelongsReq:{");
		ls_sb.append("fenberixId:").append(fenberixId);
		ls_sb.append('}');
		return ls_sb.toString();
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}


	
}
