/*
 * Response whose codes, module 101 and message 40, sit on the @TlvMsg annotation rather than in
 * fields. It carries a result number at tag 200, a message string at tag 201 and a list of MatInfo
 * at tag 1.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId=101, msgCode=40)
public class QueryUserMatResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 201)
    private String msg;
	
	@TlvSignalField(tag = 1)
	private List<MatInfo> mats;
	
	@Override
	public String toString() {
		return "QueryUserMatResp [result=" + result + ", msg=" + msg + ", mats=" + mats + "]";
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

	/**
	 * The accessors are named for MatInfos while the field is mats. Both refer to the same list
	 * reference, which is stored and returned without copying.
	 */
	public List<MatInfo> getMatInfos() {
		return mats;
	}

	public void setMatInfos(List<MatInfo> mats) {
		this.mats = mats;
	}

}
