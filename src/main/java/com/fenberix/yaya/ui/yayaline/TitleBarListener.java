package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * Title bar back button of the main page: closes it.
 */
class TitleBarListener implements MyTitlebarView.TitlebarLeftClickListener {

	final YayaLineMainPage page;

	TitleBarListener(YayaLineMainPage page) {
		this.page = page;
	}

	@Override
	public void onLeftClick(View v) {
		page.finish();
	}
}
