/*
 * Response with a numeric result at tag 200, a message at tag 201 and a list of RoomInfo entries
 * at tag 1. Its module and message codes come from the TlvMsg annotation rather than from fields.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId =  114, msgCode = 4)
public class GetPlayListResp  extends TlvSignal{

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;
	
	/**
	 * Each element is a RoomInfo, and toString prints the list through each entry's own toString.
	 */
	@TlvSignalField(tag = 1)
	private  List<RoomInfo> playList;

	
	@Override
	public String toString() {
		return "GetPlayListResp [result=" + result
				+ ", msg=" + msg + ", playList=" + playList + "]";
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	
}
