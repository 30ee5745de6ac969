/*
 * Immutable record of a pending timeout keyed by a sequence number, holding its expiry time and a
 * default object.
 */
package com.fenberix.yaya.logic.model;

/**
 * 
 * <pre>
 * 超时消息处理类
 * 
 * </pre>
 */
public class TimeoutEvent {

	private final long expireTime;
	private final Object defaultObject;
	private final long seqNum;

	/**
	 * Takes seqNum first, then expireTime; swapping the two long arguments still compiles.
	 */
	public TimeoutEvent(long seqNum, long expireTime, Object defaultObject) {
		this.expireTime = expireTime;
		this.defaultObject = defaultObject;
		this.seqNum = seqNum;
	}

	/**
	 * Formats as seqNum:N|expireTime:N|defaultObject:..., using the object's own toString or the
	 * text null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("seqNum:").append(seqNum);
		builder.append("|expireTime:").append(expireTime);
		builder.append("|defaultObject:").append(defaultObject);
		return builder.toString();
	}

	public long getExpireTime() {
		return expireTime;
	}

	public Object getDefaultObject() {
		return defaultObject;
	}

	public long getSeqNum() {
		return seqNum;
	}

}
