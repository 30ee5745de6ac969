/*
 * Reply bound to module 0x79 and message 0x04 through @TlvMsg. It carries a UINT32 result code, a
 * message text and a nested UserOwnerFreeGiftInfo under tag 3. It has the same fields as
 * QueryUserFreeGiftResp and differs only in its message code and toString label.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.free;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/*
 * 用户赠送免费礼物
 * 
 */
@TlvMsg(moduleId = 0x79, msgCode = 0x04)
public class GiveUserFreeGiftResp extends TlvSignal {
	
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;        //结果  0成功 1失败
	@TlvSignalField(tag = 2)
	private String msg;			//结果提示信息
	/**
	 * info stays null until set, and toString then prints info:null.
	 */
	@TlvSignalField(tag = 3)
	private UserOwnerFreeGiftInfo info;      //用户自身可获免费礼物数
	
	@Override
	public String toString() {
		return "GiveUserFreeGiftResp:{result:" + result + "|msg:" + msg + "|info:" + info + "}";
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

	public UserOwnerFreeGiftInfo getInfo() {
		return info;
	}

	public void setInfo(UserOwnerFreeGiftInfo info) {
		this.info = info;
	}
	
}
