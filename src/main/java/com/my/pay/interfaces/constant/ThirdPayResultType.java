package com.my.pay.interfaces.constant;

/**
 * Third-party pay result codes, numbered 0 to 5.
 */
public class ThirdPayResultType {

	/**
	 * 支付成功
	 */
	public static final int SUCCESS = 0;
	
	/**
	 * 支付失败
	 */
	public static final int PAY_FAIL =1;
	
	/**
	 * 用户取消
	 */
	public static final int PAY_CANCEL = 2;
	
	/**
	 * 支付错误的数据
	 */
	public static final int PAY_ERROR_DATA = 3;
	
	/**
	 * 没有收到通知
	 */
	public static final int PAY_SERVER_NO_RESULT = 4;

	/**
	 * 没有安装微信
	 */
	public static final int PAY_NO_WX_CLIENT = 5;
	
}
