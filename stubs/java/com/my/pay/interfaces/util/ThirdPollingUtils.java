package com.my.pay.interfaces.util;

import com.my.pay.interfaces.constant.ThirdPayResultType;
import com.my.pay.interfaces.http.protocol.DealCallBack;

import de.greenrobot.event.EventBus;

/**
 * Stand-in for the pay SDK's polling of its billing server for a third-party payment's result.
 * There is no billing server here, so the answer is always "unpaid": after the SDK's polling
 * interval a DealCallBack with ThirdPayResultType.PAY_SERVER_NO_RESULT (no payment notice) is
 * posted. A purchase is never granted.
 */
public class ThirdPollingUtils {

	private static ThirdPollingUtils instance;

	public static synchronized ThirdPollingUtils getInstance() {
		if (instance == null) {
			instance = new ThirdPollingUtils();
		}
		return instance;
	}

	public void pollingThirdPayResult(final String merchantId, final String payPoint) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(com.my.pay.interfaces.constant.Constant.PayIntervalTime);
				} catch (InterruptedException e) {
					return;
				}
				DealCallBack callBack = new DealCallBack();
				callBack.setResult(ThirdPayResultType.PAY_SERVER_NO_RESULT);
				callBack.setMsg("");
				EventBus.getDefault().post(callBack);
			}
		}, "ThirdPolling-" + merchantId).start();
	}
}
