package com.fenberix.yaya.ui.dialog;

import android.view.View;

/**
 * Closes the newcomer dialog without notifying confirmListener.
 */
class CloseClickListener implements View.OnClickListener {
	
	final NewcomerDialog dialog;
	
	CloseClickListener(NewcomerDialog paramWarningDialogcopy) {
		this.dialog = paramWarningDialogcopy;
	}
	
	public void onClick(View paramView) {
		this.dialog.dismiss();
	}
}
