package com.my.pay.interfaces.constant;

/**
 * Handler message codes; each value must stay unique, because they are listed out of numeric
 * order.
 */
public class MessageType {

	public static final int GET_STRAGE_RESP = 0x01;
	
	public static final int SMS_REPROT_RESP = 0x02;
	
	public static final int GET_SUPPORT_THIRDPAY_RESP = 0x09;
	
	public static final int PAYERROR_REPROT_RESP = 0x07;
	
	public static final int DOWNLOAD_DIALOG_BG_SUCCESS = 0x03;
	public static final int DOWNLOAD_DIALOG_BG_FAIL = 0x04;
	
	public static final int DOWNLOAD_BTN_BG_SUCCESS = 0x05;
	public static final int DOWNLOAD_BTN_BG_FAIL = 0x06;
	
	public static final int GET_RECHARGEORDER_RESP = 0x08;
	
	
}
