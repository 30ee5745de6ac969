/*
 * Durations tied to gift batch sizes, rising with the count: 30 gifts map to 2000 and 1314 gifts
 * to 5500.
 */
package com.fenberix.live.sdk.lib.type;

public class GiveGiftType {

	/**赠送30个礼物耗时时间*/
	public static final int SLEEP_30TIMES = 2000;
	
	/**赠送66个礼物耗时时间*/
	public static final int SLEEP_66TIMES = 3000;
	
	/**赠送188个礼物耗时时间*/
	public static final int SLEEP_188TIMES = 4000;
	
	/**赠送520个礼物耗时时间*/
	public static final int SLEEP_520TIMES = 5000;
	
	/**赠送1314个礼物耗时时间*/
	public static final int SLEEP_1314TIMES = 5500;

}
