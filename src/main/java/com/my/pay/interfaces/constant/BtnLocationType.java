package com.my.pay.interfaces.constant;

/**
 * Button placement codes, compared as strings.
 */
public class BtnLocationType {

	
	/**
	 * "1" 底部居中
	 */
	public static final String BOTTOM_CENTER = "1";
	
	/**
	 * "2" 底部居右
	 */
	public static final String BOTTOM_RIGHT = "2";
}
