/*
 * Holds the recharge-order response message as a plain mutable bean with a getter and setter per
 * field, no checks and no conversion. Every field starts as null. Every field is a String except
 * the Long result code, so the amount, order time and timeout arrive as text and any parsing is
 * left to callers. toString flattens all fields into one pipe-separated line of name:value pairs.
 */
package com.my.pay.interfaces.http.protocol;

/**
 * 充值订单返回报文
 */
public class RechargeOrderResp{
	//返回CODE
	private Long result;
	//返回消息
	private String msg;
	//通知URL
	private String notifyUrl;
	//返回报文签名
	private String sign;
	//流水ID
	private String transactionId;
	//商户代码
	private String merchantId;
	//商户名称
	private String merchantName;
	//商户订单时间
	private String merchantOrderTime;
	//商户订单号
	private String merchantOrderId;
	//充值手机号码
	private String mobileNumber;
	//充值金额
	private String merchantOrderAmt;
	//商户订单描述
	private String merchantOrderDesc;
	//交易超时时间
	private String transTimeout;
	//商户公钥
	private String merchantPublicCert;
	//卖家ID
	private String sellerId;
	//DNA订单号
	private String dnaOrderId;
	//商户私钥
	private String merchantPrivateCert;
	//返回给CP前台使用的 预支付ID
	private String prepayId;
	//返回给CP前台 paypal验签所需 clientid
	private String paypalClientId;
	
	
	/**
	 * The result code is a boxed Long with no default, so it stays null until setResult is called.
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
	public String getNotifyUrl() {
		return notifyUrl;
	}
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public String getMerchantOrderTime() {
		return merchantOrderTime;
	}
	public void setMerchantOrderTime(String merchantOrderTime) {
		this.merchantOrderTime = merchantOrderTime;
	}
	
	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	/**
	 * The amount is stored as text, not a number, so its format, such as the number of decimal
	 * places, is exactly what the setter received.
	 */
	public String getMerchantOrderAmt() {
		return merchantOrderAmt;
	}
	public void setMerchantOrderAmt(String merchantOrderAmt) {
		this.merchantOrderAmt = merchantOrderAmt;
	}
	public String getMerchantOrderDesc() {
		return merchantOrderDesc;
	}
	public void setMerchantOrderDesc(String merchantOrderDesc) {
		this.merchantOrderDesc = merchantOrderDesc;
	}
	/**
	 * The timeout is kept as a plain string; no unit or range is enforced here.
	 */
	public String getTransTimeout() {
		return transTimeout;
	}
	public void setTransTimeout(String transTimeout) {
		this.transTimeout = transTimeout;
	}
	/**
	 * The key fields hold the key text exactly as given, with no parsing or validation.
	 */
	public String getMerchantPublicCert() {
		return merchantPublicCert;
	}
	public void setMerchantPublicCert(String merchantPublicCert) {
		this.merchantPublicCert = merchantPublicCert;
	}
	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	public String getMerchantOrderId() {
		return merchantOrderId;
	}
	public void setMerchantOrderId(String merchantOrderId) {
		this.merchantOrderId = merchantOrderId;
	}
	public String getDnaOrderId() {
		return dnaOrderId;
	}
	public void setDnaOrderId(String dnaOrderId) {
		this.dnaOrderId = dnaOrderId;
	}
	public String getMerchantPrivateCert() {
		return merchantPrivateCert;
	}
	public void setMerchantPrivateCert(String merchantPrivateCert) {
		this.merchantPrivateCert = merchantPrivateCert;
	}
	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}
	
	public String getPaypalClientId() {
		return paypalClientId;
	}

	public void setPaypalClientId(String paypalClientId) {
		this.paypalClientId = paypalClientId;
	}

	
	/**
	 * Builds name:value pairs joined by '|' with no leading separator. A null field prints as the
	 * text null, since StringBuilder.append writes null that way. For example, result 0 and msg ok
	 * give result:0|msg:ok|transactionId:null|... All nineteen fields appear, but not in
	 * declaration order: sellerId comes fifth and prepayId last. Anything reading this line should
	 * therefore match on names, not positions.
	 */
	@Override
	public String toString() {
		StringBuilder bu = new StringBuilder();
		bu.append("result:").append(result);
		bu.append("|msg:").append(msg);
		bu.append("|transactionId:").append(transactionId);
		bu.append("|notifyUrl:").append(notifyUrl);
		bu.append("|sellerId:").append(sellerId);
		bu.append("|sign:").append(sign);
		bu.append("|merchantId:").append(merchantId);
		bu.append("|merchantName:").append(merchantName);
		bu.append("|merchantOrderTime:").append(merchantOrderTime);
		bu.append("|mobileNumber:").append(mobileNumber);
		bu.append("|merchantOrderAmt:").append(merchantOrderAmt);
		bu.append("|merchantOrderDesc:").append(merchantOrderDesc);
		bu.append("|transTimeout:").append(transTimeout);
		bu.append("|merchantPublicCert:").append(merchantPublicCert);
		bu.append("|merchantOrderId:").append(merchantOrderId);
		bu.append("|dnaOrderId:").append(dnaOrderId);
		bu.append("|merchantPrivateCert:").append(merchantPrivateCert);
		bu.append("|paypalClientId:").append(paypalClientId);
		bu.append("|prepayId:").append(prepayId);
		return bu.toString();
	}
}
