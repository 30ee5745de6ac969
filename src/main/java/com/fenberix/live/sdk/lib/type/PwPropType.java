/*
 * String codes "1" to "5" and "110" for prop kinds; being Strings, they should be matched with
 * equals rather than by number.
 */
package com.fenberix.live.sdk.lib.type;

public class PwPropType {

	/** 脱离乡村包厢 1 */
	public static final String OUT_FACE_IN_ROOM = "1";
	
	/** 进入家族包厢 2*/
	public static final String JOIN_ROOM_GROUP = "2";
	
	/** 妹子大本营 3*/
	public static final String BEAUTY_GIRL = "3"; 
	
	/**高帅富专属 4*/
	public static final String GIRL_ZJ = "4"; 
	
	/**点亮麦 5*/
	public static final String MIC = "5";
	
	/**点亮包厢110 */
	public static final String ROOM_LB = "110";
}
