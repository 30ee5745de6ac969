/*
 * Close-icon handler for the newcomer dialog; it only dismisses and notifies no listener.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	
	final NewcomerDialog dialog;
	
	CloseClickListener(NewcomerDialog dialog) {
		this.dialog = dialog;
	}
	
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
