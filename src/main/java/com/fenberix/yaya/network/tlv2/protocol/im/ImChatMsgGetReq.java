/*
 * Request carrying the message and push session strings at tags 1 and 2. Its msgCode is one below
 * that of ImChatMsgGetResp, which carries the same two fields at the same tags.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

@TlvMsg(moduleId = 4,msgCode = 83886598)
public class ImChatMsgGetReq extends TlvSignal{
	
	@TlvSignalField(tag =1)
	private String msg_session;
	@TlvSignalField(tag =2)
	private String push_session;
	
	public String getMsg_session() {
		return msg_session;
	}

	public void setMsg_session(String msg_session) {
		this.msg_session = msg_session;
	}

	public String getPush_session() {
		return push_session;
	}

	public void setPush_session(String push_session) {
		this.push_session = push_session;
	}

	@Override
	public String toString() {
		// The printed label is ImChatAddMsgGetReq, so log lines for this message carry that text
		// rather than the class name.
		return "ImChatAddMsgGetReq [msg_session=" + msg_session + ", push_session=" + push_session + "]";
	}

    
	
}
