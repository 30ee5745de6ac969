/*
 * Finishes the main tab activity when the title bar's left button is clicked; the clicked view is
 * not used.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

	class MainTabBackListener implements MyTitlebarView.TitlebarLeftClickListener {
		MainTabBackListener(YayaLineMainTabActivity activity){
			this.activity = activity;
		}
		final YayaLineMainTabActivity activity;
		@Override
		public void onLeftClick(View titlebarLeftImageView) {
			activity.finish();
			
		}
	}
