package com.fenberix.live.sdk.lib.type;

/**
 * Client platform codes, sent as strings. WEB ("6") is not listed in the comment above.
 */
public class OsType {

	/**
	 * ANDROID	 <br>
	 * IOS	 <br>
	 * WINDOWPHONE	 <br>
	 * PC	 <br>
	 * FLASH	 <br>
	 */
	public static final String ANDROID = "1";
	public static final String IOS = "2";
	public static final String WINDOWPHONE = "3";
	public static final String PC = "4";
	public static final String FLASH="5";
	public static final String WEB="6";
	
}
