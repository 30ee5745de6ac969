package com.my.pay.interfaces.constant;

/**
 * Numeric pay-type codes; the values are not contiguous (for example 42 and 43 for the two WeChat
 * types), so they cannot be used as array indexes.
 */
public class CardType {

	                     //  支付方式
	
	/**
	 * 微信支付
	 */
	public static final int TYPE_WX = 42;
	/**
	 * 支付宝支付
	 */
	public static final int TYPE_ALIPAY =17;
	
	/**
	 * 电话卡支付
	 */
	public static final int TYPE_PHONE_CARD_MOBILE = 10;
	public static final int TYPE_PHONE_CARD_UNICOM = 11;
	public static final int TYPE_PHONE_CARD_TELECOM = 12;
	
	/**
	 * 游戏卡
	 */
	public static final int TYPE_GAME_CARD_SHENGDA = 13; 
	public static final int TYPE_GAME_CARD_ZHENGTU = 14; 
	public static final int TYPE_GAME_CARD_JUNWANG = 15; 
	public static final int TYPE_GAME_CARD_QB = 16; 
	
	/**
	 * dynamic pay侧支付宝 wap
	 */
	public static final int TYPE_WEB_ALIPAY = 26; 
		
	/**
	 * dynamic pay侧 银行卡
	 */
	public static final int TYPE_WEB_BANK_CARD = 27; 
	
	/**
	 * dynamic pay侧 微信
	 */
	public static final int TYPE_WEB_WX = 43; 
		
	
}
