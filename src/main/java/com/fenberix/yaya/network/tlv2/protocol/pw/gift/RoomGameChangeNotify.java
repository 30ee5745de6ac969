/*
 * Wraps one QueryGameInfo for a room game change. The accessors keep the field's m prefix, as
 * getmGameInfo and setmGameInfo.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;

/**
 * 频道游戏信息变更
 * 
 */
public class RoomGameChangeNotify {
	/**
	 * 频道游戏信息
	 */
	private QueryGameInfo mGameInfo;

	public QueryGameInfo getmGameInfo() {
		return mGameInfo;
	}

	public void setmGameInfo(QueryGameInfo mGameInfo) {
		this.mGameInfo = mGameInfo;
	}

}
