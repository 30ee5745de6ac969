/*
 * Int type codes for data pushed to a room, ranging from 0 to 43. They are declared out of numeric
 * order, and 7, 20, 22, 26 to 29 and 32 have no constant here. The numbering is independent of
 * WhatType, where for example ROOM_GIFT_WISH_MESSAGE_NOTIFY is 11 rather than 4.
 */
package com.fenberix.live.sdk.lib.type;

public class PushDataType {

	/**
	 * 房间系统文本消息
	 */
	public static final int ROOM_SYSTEM_TEXT_MESSAGE_NOTIFY = 0;

	/**
	 * 房间系统图片消息
	 */
	public static final int ROOM_SYSTEM_PIC_MESSAGE_NOTIFY = 1;

	/**
	 * 房间赠送礼物消息
	 */
	public static final int ROOM_GIFT_MESSAGE_NOTIFY = 2;

	/** B代表推送给房间所有用户，U代表推送给该房间用户本人 */
	public static final int ROOM_USER_GIFT_MESSAGE_NOTIFY = 3;

	/**
	 * 房间赠送礼物喜爱推送给某个用户信息
	 */
	public static final int ROOM_GIFT_WISH_MESSAGE_NOTIFY = 4;

	/**
	 * 房间用户座驾进场信息推送
	 */
	public static final int ROOM_COMME_CAR_NOTIFY = 5;

	/**
	 * 全部添加用户心情消息
	 */
	public static final int ADD_USER_MOODS_NOTIFY = 6;

	/**
	 * 应援团获取点赞心数信息推送（发给用户）
	 */
	public static final int ROOM_OBTAIN_PRAISE = 17;

	/*
	 * 道具信息通知推送
	 */
	public static final int ROOM_PROP_MSG_NOTIFY = 8;

	/* 房间禁言提示信息推送 */
	public static final int ROOM_GAG_TIP_PUSH_NOTIFY = 9;

	/** (坐席信息发生改变) */
	public static final int ROOM_SHOW_FACE_NOTIFY = 11;
	/**
	 * 房间头条改变推送信息
	 */
	public static final int ROOM_SOFA_CHANGE_NOTIFY = 10;

	/**
	 * 系统红包消息推送 type:18--包括领红包页面刷新，bc系统公告频道消息，公主抢麦消息
	 */
	public static final int TYPE_MSG_ALL_ROOM_RED_PACKET_NOTIFY = 18;

	/** 趣拍资源 */
	public static final int TYPE_MSG_BUBBLE_PUSH = 35;
	/** 趣拍状态 */
	public static final int TYPE_MSG_HEADLINE_ROOM_PUSH = 36;
	/** 主持麦克风状态 */
	public static final int TYPE_MSG_ALL_CHANNEL_ROLL = 34;
	/** 小游戏回调 */
	public static final int LITTLE_GAME_PUSH_MSG = 33;

	/** 幸运大奖百倍以下奖励 */
	public static final int TYPE_MSG_LUCKY_REWARD_LESS_HUNDRED = 30;
	/** 幸运大奖百倍以上奖励 */
	public static final int TYPE_MSG_LUCKY_REWARD_MORE_HUNDRED = 31;
	/** 房间详细信息变化推送 */
	public static final int TYPE_MSG_ROOM_DETAIL_CHANGE = 14;
	
	/**
	 * 13 fills the slot between TYPE_MSG_ROOM_GAME at 12 and TYPE_MSG_ROOM_DETAIL_CHANGE at 14.
	 */
	public static final int TYPE_MSG_ROOM_RED_PACKET = 13;

	/**
	 * 小游戏百世经纶消息推送
	 */
	public static final int TYPE_MSG_ROOM_GAME = 12;

	/**
	 * 16:房间通知消息推送 t:16
	 */
	public static final int TYPE_MSG_ROOM_TQ_MARQUEUE = 16;

	/**
	 * 查询用户房间拥有PW积分信息通知信息推送
	 */
	public static final int TYPE_MSG_ROOM_PW_SCORE = 15;

	/**
	 * 19:直播间开播成功推送 type:19
	 */
	public static final int TYPE_MSG_DIRECT_CREATE_SUCCESS = 19;

	/**
	 * 趣点预备信号 type:20:预备开战 type:22:公主曝光推送 type:23:设置房间信息推送
	 */
	public static final int TYPE_MSG_SET_ROOM_INFO_MSG = 23;

	/**
	 * 21:直播间结束 type:21
	 */
	public static final int TYPE_MSG_DIRECT_FINISHED = 21;

	/**
	 * 24:房间新serverLevel
	 */
	public static final int TYPE_MSG_ROOM_USER_HORN_NOTIFY = 24;
	/*
	 * 25： 上麦，下麦推送
	 */
	public static final int TYPE_MSG_ROOM_SEAT = 25;
	
	/**
	 * The 37 to 41 run is declared as 39, 38, 37, 40, 41; declaration order has no effect on the
	 * values.
	 */
	public static final int TYPE_MSG_ROOM_DAY_RANK = 39;
	
	public static final int TYPE_MSG_CHAIR_CHARM_DIFF = 38;
	public static final int TYPE_MSG_CHAIR_RANK_DAY = 37;
	public static final int TYPE_MSG_CHAIR_OR_WEALTH_DAY = 40;
	/**
	 * 41 is followed by 42 and 43, which close the range.
	 */
	public static final int TYPE_MSG_ROOM_HEADLINE_COUNT = 41;
	
	/**
	 * 42：使用龙卷风礼物时，如果房间接收人数未达到龙卷风人数规则，则把规则推送给当前房间用户
	 */
	public static final int TYPE_MSG_ROOM_USE_TORNADO_GIFT = 42;
	
	/**
	 * 43 is the highest code in this class, so the next value above the range is 44.
	 */
	public static final int TYPE_MSG_PUSH_VIDEO_TYPE = 43;
	
}
