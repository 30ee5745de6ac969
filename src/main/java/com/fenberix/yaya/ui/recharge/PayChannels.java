package com.fenberix.yaya.ui.recharge;

import com.fenberix.yaya.ui.recharge.http.SupportThridId;

/**
 * Which pay channels the recharge screen offers, by their SupportThridId. For WeChat and Alipay
 * the client channel is the primary one and the web channel the alternate, used only when the
 * primary is off.
 */
public class PayChannels {

	/** The channels this build offers. */
	private static final int[] ENABLED = { SupportThridId.ID_WCHAT_CLIENT, SupportThridId.ID_ALIPAY_CLIENT,
			SupportThridId.ID_BANK, SupportThridId.ID_PHONE_CARD, SupportThridId.ID_GAME_CARD };

	private static boolean isEnabled(int id) {
		for (int enabled : ENABLED) {
			if (enabled == id) {
				return true;
			}
		}
		return false;
	}

	public static boolean isWechatEnabled() {
		return isEnabled(SupportThridId.ID_WCHAT_CLIENT);
	}

	public static boolean isWechatAltEnabled() {
		return isEnabled(SupportThridId.ID_WCHAT_WEB);
	}

	public static boolean isAlipayEnabled() {
		return isEnabled(SupportThridId.ID_ALIPAY_CLIENT);
	}

	public static boolean isAlipayAltEnabled() {
		return isEnabled(SupportThridId.ID_ALIPAY_WEB);
	}

	public static boolean isBankEnabled() {
		return isEnabled(SupportThridId.ID_BANK);
	}

	public static boolean isPhoneCardEnabled() {
		return isEnabled(SupportThridId.ID_PHONE_CARD);
	}

	public static boolean isGameCardEnabled() {
		return isEnabled(SupportThridId.ID_GAME_CARD);
	}
}
