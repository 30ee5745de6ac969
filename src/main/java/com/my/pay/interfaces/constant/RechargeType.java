package com.my.pay.interfaces.constant;

/**
 * Recharge type codes, compared as strings.
 */
public class RechargeType {

	/**
	 * "1" 表示微信支付
	 */
	public  static final String TYPE_WEIXIN = "1";
	
	/**
	 * "2" 表示支付宝支付
	 */
	public  static final String TYPE_ALIPAY = "2";
	
	/**
	 * "3" 表示手机端页面微信支付
	 */
	public  static final String TYPE_WAP_WEIXIN = "3";
	
	/**
	 *"4"游戏卡和电话卡
	 */
	public  static final String TYPE_GAME_AND_PHONE= "4";
	
}
