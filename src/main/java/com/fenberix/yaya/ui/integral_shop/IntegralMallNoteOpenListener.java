/*
 * Opens the note screen, IntegarMallNoteActivity, from the integral mall title bar's right button.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class IntegralMallNoteOpenListener implements MyTitlebarView.TitlebarRightClickListener {
	final IntegralMallActivity activity;
	
	
	IntegralMallNoteOpenListener(IntegralMallActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onRightClick(View v) {
		// The new intent is stored in the activity's shared intent field, replacing what it held,
		// and is then started from that field.
		activity.intent = new Intent(activity,IntegarMallNoteActivity.class);
		activity.startActivity(activity.intent);
	}

}
