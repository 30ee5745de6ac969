package com.fenberix.live.sdk.logic.listener.event;

/**
 * 查询玩家装备的回应
 *
 */
public class QueryUserMatRespEvent {
}
