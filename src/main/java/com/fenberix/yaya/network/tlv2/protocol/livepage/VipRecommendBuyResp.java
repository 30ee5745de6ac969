/*
 * Holds the message that TlvMsg marks with module 106 and code 1360. Its five fields are result,
 * msg, appId, vipId and planId, and TlvSignalField binds each one to a tag from 0x01 to 0x05. The
 * accessors only read and write these fields, and toString joins them into one line for logs.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/****************************************************************************
 * Tag定义
 *****************************************************************************/
 @TlvMsg(moduleId = 106,msgCode = 1360)
 public class VipRecommendBuyResp extends TlvSignal{

     //结果码
     @TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
     private Long result;
     
     //结果信息
     @TlvSignalField(tag = 0x02)
     private String msg;
     
     //应用id
     @TlvSignalField(tag = 0x03)
     private String appId;
     
     //会员id
     @TlvSignalField(tag = 0x04, unsigned = Unsigned.UINT32)
     private Long vipId;
     
     //定价方案id
     @TlvSignalField(tag = 0x05, unsigned = Unsigned.UINT32)
     private Long planId;
     
	 /**
	  * Builds one line such as VipRecommendBuyResp:{result:0|msg:ok|appId:null|vipId:7|planId:3},
	  * with pipes between the fields; a null field prints as null instead of failing.
	  */
	 @Override
	 public String toString() {
	        StringBuffer stringBuffer = new StringBuffer("VipRecommendBuyResp:{");
	        stringBuffer.append("result:").append(result);
	        stringBuffer.append("|msg:").append(msg);
	        stringBuffer.append("|appId:").append(appId);
	        stringBuffer.append("|vipId:").append(vipId);
	        stringBuffer.append("|planId:").append(planId);
	        stringBuffer.append("}");
	        return stringBuffer.toString();
	   }
	 
	 /**
	  * result, vipId and planId are UINT32 on the wire and are held as Long, because an unsigned
	  * 32-bit value can reach 4294967295, which is past the int maximum of 2147483647.
	  */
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
	
	public String getAppId() {
		return appId;
	}
	
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getVipId() {
		return vipId;
	}

	public void setVipId(Long vipId) {
		this.vipId = vipId;
	}

	public Long getPlanId() {
		return planId;
	}

	public void setPlanId(Long planId) {
		this.planId = planId;
	}
	
 }
