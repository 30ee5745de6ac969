/*
 * Reply bound to module 0x71 and message 0x32 via @TlvMsg. It carries a UINT32 result, a message,
 * the guard start and expiry times as strings, a list of QueryGuardDetailInfo entries and a
 * GuardExpireInfo. The fields are public and also have getters and setters, so both routes read
 * and write the same state.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 0x71, msgCode = 0x32)
public class QueryGuardInfosResp extends TlvSignal {
	
	@TlvSignalField(tag = 1,unsigned = Unsigned.UINT32 )
    public Long result;          //执行结果  0-成功，1-失败
	@TlvSignalField(tag = 2)
    public String msg;                  //执行信息
    /**
     * The dates travel as plain strings, and nothing here parses or checks their format.
     */
    @TlvSignalField(tag = 3) 
    public String effectDate;           //守护有效开始时间
    @TlvSignalField(tag = 4)
    public String expireDate;           //守护过期时间
    /**
     * Each list element is a QueryGuardDetailInfo, which in turn nests meta and plan lists, so one
     * reply can hold several levels of nested records.
     */
    @TlvSignalField(tag = 5)
    public List<QueryGuardDetailInfo> guardDetailInfos; //守护详细信息列表
    @TlvSignalField(tag = 6) 
    public GuardExpireInfo expireInfo; //守护过期信息
    

	@Override
	public String toString() {
		// A null list prints as null, and a filled one prints each QueryGuardDetailInfo through
		// its own toString.
		return "QueryGuardInfosResp:{result:" + result + "|msg:" + msg + "|effectDate:" + effectDate + "|expireDate:" + expireDate + "|guardDetailInfos:" + guardDetailInfos + "|expireInfo:" + expireInfo + "}";
	}
	
	
	
	public GuardExpireInfo getExpireInfo() {
		return expireInfo;
	}



	public void setExpireInfo(GuardExpireInfo expireInfo) {
		this.expireInfo = expireInfo;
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
	public String getEffectDate() {
		return effectDate;
	}
	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}
	public String getExpireDate() {
		return expireDate;
	}
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
	public List<QueryGuardDetailInfo> getGuardDetailInfos() {
		return guardDetailInfos;
	}
	public void setGuardDetailInfos(List<QueryGuardDetailInfo> guardDetailInfos) {
		this.guardDetailInfos = guardDetailInfos;
	}
	
	
}
