/*
 * Handles the "send" button of a join-request dialog. It sends a join request with the typed
 * message and the user's profile data, closes the dialog, and shows a progress message.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;

class RecommendApplyClickListener implements View.OnClickListener {

    final RecommendActivity activity;
    final EditText editText;
    final GroupInfo groupInfo;
    final Dialog dialog;

    RecommendApplyClickListener(RecommendActivity activity,
            EditText editText, GroupInfo groupInfo, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.groupInfo = groupInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String message = editText.getText().toString();
        // The message is whatever is in the box, and may be an empty string; no check is made.
        GroupLogic.groupApplyReq(groupInfo.getGroupId(),
                activity.loginSession.getFenberixId(), message,
                activity.loginSession.getNickName(),activity.loginSession.getUserInfo().getIconUrl());
        // The input dialog is closed before the progress dialog is shown, so the two never
        // overlap.
        dialog.dismiss();
        activity.progressDialog.setMessage(activity.getString(R.string.sending_request));
        activity.progressDialog.show();
    }
}
