/*
 * Clears the notification list from the title bar's right button: it deletes the stored
 * notifications for the current user, then reloads from offset zero.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.provider.circle.NotifyDao;
import com.fenberix.yaya.view.widget.MyTitlebarView;

	class ClearMessagesListener implements MyTitlebarView.TitlebarRightClickListener {
		ClearMessagesListener(YayaLineMessageNotify activity){
			this.activity = activity;
		}
		final YayaLineMessageNotify activity;
		@Override
		public void onRightClick(View titlebarRightImageView) {
			// With no messages loaded, both the delete and the reload are skipped.
			if (activity.messages.size() > 0) {
				NotifyDao.deleteNotify(activity.getContext(),
						activity.userSession.getFenberixId());
				// 重置offset重新加载数据
				activity.offset = 0;
				activity.loadMessages();
			}
		}
	}
