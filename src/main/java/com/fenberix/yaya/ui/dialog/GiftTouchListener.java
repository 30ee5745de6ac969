/*
 * Lets the gift pages scroll sideways inside the gift ScrollView by stopping it and its ancestors
 * from taking over touches while a finger is down.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

class GiftTouchListener implements View.OnTouchListener {
    final ChatGiftDialog dialog;

    GiftTouchListener(ChatGiftDialog dialog)
    {
    	this.dialog = dialog;
    }
    
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Interception is allowed again only on ACTION_UP. Returning false lets the ScrollLayout
		// still handle every event.
		if ( event.getAction() == MotionEvent.ACTION_UP) {
			dialog.giftScroll.requestDisallowInterceptTouchEvent(false);
		} else {
			dialog.giftScroll.requestDisallowInterceptTouchEvent(true);
		}
		return false;
	}
}
