/*
 * Finishes the received-gift screen when the left button of its title bar is tapped.
 */
package com.fenberix.yaya.ui.girl;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 标题栏监听器
 * 
 */
class GirlReceiveGiftTitleBarListener implements MyTitlebarView.OnLeftClickListener {
		
	final GirlReceiveGift girlReceiveGift;

	GirlReceiveGiftTitleBarListener(GirlReceiveGift girlReceiveGift) {
		this.girlReceiveGift = girlReceiveGift;
	}
	
	@Override
	public void onLeftClick(View view) {
		girlReceiveGift.finish();
	}

}
