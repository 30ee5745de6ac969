/*
 * Carries one pushed chat payload: tag 1 an application id, tag 2 the raw message bytes, tags 211
 * and 212 the session strings, tag 221 a cloud id and tag 222 a source string. The appId field is
 * reached through getAppid and setAppid with a lowercase i, while the other fields follow their
 * own names.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/**
 * 私聊消息推送
 */
@TlvMsg(moduleId = 4, msgCode = 85000192)
public class ImChatMessagePush extends TlvSignal {
	/**
	 * Primitive int, so it reads 0 rather than null when never set. cloudId behaves the same way.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private int appId;
	@TlvSignalField(tag = 2)
	private byte[] data;
	
	@TlvSignalField(tag =211)
	private String msg_session;
	@TlvSignalField(tag =212)
	private String push_session;
	/**
	 * Tags 221 and 222 follow the session tags and carry the cloud id and source.
	 */
	@TlvSignalField(tag = 221, unsigned = Unsigned.UINT32)
	private int cloudId;
	@TlvSignalField(tag = 222)
	private String source;
	
	
	
	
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

	public int getAppid() {
		return appId;
	}

	public void setAppid(int appId) {
		this.appId = appId;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getCloudId() {
		return cloudId;
	}

	public void setCloudId(int cloudId) {
		this.cloudId = cloudId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes, so an empty string shows as '' and a null as
		// 'null', which keeps the two apart in logs. Arrays.toString prints the payload bytes.
		return "ImChatMessagePush{" +
				"appId=" + appId +
				", data=" + Arrays.toString(data) +
				", msg_session='" + msg_session + '\'' +
				", push_session='" + push_session + '\'' +
				", cloudId=" + cloudId +
				", source='" + source + '\'' +
				'}';
	}
}
