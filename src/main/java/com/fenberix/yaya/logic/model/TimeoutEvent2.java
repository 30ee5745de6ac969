/*
 * Same immutable timeout record as TimeoutEvent, but keyed by a uuid string instead of a numeric
 * sequence.
 */
package com.fenberix.yaya.logic.model;

/**
 * 
 * <pre>
 * 超时消息处理类  uuid
 * 
 * </pre>
 */
public class TimeoutEvent2 {

	private final long expireTime;
	private final Object defaultObject;
	private final String uuid;

	/**
	 * uuid comes first, then expiry time, then the default object.
	 */
	public TimeoutEvent2(String uuid, long expireTime, Object defaultObject) {
		this.expireTime = expireTime;
		this.defaultObject = defaultObject;
		this.uuid = uuid;
	}

	/**
	 * Formats as uuid:...|expireTime:...|defaultObject:..., printing null for a null uuid or
	 * object.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("uuid:").append(uuid);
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

	public String getUuid() {
		return uuid;
	}

}
