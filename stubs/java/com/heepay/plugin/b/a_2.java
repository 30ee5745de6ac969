package com.heepay.plugin.b;

import android.app.Activity;

/**
 * Stand-in for the Heepay payment plugin's entry point (com.heepay.plugin, class name as the app
 * calls it), which no Maven registry serves. a(activity, "tokenId,agentId,billNo,payType") would
 * open the plugin's payment screen; there is no payment service here, so no payment is made and
 * no paid result ever comes back (the order stays unpaid). The last order is kept for reading.
 */
public class a_2 {

	private static String[] lastOrder;

	private a_2() {
	}

	public static void a(Activity activity, String order) {
		String[] parts = order == null ? new String[0] : order.split(",");
		lastOrder = parts.length == 4 ? parts : null;
	}

	/** tokenId, agentId, billNo and payType of the last well-formed order, or null. */
	public static String[] lastOrder() {
		return lastOrder;
	}
}
