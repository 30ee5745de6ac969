/*
 * getTime and now call increment on two separate LongCounter fields, so calls to one never advance
 * the other.
 */
package com.fenberix.yaya.util;

public class TimeProvider {

	private static LongCounter counter = new LongCounter();
	private static LongCounter secondCounter = new LongCounter();

	/**
	 * 各个模块使用该时间戳
	 */
	public static long getTime() {
		return counter.increment();
	}

	/**
	 * YayaLogic的请求使用该时间戳（单独计数）
	 */
	public static long now() {
		return secondCounter.increment();
	}

}
