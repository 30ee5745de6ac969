/*
 * Holds a result code, a message and a list of Long values named as followers, under tags 200 to
 * 202 rather than starting from 1. Module 0x76 and message 0x120 are fixed by the @TlvMsg
 * annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.phonelive;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 0x76, msgCode = 0x120)
public class ChairMicActiveNoticeResp extends TlvSignal
{
   /**
    * The tag number identifies each value, not the field order, so renumbering 200 to 1 would
    * change which value this field matches.
    */
   @TlvSignalField(tag=200, unsigned = Unsigned.UINT32) private Long result;
   @TlvSignalField(tag=201) private String msg;
   /**
    * The list elements are plain Long with no unsigned marker, unlike result.
    */
   @TlvSignalField(tag=202) private List<Long> queryUserFollowers;
   
   @Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ChairMicActiveNoticeResp:{");
		sb.append("result:").append(result);
		sb.append("|msg:").append(msg);
		sb.append("|queryUserFollowers:").append(queryUserFollowers);
		return sb.append("}").toString();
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

	public List<Long> getQueryUserFollowers() {
		return queryUserFollowers;
	}

	public void setQueryUserFollowers(List<Long> queryUserFollowers) {
		this.queryUserFollowers = queryUserFollowers;
	}
   
   
}
