package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK (com.alipay.sdk), which no Maven registry serves. pay(order)
 * returns the result string that com.alipay.android.app.lib.PayResult reads. There is no payment
 * service here, so every payment answers unpaid (resultStatus 4000); only a test may make it
 * answer paid (9000), with setPaidForTest.
 */
public class PayTask {

	public static final String STATUS_PAID = "9000";
	public static final String STATUS_UNPAID = "4000";

	private static boolean paidForTest;

	public PayTask(Activity activity) {
	}

	/** Blocks like the real call, so callers run it off the main thread. */
	public String pay(String orderInfo) {
		if (orderInfo == null || orderInfo.indexOf("&sign=") < 0) {
			return result(STATUS_UNPAID, "订单信息有误", "");
		}
		if (paidForTest) {
			return result(STATUS_PAID, "", orderInfo);
		}
		return result(STATUS_UNPAID, "支付未完成", "");
	}

	private static String result(String status, String memo, String result) {
		return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
	}

	/** For tests only: makes the following payments answer paid (true) or unpaid (false). */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}
}
