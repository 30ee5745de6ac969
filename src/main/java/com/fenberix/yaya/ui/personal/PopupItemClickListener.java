/*
 * Handles the overflow popup on another user's profile by view id: one entry sends a friend
 * operation of kind 3 from the session user to the viewed user through ImChatUserLogic, the other
 * opens the report screen with that user's id, nickname and report type "1". Both entries close
 * the popup afterwards, and other ids leave it open.
 */
package com.fenberix.yaya.ui.personal;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.ui.room.ChatLiveReportActivity;

class PopupItemClickListener implements View.OnClickListener {
	final ShowPopupRightClickListener parent;

	PopupItemClickListener(ShowPopupRightClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_shieding:
			ImChatUserLogic.operFriendRequest(parent.details.userSession.getFenberixId(),
					parent.details.userId, (byte) 3);
			parent.details.popupDialog.dismiss();
			break;
		case R.id.tv_report:
			Intent intent = new Intent(parent.details,
					ChatLiveReportActivity.class);
			intent.putExtra("USER_ID", parent.details.userId);
			intent.putExtra("NICKNAME", parent.details.nickname);
			intent.putExtra("REPORT_TYPE", "1");
			parent.details.startActivity(intent);
			parent.details.popupDialog.dismiss();
			break;
		}
	}

}
