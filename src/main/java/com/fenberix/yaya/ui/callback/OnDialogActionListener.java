/*
 * Callback receiving a dialog's confirm flag plus old and new password text.
 */
package com.fenberix.yaya.ui.callback;

/**
 * 对话框事件回调
 */
public interface OnDialogActionListener {

	void onClick(boolean isOk, String oldPassword, String newPassword);
}
