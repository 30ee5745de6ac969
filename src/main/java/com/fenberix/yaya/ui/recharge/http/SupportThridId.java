package com.fenberix.yaya.ui.recharge.http;

/**
 * 
 * 第三方支持ID
 * 
 */
public class SupportThridId {

	/**
	 * 银行
	 */
	public static final int ID_BANK = 1;
	/**
	 * 支付宝网页支付
	 */
	public static final int ID_ALIPAY_WEB = 2;
	/**
	 * 微信客户端支付
	 */
	public static final int ID_WCHAT_CLIENT = 3;
	/**
	 * 支付宝客户端支付
	 */
	public static final int ID_ALIPAY_CLIENT = 4;
	/**
	 * 手机卡支付
	 */
	public static final int ID_PHONE_CARD = 5;
	/**
	 * 游戏卡支付
	 */
	public static final int ID_GAME_CARD = 6;
	/**
	 * 微信网页支付
	 */
	public static final int ID_WCHAT_WEB = 7;
}
