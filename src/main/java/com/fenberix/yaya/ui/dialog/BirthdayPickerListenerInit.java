/*
 * Sends every picker date change to BirthdayDialog.updateFromPicker, which reads the date back
 * from the picker; initDefaultDate installs it.
 */
package com.fenberix.yaya.ui.dialog;

import android.widget.DatePicker;

 class BirthdayPickerListenerInit implements DatePicker.OnDateChangedListener {
	 final BirthdayDialog dialog;
		BirthdayPickerListenerInit(BirthdayDialog dialog) {
			this.dialog = dialog;
		}
		@Override
		public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			dialog.updateFromPicker();
		}
	}
