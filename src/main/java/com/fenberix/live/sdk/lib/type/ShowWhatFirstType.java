/*
 * Two int codes, 0 and 1, selecting which of the two kinds is shown first.
 */
package com.fenberix.live.sdk.lib.type;

public class ShowWhatFirstType {

	/** 应援 */
	public static final int type_pw=0;
	
	/** 礼物 */
	public static final int type_gift=1;
	
}
