/*
 * Handles taps on the profile menu popup: report opens a report screen for the target user, two
 * items send friend operation requests with act 3 or act 4, and delete sends a delete-friend
 * request with 0x01. Every branch dismisses activity.menuPopup, so showMenuPopup must have created
 * it first.
 */
package com.fenberix.yaya.ui.chat;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.ui.room.ChatLiveReportActivity;
import com.fenberix.yaya.util.StatEvents;

class MenuActionListener implements View.OnClickListener {
	
		final ChatUserInfoActivity activity;
	
		MenuActionListener(ChatUserInfoActivity activity) {
			super();
			this.activity = activity;
		}
		

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_report:
				Intent intent = new Intent(activity, ChatLiveReportActivity.class);
				intent.putExtra("USER_ID", activity.userId);
				intent.putExtra("NICKNAME", activity.nickName);
				// The report screen receives the target's id and nickname and REPORT_TYPE "1"; the
				// popup is dismissed after the screen starts.
				intent.putExtra("REPORT_TYPE", "1");
				activity. startActivity(intent);
				activity.menuPopup.dismiss();
				StatEvents.logEvent(activity.getContext(), StatEvents.eventCode38);
				break;
			case R.id.tv_shieding:
				activity.menuPopup.dismiss();
				// The request is skipped when the target is the current user, comparing numeric
				// ids; the popup is still dismissed and the statistics event still logged.
				if (activity.userManager.getFenberixId().longValue() != activity.userId) {
					ImChatUserLogic.operFriendRequest(activity.userManager.getFenberixId(), activity.userId, (byte) 3);
					activity.loadingDialog.show();
				}
				StatEvents.logEvent(activity.getContext(), StatEvents.eventCode37);
				break;
			case R.id.tv_shieding_move:
				activity.menuPopup.dismiss();
				if (activity.userManager.getFenberixId().longValue() != activity.userId) {
					ImChatUserLogic.operFriendRequest(activity.userManager.getFenberixId(), activity.userId, (byte) 4);
					activity.loadingDialog.show();
				}
				break;
			case R.id.tv_shieding_delete:
				// Here the loading dialog appears before the request goes out;
				// onImChatDelFriendRespMainThread dismisses it.
				activity.loadingDialog.show();
				ImChatUserLogic.deleteFriendRequest(activity.userId, (byte) 0x01);
				activity.menuPopup.dismiss();
				break;

			default:
				break;
			}
		}
	}
