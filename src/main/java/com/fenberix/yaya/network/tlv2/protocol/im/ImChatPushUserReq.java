/*
 * Carries a module 4 request made of a list of ids marked UINT32, an opaque byte payload and an
 * int offline value, each tied to a tag by @TlvSignalField.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;
import java.util.List;

@TlvMsg(moduleId = 4, msgCode = 83886352)
public class ImChatPushUserReq extends TlvSignal {
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private List<Long> expandId;
	/**
	 * The array is held by reference: getData and setData pass the same array, so changes made
	 * through either show in the message.
	 */
	@TlvSignalField(tag = 2)
	private byte[] data;
	@TlvSignalField(tag = 3)
	private int offline;

	public List<Long> getExpandId() {
		return expandId;
	}

	public void setExpandId(List<Long> expandId) {
		this.expandId = expandId;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getOffline() {
		return offline;
	}

	public void setOffline(int offline) {
		this.offline = offline;
	}

	@Override
	public String toString() {
		// Arrays.toString lists each byte as a signed number and prints null for an unset array.
		return "ImChatPushUserReq{" +
				"expandId=" + expandId +
				", data=" + Arrays.toString(data) +
				", offline=" + offline +
				'}';
	}
}
