package com.my.pay.interfaces.constant;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Constant {

	public static String appid;
	
	public static Context context;
	
	public static final boolean isEncrypt = true;
	
	/**
	 * Current log level; buildConfig sets it to LOG_NONE, while LOG_ALL is the default.
	 */
	public static int LEVLE = 0;
	public static final int LOG_ALL = 0;
	public static final int LOG_NONE = 7;
	
	public static final String alipayPackge = "com.eg.android.AlipayGphone";
	public static final String weixinPackge = "com.tencent.mm";
	
	public static final String SMSDPAY = "SMS";
	public static final String THIRDPAY = "THIRDPAY";
	
	
	/**
	 * Result codes are boxed Longs, so compare them with equals, not ==.
	 */
	public static final Long RESULT_OK = 0l; 
	public static final Long HAS_BOUGHT = 29l; 
	public static final Long RESULT_ERROR = 1l; 


	/**
	 * Two copies of the same version, one as a string and one as an int; change both together.
	 */
	public static String PaySdkVersion = "104";
	public static String jarFileName = "dynamic_pay_sdk_1.0.99-201602251816.jar";
	
	public static int PAY_SDK_VERSION = 104;
	//本地的版本签名值
	public static String LOCAL_SIGNATRUE_VALUE = "";
	//客户端保存的短信中心号码
	public static String SMS_CENTER = "";
	
	public static String webDNS = null;

	//把每次上报短信的payKey 存进去 
	public static Map<String, String> reportsMap = new HashMap<String, String>();
	
	//时间控制
	public static int time = 10;
	public static int PayIntervalTime = 1000;

	
}
