/*
 * Cancel button of the birthday dialog: it dismisses first, then reports false with a null
 * birthday and star to any listener.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener{
	
	final BirthdayDialog dialog;
	
	CancelClickListener(BirthdayDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		
		dialog.dismiss();
		if(dialog.listener !=null){
			dialog.listener.onClick(false, null,null);
		}
	}

}
