/*
 * Payment app id and a transid-then-appid query format, both non-final statics.
 */
package com.fenberix.network.http.ipay;

public class IAppPayConstans {
	/**
	 * 支付appid
	 */
	public static String APP_ID = "YOUR_IAPPPAY_APP_ID";
	
	/**
	 * 参数格式字符串
	 */
	public static String PARAMS = "transid=%s&appid=%s";
}
