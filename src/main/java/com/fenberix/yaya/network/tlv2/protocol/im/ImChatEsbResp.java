/*
 * Reply carrying a one-byte group id at tag 1 and an opaque payload at tag 2. The accessors use
 * the GroupId spelling rather than the field name groupid.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/**
 * Reply to ImChatEsbReq (83886368); its msgCode is the request's plus one.
 */
@TlvMsg(moduleId = 4,msgCode = 83886369)
public class ImChatEsbResp extends TlvSignal {
	@TlvSignalField(tag =1,unsigned=Unsigned.UINT8)
	private Byte groupid;
	/**
	 * No unsigned converter is named for this tag, so the bytes are kept as they arrive. setData
	 * and getData pass the same array reference in and out without copying.
	 */
	@TlvSignalField(tag =2)
	private byte[] data;
	
	public Byte getGroupId() {
		return groupid;
	}
	public void setGroupId(Byte groupid) {
		this.groupid = groupid;
	}
	public byte[] getData() {
		return data;
	}
	public void setData(byte[] data) {
		this.data = data;
	}
	@Override
	public String toString() {
		// Arrays.toString prints the byte values one by one and yields "null" when data is unset.
		return "ImChatEsbResp [groupid:" + groupid + ", data:" + Arrays.toString(data) + "]";
	}
   
}
