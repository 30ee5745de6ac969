/*
 * String codes for how long an upload stays valid: "0" is permanent and "1" to "9" run from one
 * year down to six hours, so a larger code means a shorter span; match them with equals.
 */
package com.fenberix.live.sdk.lib.type;

public class UploadTimeType {

	/** 永久有效 */
	public static final String type_permanent="0";
	
	/** 1年 */
	public static final String type_year="1";
	
	/** 6个月 */
	public static final String type_6_months="2";
	
	/** 3个月 */
	public static final String type_3_months="3";
	
	/** 1个月 */
	public static final String type_1_months="4";
	
	/** 2周 */
	public static final String type_2_week="5";
	
	/** 1周 */
	public static final String type_1_week="6";
	
	/** 3天 */
	public static final String type_3_day="7";
	
	/** 1天 */
	public static final String type_1_day="8";
	
	/** 6小时 */
	public static final String type_6_hours="9";
}
