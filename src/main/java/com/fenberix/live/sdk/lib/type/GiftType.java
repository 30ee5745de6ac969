/*
 * String codes for gift kinds, "1" and "4" to "7" plus "138"; being Strings, they should be
 * matched with equals.
 */
package com.fenberix.live.sdk.lib.type;

public class GiftType {
	
	/**房间礼物*/
	public static final String ROOM_GIFT_TYPE = "1";
	
	/**座驾*/
	public static final String CAR_TYPE = "4";
	
	/**喇叭类型*/
	public static final String LABA_TYPE = "5";
	
	/**道具*/
	public static final String PROP_TYPE = "6";
	
	/**vip类型*/
	public static final String VIP_TYPE = "7";
	
	/**少女前线、PW积分礼包*/
	public static final String PW_JF_TYPE = "138";
}
