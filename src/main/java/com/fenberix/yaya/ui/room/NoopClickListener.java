/*
 * Keeps a reference to the gift detail activity and ignores every click it receives.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

class NoopClickListener implements View.OnClickListener{
	
	 final RoomEntityGiftDetailWebActivity activity;
	 
	NoopClickListener(RoomEntityGiftDetailWebActivity activity) {
		this.activity = activity;
	 }
	
	@Override
	public void onClick(View v) {
		
	}
}
