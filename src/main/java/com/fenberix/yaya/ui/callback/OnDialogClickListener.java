/*
 * Callback passing a dialog's confirm flag with a birthday and birthdayStar string.
 */
package com.fenberix.yaya.ui.callback;

public interface OnDialogClickListener {
	public void onClick(boolean isOk, String birthday, String birthdayStar);
}
