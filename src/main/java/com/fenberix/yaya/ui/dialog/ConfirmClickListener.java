/*
 * Confirm button of the birthday dialog: it fills in the birthday from the picker when none is
 * set, dismisses, then passes true, the birthday and the star to any listener.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener{
	
	final BirthdayDialog dialog;
	
	ConfirmClickListener(BirthdayDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		
		// Month and day are zero-padded to the yyyy-MM-dd form that loadBirthday parses: year
		// 1990, picker month 0 and day 5 become "1990-01-05". The star comes from the same 1-based
		// month and day.
		if (dialog.selectedBirthday == null || "".equals(dialog.selectedBirthday)) {
			int y = dialog.datePicker.getYear();
			int m = dialog.datePicker.getMonth() + 1;
			int d = dialog.datePicker.getDayOfMonth();
			String month = m < 10 ? "0" + String.valueOf(m) : String.valueOf(m);
			String day = d < 10 ? "0" + String.valueOf(d) : String.valueOf(d);
			dialog.selectedBirthday = String.valueOf(y) + "-" + month + "-" + day;
			dialog.selectedStar = dialog.getStarName(m, d);
		}
		dialog.dismiss();
		if(dialog.listener !=null){
			dialog.listener.onClick(true, dialog.selectedBirthday,dialog.selectedStar);
		}
	}

}
