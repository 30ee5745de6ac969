/*
 * Local int event codes from 0 to 59, a set separate from MessageType and PushDataType. Several
 * names recur in those classes with other values, for example ROOM_KICK_NOTIFY is 24 here and 2004
 * in MessageType, so a code from one set must never be matched against constants of another. As
 * compile-time constants these values are copied into the code that uses them, so changing one
 * needs that code rebuilt.
 */
package com.fenberix.live.sdk.lib.type;

public class WhatType {

	/** 绑定成功 */
	public static final int BINDING_SUCCEE = 0;
	/** 绑定失败 */
	public static final int BINDING_FAIL = 1;
	/** 登录房间成功 */
	public static final int LOGIN_ROOM_SUCCEE = 2;
	/** 用户登入房间异常 */
	public static final int LOGIN_ROOM_FAIL = 3;
	/** 音视频资源类型重置返回 */
	public static final int RESET_AV_TYPE_RESP = 4;
	/** 用户赠送礼物成功 */
	public static final int GIVE_GIFT_SUCCEE = 5;
	/** 用户赠送礼物失败返回 */
	public static final int GIVE_GIFT_FAIL = 6;
	/** 房间系统文本消息推送 */
	public static final int ROOM_SYSTEM_TEXT_MESSAGE_NOTIFY = 7;

	/**
	 * 8 here, while PushDataType gives the same name the value 1.
	 */
	public static final int ROOM_SYSTEM_PIC_MESSAGE_NOTIFY = 8;

	/**
	 * 9 here, while MessageType gives the same name the value 1004.
	 */
	public static final int ROOM_MESSAGE_NOTIFY = 9;

	public static final int ROOM_GIFT_MESSAGE_MESSAGE_NOTIFY = 10;

	/**
	 * 11 here, against 4 for the same name in PushDataType.
	 */
	public static final int ROOM_GIFT_WISH_MESSAGE_NOTIFY = 11;

	/**
	 * 12 here, against 1008 for the same name in MessageType.
	 */
	public static final int DISCONNECTED_NOTIFY = 12;

	/**
	 * 13 and 14 form a success and failure pair, as 0 and 1 do for binding and 5 and 6 for gifts.
	 */
	public static final int GET_USER_BALANCE_SUCCEE = 13;

	public static final int GET_USER_BALANCE_FAIL = 14;

	/**
	 * The run jumps from 14 to 17, and later from 20 to 22, so 15, 16 and 21 have no constant.
	 */
	public static final int SHOW_GIFT_TO_USER = 17;

	/** 发送语音消息成功返回 */
	public static final int SEND_VOICE_MESSAGE_SUCCEE = 18;
	/** 发送语音消息失败返回 */
	public static final int SEND_VOICE_MESSAGE_FAIL = 19;

	public static final int SDK_INIT_COMPLETE = 20;

	/**
	 * 23 is declared ahead of 22; declaration order does not change either value.
	 */
	public static final int SHOW_VEDIO_PIC = 23;
	/** 视频推流状态回调 */
	public static final int VEDIO_STATE_NOTIFY = 22;

	/**
	 * 剔除人逻辑
	 */
	public static final int ROOM_KICK_NOTIFY = 24;

	/**
	 * 禁说话
	 */
	public static final int ROOM_GAG_NOTIFY = 25;

	/**
	 * 取消禁说话
	 */
	public static final int ROOM_GAG_CANCEL_NOTIFY = 26;

	/** 座席状态推送 */
	public static final int ROOM_CHAIR_STATE_NOTIFY = 27;

	/** 当前坐席信息推送 */
	public static final int ROOM_CURRENT_CHAIR_INFO_NOTIFY = 28;

	/**
	 * 房间用户数推送
	 */
	public static final int GET_ROOM_USER_NUMBER = 29;

	/** 房间座驾推送  */
	public static final int ROOM_COMME_CAR_NOTIFY = 30;
	
	/** 设置魅力坐席推送  */
	public static final int SET_USER_MAT_RESP = 31;
	
	/** 查询他人富豪信息返回  */
	public static final int QUERY_OTHER_USER_WEALTH = 32;
	
	/** 隐藏送礼面板推送  */
	public static final int HIDE_GIVE_GIFT_LAYOUT = 33;
	
	/** 房间排行榜信息推送  */
	public static final int GET_RANKLIST_NOTIFY = 34;
	
	/** 房间上榜信息推送  */
	public static final int GET_MEDALLIST_NOTIFY = 35;
	
	/** 房间有效坐席信息推送  */
	public static final int GET_CHAIRLIST_NOTIFY = 36;
	
	/** 房间状态信息推送  */
	public static final int ROOM_STATE_NOTIFY = 37;
	
	public static final int ROOM_GET_USER_MOODS_VALUE_SUCCESS = 38;
	
	public static final int ROOM_ADD_USER_MOODS_MESSAGE_NOTIFY = 39;
	
	/** 查询用户拥有道具信息推送  */
	public static final int QUERY_USER_HAS_PROP_RESP = 40;
	
	/** 使用道具状态信息返回  */
	public static final int USE_PROP_RESP = 41;
	
	/** 房间道具信息推送  */
	public static final int ROOM_PROP_MSG_NOTIFY = 42;
	
	/** 房间禁言通知信息返回  */
	public static final int ROOM_GAG_BY_MANAGER_NOTIFY = 43;
	
	/** 房间禁言倒计时信息返回  */
	public static final int ROOM_GAG_COUNT_TIME_NOTIFY = 44;
	
	/** 房间直播消息推送  */
	public static final int ROOM_SHOW_ON_LIVE_TXT_NOTIFY = 45;
	
	
	/** 删除麦通知  */
	public static final int DEL_WHEAT_RESP = 46;
	
	/** 多人音频房间通道映射通知  */
	public static final int OPEN_MIX_RESP = 47;
	
	/** 上麦通知  */
	public static final int PUT_WHEAT_RESP = 48;
	
	/** 抢麦返回  */
	public static final int ROB_WHEAT_RESP = 49;
	
	/** 置顶麦返回  */
	public static final int SET_TOP_WHEAT_RESP = 50;
	
	/** 麦列表通知  */
	public static final int WHEAT_LIST_NOTIFY = 51;
	
	/** 模式切换返回  */
	public static final int CHANGE_ROOM_MODE_NOTIFY = 52;
	
	/** 房间角色变更返回  */
	public static final int MINE_ROLE_NOTIFY_RESP = 53;
	
	/** 房间礼物数量变更返回  */
	public static final int ROOM_GET_GIFTINFOS_LIST_RESP = 54;
	
	/** 视频相关返回  */
	public static final int OPEN_LINE_MIC_RESP = 55;
	
	/** 沙发变更推送  */
	public static final int ROOM_SOFA_CHANGE_NOTIFY_RESP = 56;
	
	/** 沙发列表返回  */
	public static final int ROOM_GET_SOFA_LIST_RESP = 57;
	
	/** 视频相关返回  */
	public static final int SMALL_VEDIO_STATE_NOTIFY = 58;
	
	/** 显示小视频返回  */
	public static final int SMALL_SHOW_VEDIO_PIC = 59;
	
	
}
