/*
 * Holds a fixed row count of 2 and a static row-indexing list helper.
 */
package com.fenberix.live.sdk.lib.dialog;

import java.util.List;

public class Row2ColUtil {
	
	private static final int row = 2;

	/**
	 * 
	 * @param row 行
	 */
	public static List<?> updateIndexToRow(List<?> list,int row){
		return null;
	}
}
