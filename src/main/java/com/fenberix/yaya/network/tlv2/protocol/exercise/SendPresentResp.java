/*
 * Response to sending a present under module 106 and code 610. Besides the result and message, it
 * reports the quantity of presents obtained, the sender's total contribution and the crowdfunding
 * status.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=106,msgCode=610)
public class SendPresentResp extends TlvSignal {
	
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;//操作结果
	
	@TlvSignalField(tag=201)
	private String msg;//操作信息

	/**
	 * Integer wrappers stay null until set, so unboxing gotQuantity or contribution without a null
	 * check throws NullPointerException.
	 */
	@TlvSignalField(tag=202)
	private Integer gotQuantity;//得到的礼物数量

	@TlvSignalField(tag=203)
	private Integer contribution;//我的总贡献

	/**
	 * Kept as a String, so the two states arrive as the text "1" or "0" and must be compared with
	 * equals, not ==.
	 */
	@TlvSignalField(tag=204)
	private String status;//众筹的状态，1，众筹成功，0，众筹未完成
	
	
	public String toString(){
		return "SendPresentResp:{"+
			"result:"+result+
			"|msg:"+msg+
			"|gotQuantity:"+gotQuantity+
			"|contribution:"+contribution+
			"|status:"+status+
			"}";
	}

	public Long getResult(){
		return result;
	}

	public void setResult(Long result){
		this.result = result;
	}

	public String getMsg(){
		return msg;
	}

	public void setMsg(String msg){
		this.msg = msg;
	}

	public Integer getGotQuantity(){
		return gotQuantity;
	}

	public void setGotQuantity(Integer gotQuantity){
		this.gotQuantity = gotQuantity;
	}

	public Integer getContribution(){
		return contribution;
	}

	public void setContribution(Integer contribution){
		this.contribution = contribution;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	

}
