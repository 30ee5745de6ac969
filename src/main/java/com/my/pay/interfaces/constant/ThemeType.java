package com.my.pay.interfaces.constant;

/**
 * Dialog theme codes, compared as strings.
 */
public class ThemeType {

	
	/**
	 * 0小降低版
	 */
	public static final String typeSure = "0";
	
	/**
	 * 1小提高版
	 */
	public static final String typeGet = "1";
}
