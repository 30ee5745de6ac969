package com.fenberix.yaya.network.tlv2.protocol.banner;

/**
 * 用户行为类别
 * 
 * 1 进厂标识 
 * 2 tab切换点击
 * 3 直播页面浏览
 * 4 Banner点击 
 * 5 幸运组件点击 
 * 6 幸运组件跳转
 * 7 直播搜索 
 * 8 直播间点击 
 * 9 手机在线直播间 
 * 10 礼物板点击 
 * 11 发现 
 * 12 排行榜 
 * 13 音币福利
 * 14 手机直播 
 * 15 个人中心 
 * 16 雅雅秘书 
 * 17 退出直播 
 * 18 上麦 
 * 19直播间分享
 * 
 */

public class UpUserActionType {
	
	/**
	 *  1 进厂标识
	 */
	public static String TYPE_MANUFACTURER = "1";
	/**
	 * 2 tab切换点击
	 */
	public static String TYPE_TAB_CLICK = "2";
	/**
	 * 3 直播页面浏览
	 */
	public static String TYPE_LIVE_PAGE = "3";
	/**
	 * 4 Banner点击 
	 */
	public static String TYPE_BANNER = "4";
	/**
	 * 5 幸运组件点击 
	 */
	public static String TYPE_LUCKY = "5";
	/**
	 * 6 幸运组件跳转
	 */
	public static String TYPE_LUCKY_GO = "6";
	/**
	 * 7 直播搜索 
	 */
	public static String TYPE_LIVE_SEARCH = "7";
	/**
	 * 8 直播间点击 
	 */
	public static String TYPE_LIVE_ROOM = "8";
	/**
	 * 9 手机在线直播间
	 */
	public static String TYPE_PHONE_LIVE_ROOM = "9";
	/**
	 * 10 礼物板点击
	 */
	public static String TYPE_GIFT = "10";
	/**
	 * 10 礼物点击
	 */
	public static String TYPE_GIFT_ITEM = "10";
	/**
	 * 11 发现
	 */
	public static String TYPE_DISCOVER = "11";
	/**
	 *  12 排行榜
	 */
	public static String TYPE_RANKING_LIST = "12";
	/**
	 * 13 音币福利
	 */
	public static String TYPE_WEAL = "13";
	/**
	 * 14 手机直播
	 */
	public static String TYPE_PHONE_LIVE = "14";
	/**
	 * 15 个人中心 
	 */
	public static String TYPE_MYHOME_PAGE = "15";
	/**
	 * 16 雅雅秘书
	 */
	public static String TYPE_YAYA_SECRETARY = "16";
	/**
	 * 17 退出直播 
	 */
	public static String TYPE_LIVE_END = "17";
	/**
	 * 18 上麦 
	 */
    public static String TYPE_LIVE_SEAT = "18";
	/**
	 *  19 直播间分享
	 */
	public static String TYPE_LIVE_SHARE = "19";
    
}
