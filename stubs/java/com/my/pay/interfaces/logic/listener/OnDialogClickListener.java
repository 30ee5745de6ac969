package com.my.pay.interfaces.logic.listener;

import android.app.Dialog;

/**
 * Stand-in for the pay SDK's dialog button listener: isSure is true for the confirm button.
 */
public interface OnDialogClickListener {
	void onDialogClick(Dialog dialogInterface, boolean isSure);
}
