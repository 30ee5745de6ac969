/*
 * Toggle listener that starts RemovedBoundPhoneDetail for a result, with request code 1, only when
 * the toggle reports open, and keeps the Intent in phone.detailIntent; a close does nothing.
 */
package com.fenberix.yaya.ui.personal;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class RemovedBoundPhoneItemClick implements OnViewToggleClickListener {
	final RemovedBoundPhone phone;
	
	RemovedBoundPhoneItemClick(RemovedBoundPhone phone) {
		this.phone = phone;
	}

	@Override
	public void onClick(View v, boolean open) {
		if(open) {
			phone.detailIntent = new Intent(phone, RemovedBoundPhoneDetail.class);
			phone.startActivityForResult(phone.detailIntent, 1);
		}
	}
}
