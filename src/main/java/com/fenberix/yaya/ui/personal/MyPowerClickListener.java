/*
 * Reruns the activity's hot value query whenever the bound view is clicked.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

class MyPowerClickListener implements View.OnClickListener {
	final MyPowerActivity activity;
	MyPowerClickListener(MyPowerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.queryHotValue();
	}
}
