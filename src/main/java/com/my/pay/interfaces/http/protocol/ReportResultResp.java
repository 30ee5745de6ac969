/*
 * Carries the reply to a result report: a response code that starts as Constant.RESULT_OK, a
 * message, the platform and merchant identifiers, and the report outcome with its message. Plain
 * getters and setters read and write the fields, and toString lists all six in declaration order.
 */
package com.my.pay.interfaces.http.protocol;

import com.my.pay.interfaces.constant.Constant;

public class ReportResultResp {
	
	/** 应答代码 */
	private Long result = Constant.RESULT_OK;
	/** 应答消息 */ 
	private String msg;
	/** MyPay商户标识 */
	private String merchantId;
	/** 上报结果 */
	private Integer reportResult=0;
	/**上报返回信息*/
	private String reportMsg;
	/** 商户自己的唯一标识 */
	private String cpMerchantId;
	public String getCpMerchantId() {
		return cpMerchantId;
	}
	public void setCpMerchantId(String cpMerchantId) {
		this.cpMerchantId = cpMerchantId;
	}
	/**
	 * reportResult starts at 0 rather than null, so a reply that never sets it still carries 0.
	 */
	public Integer getReportResult() {
		return reportResult;
	}
	public void setReportResult(Integer reportResult) {
		this.reportResult = reportResult;
	}
	public String getReportMsg() {
		return reportMsg;
	}
	public void setReportMsg(String reportMsg) {
		this.reportMsg = reportMsg;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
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
	@Override
	public String toString() {
		return "ReportResultResp [result=" + result + ", msg=" + msg
				+ ", merchantId=" + merchantId + ", reportResult="
				+ reportResult + ", reportMsg=" + reportMsg + ", cpMerchantId="
				+ cpMerchantId + "]";
	}
	
}
