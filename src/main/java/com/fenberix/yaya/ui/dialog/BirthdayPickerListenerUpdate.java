/*
 * Does the same forwarding as BirthdayPickerListenerInit; loadBirthday installs it after parsing a
 * stored birthday, and the date arguments go unused.
 */
package com.fenberix.yaya.ui.dialog;

import android.widget.DatePicker;

 class BirthdayPickerListenerUpdate implements DatePicker.OnDateChangedListener{
	 final BirthdayDialog dialog;
	 BirthdayPickerListenerUpdate(BirthdayDialog dialog) {
			this.dialog = dialog;
		}
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		dialog.updateFromPicker();
	}
}
