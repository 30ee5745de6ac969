/*
 * Pushed rank of the host on the daily list. The rank is boxed and may be null.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 主播日榜排名推送
 */
public class ChairDayRankNotifyMsg {

	private Integer rank; // 排名

	public Integer getRank() {
		return rank;
	}

	@Override
	public String toString() {
		return "ChairDayRankNotifyMsg [rank=" + rank + "]";
	}
}
