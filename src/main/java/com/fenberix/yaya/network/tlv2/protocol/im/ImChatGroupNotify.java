/*
 * Group push carrying a group id at tag 1, an opaque payload at tag 2 and a command id at tag 3.
 * Both ids are primitive ints and read 0 when never set.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Group push, module 4 msgCode 0x5100201.
 */
@TlvMsg(moduleId = 4,msgCode = 84935169)
public class ImChatGroupNotify extends TlvSignal {
	
	@TlvSignalField(tag =1,unsigned=Unsigned.UINT32 )
	private int groupid;
	
	/**
	 * Raw bytes with no unsigned converter. The array reference is stored and returned as is.
	 */
	@TlvSignalField(tag =2)
	private byte[] data;
	
	/**
	 * The command id comes from tag 3 even though it is declared after data. getCmdId and setCmdId
	 * use the CmdId spelling.
	 */
	@TlvSignalField(tag =3,unsigned=Unsigned.UINT32)
	private int cmdid;
	
	public int getGroupId() {
		return groupid;
	}
	public void setGroupId(int groupid) {
		this.groupid = groupid;
	}
	public byte[] getData() {
		return data;
	}
	public void setData(byte[] data) {
		this.data = data;
	}
	public int getCmdId() {
		return cmdid;
	}
	public void setCmdId(int cmdid) {
		this.cmdid = cmdid;
	}
	
	@Override
	public String toString() {
		return "ImChatGroupNotify [data:" + data + ", groupid:" + groupid + ", cmdid:" + cmdid + "]";
	}
	
}
