/*
 * Request naming the querying user and the user whose information is wanted, as UINT32 tags 1 and
 * 2 held in Longs. The module and message codes are untagged public int fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

//查询用户信息配置请求
@TlvVoMsg
public class QueryUserInfoReq extends TlvSignal {
	
	public int moduleId = 0x00005000;
	public int msgCode = 0x00000295;
	
	// 用户ID
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	// 被查用户ID
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long toFenberixId;

	/**
	 * Prints, for example, QueryUserInfoReq:{fenberixId:10|toFenberixId:20}.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("QueryUserInfoReq:{");
		
		builder.append("fenberixId:").append(fenberixId);
		builder.append("|toFenberixId:").append(toFenberixId);
		
		builder.append('}');
		return builder.toString();
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * A UINT32 id can reach 4294967295, which is why this returns a Long and not an Integer.
	 */
	public Long getToFenberixId() {
		return toFenberixId;
	}

	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}
	

}
