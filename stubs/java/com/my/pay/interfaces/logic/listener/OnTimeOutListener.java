package com.my.pay.interfaces.logic.listener;

import android.app.Dialog;

/**
 * Stand-in for the pay SDK's countdown listener: called when a countdown dialog reaches zero.
 */
public interface OnTimeOutListener {
	void onTimeout(Dialog dialog);
}
