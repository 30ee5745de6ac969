/*
 * Click listener that finishes IntegarMallNoteDetailyActivity, closing the note detail screen.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.view.View;

class NoteDetailCloseListener implements View.OnClickListener {
	final IntegarMallNoteDetailyActivity activity;
	
	
	NoteDetailCloseListener (IntegarMallNoteDetailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
