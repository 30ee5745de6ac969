/*
 * Opens BoundPhone for a result with request code 2, passing an isReplace extra set to "replace"
 * and keeping the Intent in phone.replaceIntent.
 */
package com.fenberix.yaya.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ReplaceBoundPhoneClick implements View.OnClickListener {
	final RemovedBoundPhone phone;
	
	ReplaceBoundPhoneClick(RemovedBoundPhone phone) {
		this.phone = phone;
	}
	
	@Override
	public void onClick(View v) {
		phone.replaceIntent = new Intent(phone, BoundPhone.class);
		Bundle bundle = new Bundle();
		bundle.putString("isReplace", "replace");
		phone.replaceIntent.putExtras(bundle);
		phone.startActivityForResult(phone.replaceIntent, 2);
	}
}
