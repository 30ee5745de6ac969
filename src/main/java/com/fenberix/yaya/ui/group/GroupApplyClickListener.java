/*
 * Sends a group application request when the bound button is tapped, using the dialog's typed text
 * as the message. The group id comes from the shown group info, and the applicant's id, nickname
 * and icon URL come from the activity's preferences. The input dialog is then closed, and the
 * activity's loading dialog is shown with a "sending" message, to be dismissed elsewhere.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;

class GroupApplyClickListener implements View.OnClickListener {
	final GroupMainPageActivity activity;
	final EditText inputText;
	final QueryGroupInfo groupInfo;
	final Dialog dialog;

	GroupApplyClickListener(GroupMainPageActivity activity, EditText inputText, QueryGroupInfo groupInfo, Dialog dialog) {
		this.activity = activity;
		this.inputText = inputText;
		this.groupInfo = groupInfo;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// Empty input is sent as an empty string; no length or blank check happens here.
		String content = inputText.getText().toString();
		GroupLogic.groupApplyReq(groupInfo.getGroupId(), activity.preferences.getFenberixId(), content, activity.preferences.getNickname(), activity.preferences.getUserInfo().getIconUrl());
		dialog.dismiss();
		activity.loadingDialog.setMessage(activity.getString(R.string.sending_request));
		activity.loadingDialog.show();
	}
}
