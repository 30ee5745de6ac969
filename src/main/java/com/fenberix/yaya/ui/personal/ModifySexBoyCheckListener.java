/*
 * Keeps the boy and girl boxes mutually exclusive by setting the girl box to the opposite of the
 * boy box whenever the boy box changes.
 */
package com.fenberix.yaya.ui.personal;

import android.util.Log;
import android.widget.CompoundButton;

class ModifySexBoyCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ModifySex activity;

	ModifySexBoyCheckListener(ModifySex activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		Log.d(ModifySex.TAG, "boy isChecked" + isChecked);
		if (isChecked) {
			// Setting a box to the state it already has fires no listener, so only the girl box
			// flips and its listener ends the chain.
			activity.boyCheck.setChecked(true);
			activity.girlCheck.setChecked(false);
		} else {
			activity.boyCheck.setChecked(false);
			activity.girlCheck.setChecked(true);
		}
	}

}
