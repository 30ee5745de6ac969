package com.fenberix.live.sdk.lib.utils;

/**
 * seq工具
 * 
 *
 */
public class SeqUtil {
	/**
	 * Separate counters so sequence numbers and thread numbers advance independently of each
	 * other.
	 */
	private static BackOffAtomicLong atomicLong = new BackOffAtomicLong();
	private static BackOffAtomicLong atomicThreadNoLong = new BackOffAtomicLong();
	
	public static long getSeqNum() {
		// Starts at 1 on the first call for each process, as the counter is static.
		return atomicLong.incrementAndGet();
	}
	
	public static long getThreadNo() {
		return atomicThreadNoLong.incrementAndGet();
	}
}
