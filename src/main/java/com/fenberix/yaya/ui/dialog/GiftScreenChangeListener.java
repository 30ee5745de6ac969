/*
 * Screen-change listener for the gift ScrollLayout that only holds the dialog; its callback does
 * nothing.
 */
package com.fenberix.yaya.ui.dialog;

import com.fenberix.live.sdk.lib.widget.ScrollLayout;

class GiftScreenChangeListener implements ScrollLayout.OnScreenChangeListener {
	final ChatGiftDialog dialog;

    GiftScreenChangeListener(ChatGiftDialog chatGiftDialog)
    {
    	dialog = chatGiftDialog;
    }
	@Override
	public void onScreenChange(int currentIndex) {
	}
}
