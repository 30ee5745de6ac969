/*
 * Closes the blacklist screen when the title bar's left button is tapped, by finishing the
 * activity given to the constructor.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 *  点击返回按钮
 */
class BlackListBackListener implements MyTitlebarView.OnLeftClickListener {
	final BlackListActivity activity;

	BlackListBackListener(final BlackListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}


};
