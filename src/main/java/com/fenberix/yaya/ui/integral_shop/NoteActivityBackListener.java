/*
 * Closes IntegarMallNoteActivity when its title bar's left button is tapped, by calling finish on
 * the stored activity.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class NoteActivityBackListener implements MyTitlebarView.TitlebarLeftClickListener {
	final IntegarMallNoteActivity activity;
	
	
	NoteActivityBackListener (IntegarMallNoteActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLeftClick(View v) {
		activity.finish();
		
	}
}
