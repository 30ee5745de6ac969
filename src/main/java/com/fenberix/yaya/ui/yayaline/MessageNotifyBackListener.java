/*
 * Finishes the message notification screen when the title bar's left button is clicked; the
 * clicked view is not used.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

	class MessageNotifyBackListener implements MyTitlebarView.TitlebarLeftClickListener {
		MessageNotifyBackListener(YayaLineMessageNotify activity){
			this.activity = activity;
		}
		final YayaLineMessageNotify activity;
		@Override
		public void onLeftClick(View titlebarLeftImageView) {
			activity.finish();
		}
	}
