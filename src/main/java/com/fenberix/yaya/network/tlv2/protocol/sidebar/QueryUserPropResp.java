/*
 * Response message bound to module 0x65 and code 0x38. Its one field is a list of PropInfo entries
 * at tag 1, and it has no status field.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

import java.util.List;

/**
 * 查询用户道具应答(请求 QueryUserPropReq 0x2400/0x37)
 */
@TlvMsg(moduleId = 0x65, msgCode = 0x38)
public class QueryUserPropResp extends TlvSignal {

	/**
	 * The getter hands out this same list reference.
	 */
	@TlvSignalField(tag = 1)
	private List<PropInfo> propInfos;

	public List<PropInfo> getPropInfos() {
		return propInfos;
	}

	@Override
	public String toString() {
		return "QueryUserPropResp:{" + "propInfos:" + propInfos + "}";
	}
}
