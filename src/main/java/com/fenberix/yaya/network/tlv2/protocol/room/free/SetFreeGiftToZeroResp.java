/*
 * Reply bound to module 0x79 and message 0x16 through @TlvMsg. It carries a UINT32 result, a
 * message text and a nested UserOwnerFreeGiftInfo under tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.free;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 0x79, msgCode = 0x16)
public class SetFreeGiftToZeroResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;        //结果  0成功 1失败
	@TlvSignalField(tag = 2)
	private String msg;			//结果提示信息
	
	/**
	 * Unlike result and msg, freeGiftInfo has package-private access, so any class in this package
	 * can read or write it without going through the accessors.
	 */
	@TlvSignalField(tag = 3  )
	UserOwnerFreeGiftInfo freeGiftInfo;
	
	@Override
	public String toString() {
		return "SetFreeGiftToZeroResp:{result:" + result + "|msg:" + msg + "|freeGiftInfo:" + freeGiftInfo + "}";
	}
	public UserOwnerFreeGiftInfo getFreeGiftInfo() {
		return freeGiftInfo;
	}
	public void setFreeGiftInfo(UserOwnerFreeGiftInfo freeGiftInfo) {
		this.freeGiftInfo = freeGiftInfo;
	}
	public Long getResult() {
		return result;
	}
	public void setResult(Long result) {
		this.result = result;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	
	
}
