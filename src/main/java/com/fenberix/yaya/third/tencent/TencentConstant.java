/*
 * Holds the QQ application id that TencentClient passes to Tencent.createInstance.
 */
package com.fenberix.yaya.third.tencent;

public class TencentConstant {
	
	public static String APP_ID = "YOUR_QQ_APP_ID";
}
