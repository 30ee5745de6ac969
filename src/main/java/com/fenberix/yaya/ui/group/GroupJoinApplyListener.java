/*
 * Sends a request to join a group when the apply button in the join dialog is clicked, using the
 * text typed in the dialog as the request message. It then closes the dialog and shows the loading
 * dialog with the sending text.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;

class GroupJoinApplyListener implements View.OnClickListener {

    private final GroupJoinActivity activity;
    private final EditText text;
    private final QueryGroupInfo info;
    private final Dialog dialog;
    
    GroupJoinApplyListener(GroupJoinActivity activity, EditText text, QueryGroupInfo info, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Text is taken as is, so an empty box sends an empty message.
        String requestMsg = text.getText().toString();
        // Id, nickname and icon url come from the current user, so getCurrentUser must not return
        // null here.
        GroupLogic.groupApplyReq(info.getGroupId(), activity.userManager.getFenberixId(), requestMsg, activity.userManager.getNickName(), activity.userManager.getCurrentUser().getIconUrl());
        dialog.dismiss();
        // The message is set before show so the dialog opens with the sending text.
        activity.loadingDialog.setMessage(activity.getString(R.string.sending_request));
        activity.loadingDialog.show();
    }
}
