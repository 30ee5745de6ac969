/*
 * Single-method callback for a failed SMS payment. It carries no error code.
 */
package com.fenberix.live.sdk.logic.msg;

public interface OnSMSFailListener {
	public void onMessagePayFail();
}
