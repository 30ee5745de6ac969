/*
 * Click listener that delegates to RemovedBoundPhone.removeBoundPhone(), whichever view was
 * tapped.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

class RemovedBoundPhoneClick implements View.OnClickListener {
	final RemovedBoundPhone phone;
	
	RemovedBoundPhoneClick(RemovedBoundPhone phone) {
		this.phone = phone;
	}
	
	@Override
	public void onClick(View v) {
		phone.removeBoundPhone();
	}

}
