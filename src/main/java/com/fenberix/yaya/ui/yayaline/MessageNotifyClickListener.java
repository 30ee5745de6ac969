/*
 * Opens the message notification screen from the main tab's title bar right button. After starting
 * it, it logs StatEvents.eventCode43 for the tab's context.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.view.widget.MyTitlebarView;

	/**
	 * 消息通知
	 */
	class MessageNotifyClickListener implements MyTitlebarView.TitlebarRightClickListener {
		MessageNotifyClickListener(YayaLineMainTabActivity activity){
			this.activity = activity;
		}
		final YayaLineMainTabActivity activity;
		@Override
		public void onRightClick(View titlebarRightTextview) {
			Intent intent = new Intent(activity.getContext(), YayaLineMessageNotify.class);
			activity.startActivity(intent);
			StatEvents.logEvent(activity.getContext(), StatEvents.eventCode43);
		}
	}
