/*
 * Callback reporting the clicked view and a boolean confirm flag, implemented by
 * BlacklistDialogListener.
 */
package com.fenberix.yaya.ui.callback;

import android.view.View;

public interface OnViewToggleClickListener {
	public void onClick(View view,boolean isOk);
}
