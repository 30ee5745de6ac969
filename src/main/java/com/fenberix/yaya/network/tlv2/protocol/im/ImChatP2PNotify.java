/*
 * Holds the fields of a point-to-point chat notification in module 4, each bound to a tag number
 * through @TlvSignalField so the TlvSignal machinery can map it to and from tagged values. The
 * TextInfo under tag 5 nests a further tagged object. The id and mtime fields are marked UINT32,
 * and three strings sit in the 200s tag range beside cloudId.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4, msgCode = 84934672)
public class ImChatP2PNotify extends TlvSignal {

	/**
	 * Being a primitive int, cloudId reads 0 until set, whereas the Long fields stay null; an int
	 * also shows UINT32 values above 2147483647 as negatives, e.g. 3000000000 reads as
	 * -1294967296.
	 */
	@TlvSignalField(tag = 221, unsigned = Unsigned.UINT32)
	private int cloudId;
	/**
	 * Long fits the whole UINT32 range, 0 to 4294967295, with no sign wrap.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long sourceId;
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long targetId;
	@TlvSignalField(tag = 5)
	private TextInfo data;
	@TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
	private Long sourceAppid;
	@TlvSignalField(tag = 7, unsigned = Unsigned.UINT32)
	private Long mtime;

	@TlvSignalField(tag = 211)
	private String msg_session;
	@TlvSignalField(tag = 212)
	private String push_session;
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

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Long getTargetId() {
		return targetId;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	@Override
	public String toString() {
		// Prints every field, including data through TextInfo.toString; string concatenation
		// writes null for any unset object field.
		return "ImChatP2PNotify{" + "sourceId=" + sourceId + ", targetId=" + targetId + ", data=" + data
				+ ", sourceAppid=" + sourceAppid + ", mtime=" + mtime + ", msg_session='" + msg_session + '\''
				+ ", push_session='" + push_session + '\'' + ", cloudId=" + cloudId + ", source='" + source + '\'' + '}';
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

	public TextInfo getData() {
		return data;
	}

	public void setData(TextInfo data) {
		this.data = data;
	}

	public Long getSourceAppid() {
		return sourceAppid;
	}

	public void setSourceAppid(Long sourceAppid) {
		this.sourceAppid = sourceAppid;
	}

	public Long getMtime() {
		return mtime;
	}

	public void setMtime(Long mtime) {
		this.mtime = mtime;
	}
}
