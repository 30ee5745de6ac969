/*
 * Describes a tagged object, marked @TlvVoMsg rather than given a msgCode, holding an int cmdId,
 * an opaque byte payload, an int mtime and a Long userId; all three numeric fields are marked
 * UINT32.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

@TlvVoMsg
public class Xmsg extends TlvSignal {

	/**
	 * cmdId and mtime are primitive ints, so they read 0 when unset and would show UINT32 values
	 * above 2147483647 as negatives, while userId in its Long holds the full range.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private int 	cmdId;
	
	@TlvSignalField(tag = 2)
	private byte[] object;
	
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private int mtime;
	
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long userId;
	
	public int getCmdId() {
		return cmdId;
	}

	public void setCmdId(int cmdId) {
		this.cmdId = cmdId;
	}

	public byte[] getObject() {
		return object;
	}

	public void setObject(byte[] object) {
		this.object = object;
	}

	public int getMtime() {
		return mtime;
	}

	public void setMtime(int mtime) {
		this.mtime = mtime;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "Xmsg [cmdId:" + cmdId + ", object:" + Arrays.toString(object) + ", mtime:" + mtime + ", userid:" + userId + "]";
	}
	
}
