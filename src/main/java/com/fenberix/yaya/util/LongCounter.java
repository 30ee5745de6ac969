/*
 * Long counter shared across threads, starting at 0 and advanced by a compare-and-set retry loop.
 */
package com.fenberix.yaya.util;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.LockSupport;

public class LongCounter {
	
	private final AtomicLong counter;
	
	public LongCounter(){
		counter = new AtomicLong(0);
	}
	
	public long getValue(){
		return counter.get();
	}
	
	public long increment(){
		long v;
		do {
			v = getValue();
		} while (!compareAndSwap(v, v+1));
		// Returns the new value, so the first increment yields 1.
		return v+1;
	}
	
	public boolean compareAndSwap(long oldV, long newV){
		if(counter.compareAndSet(oldV, newV)){
			return true;
		} else {
			// After a failed swap, pauses briefly before the caller retries.
			LockSupport.parkNanos(1);
			return false;
		}
	}
	
}
