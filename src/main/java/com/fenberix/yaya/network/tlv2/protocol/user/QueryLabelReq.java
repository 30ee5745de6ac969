/*
 * Request with a single string key on tag 1, marked @TlvVoMsg; its module and message codes sit in
 * plain public fields, not in an annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class QueryLabelReq extends TlvSignal {
	@TlvSignalField(tag = 1)
	private String key;
	
	public int moduleId = 0x00005000;
	public int msgCode = 0x00000627;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("QueryLabelReq:{");
		builder.append("key:").append(key);
		
		builder.append('}');
		return builder.toString();
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
	

	
}
