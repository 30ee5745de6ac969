/*
 * One gift's record of limited daily use: when it was recorded, the daily cap, and how many uses
 * were made. It is serializable so the record can be saved.
 */
package com.fenberix.live.sdk.lib.gift;

import java.io.Serializable;

/**
 * 限次礼物的当天使用记录，由 CacheData 序列化保存
 */
public class TempGift implements Serializable {

	/**
	 * Fixed at 1, so changing the fields affects whether saved records can still be read.
	 */
	private static final long serialVersionUID = 1L;

	/** 礼物ID */
	private Long id;

	/** 记录时间(毫秒) */
	private long time;

	/** 每天可使用次数，null 表示不限次 */
	private Integer useTimes;

	/** 当天已使用次数 */
	private int usedTimes;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public Integer getUseTimes() {
		return useTimes;
	}

	public void setUseTimes(Integer useTimes) {
		this.useTimes = useTimes;
	}

	/**
	 * The primitive int starts at 0, so a fresh record counts no uses, while a null useTimes means
	 * there is no cap.
	 */
	public int getUsedTimes() {
		return usedTimes;
	}

	public void setUsedTimes(int usedTimes) {
		this.usedTimes = usedTimes;
	}
}
