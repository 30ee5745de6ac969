/*
 * Mirrors the boy listener: whenever the girl box changes, the boy box is set to its opposite so
 * exactly one stays checked.
 */
package com.fenberix.yaya.ui.personal;

import android.util.Log;
import android.widget.CompoundButton;

class ModifySexGirlCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ModifySex activity;

	ModifySexGirlCheckListener(ModifySex activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		// Unchecking girl checks boy, whose listener then sets girl false and boy true, both
		// already so, which ends the calls.
		Log.d(ModifySex.TAG, "girl isChecked" + isChecked);
		if (isChecked) {
			activity.girlCheck.setChecked(true);
			activity.boyCheck.setChecked(false);
		} else {
			activity.girlCheck.setChecked(false);
			activity.boyCheck.setChecked(true);
		}
	}

}
