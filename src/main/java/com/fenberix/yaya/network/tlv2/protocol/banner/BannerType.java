package com.fenberix.yaya.network.tlv2.protocol.banner;

/**
 * banner类型
 */
public class BannerType {

	/** 首页Banner */
	public static final String INDEX = "1";
	/** 房间中Banner */
	public static final String ROOM = "2";
	/** 游戏房间Banner */
	public static final String GAME = "3";
	/** 认证Banner */
	public static final String AUTH = "4";
	/** 新手任务Banner */
	public static final String NOVICE = "5";
	/** VIP加非VIP Banner */
	public static final String VIP = "6";
	/** 首页运营活动 */
	public static final String HOME_ACTIVITY = "7";
    /** 开播横屏活动 */
	public static final String SCREEN_ACTIVITY = "8";
	/** 充值页Banner */
	public static final String RECHARGE = "9";
	/** 砸蛋活动 */
	public static final String GOLD_EGG = "10";

}
