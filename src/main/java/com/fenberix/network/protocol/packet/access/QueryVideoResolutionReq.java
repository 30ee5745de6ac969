/*
 * Request with a UINT32 id at tag 1 and a phone model string at tag 2, filled by setters, with its
 * codes in public fields.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询视频分辨率请求
 */
@TlvVoMsg
public class QueryVideoResolutionReq extends TlvSignal {

	public int moduleId = 42496;
	
	public int msgCode = 1;
	
	//yy帐号
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag = 2)
	private String phoneModel;
	
	
	@Override
	public String toString() {
		// Uses ':' and '|' separators, so an id of 5 with no model prints
		// QueryVideoResolutionReq:{fenberixId:5|phoneModel:null}.
		final StringBuilder sb = new StringBuilder("QueryVideoResolutionReq:{");
		sb.append("fenberixId:").append(fenberixId);
		sb.append("|phoneModel:").append(phoneModel);
		sb.append('}');
		return sb.toString();
	}


	/**
	 * Accepts null; the value is kept as given.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}


	public void setPhoneModel(String phoneModel) {
		this.phoneModel = phoneModel;
	}
	
}
