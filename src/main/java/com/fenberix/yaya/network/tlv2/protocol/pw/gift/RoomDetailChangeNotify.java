/*
 * Wraps one QueryRoomDetail1 for a room game detail change, with no TLV tags. The value is null
 * until the setter runs.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

/**
 * 频道游戏扩展信息变更
 */
public class RoomDetailChangeNotify {

    private QueryRoomDetail1 queryRoomDetail; //频道游戏扩展详情

    public QueryRoomDetail1 getQueryRoomDetail() {
		return queryRoomDetail;
	}

	public void setQueryRoomDetail(QueryRoomDetail1 queryRoomDetail) {
		this.queryRoomDetail = queryRoomDetail;
	}
}
