package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayResultCallback;

/**
 * Stand-in for the iapppay payment SDK (com.iapppay), which no Maven registry serves. There is no
 * payment service here, so every payment answers unpaid (resultCode PAY_UNPAID) at once; only a
 * test may make it answer paid, with setPaidForTest.
 */
public class IAppPay {

	public static final int PAY_SUCCESS = 0;
	public static final int PAY_UNPAID = 1;

	private static String appId;
	private static boolean paidForTest;

	private IAppPay() {
	}

	public static void init(Activity activity, int screenType, String id) {
		appId = id;
	}

	public static void startPay(Activity activity, String params, IPayResultCallback callback) {
		if (appId == null) {
			callback.onPayResult(PAY_UNPAID, null, "not initialised");
		} else if (params == null || params.length() == 0) {
			callback.onPayResult(PAY_UNPAID, null, "no order");
		} else if (paidForTest) {
			callback.onPayResult(PAY_SUCCESS, null, "paid");
		} else {
			callback.onPayResult(PAY_UNPAID, null, "no payment service");
		}
	}

	/** For tests only: makes the following payments answer paid (true) or unpaid (false). */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}
}
