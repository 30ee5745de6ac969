package com.iapppay.interfaces.callback;

/**
 * Stand-in for the iapppay payment SDK (com.iapppay), which no Maven registry serves: the result
 * of IAppPay.startPay (0 = paid).
 */
public interface IPayResultCallback {

	void onPayResult(int resultCode, String signvalue, String resultInfo);
}
