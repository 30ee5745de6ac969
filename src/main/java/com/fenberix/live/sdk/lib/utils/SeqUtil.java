/*
 * Hands out numbers from two independent static counters, one for sequence numbers and one for
 * thread numbers, each advanced once per call.
 */
package com.fenberix.live.sdk.lib.utils;

import com.fenberix.yaya.util.LongCounter;

/**
 * seq工具
 * 
 *
 */
public class SeqUtil {
	private static LongCounter atomicLong = new LongCounter();
	private static LongCounter atomicThreadNoLong = new LongCounter();
	
	public static long getSeqNum() {
		return atomicLong.increment();
	}
	
	public static long getThreadNo() {
		return atomicThreadNoLong.increment();
	}
}
