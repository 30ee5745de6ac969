/*
 * Confirms the add-friend dialog on another user's profile: it sends a friend request for the held
 * user id with the typed remark through ImChatUserLogic, closes the dialog and shows the profile
 * screen's shared progress dialog with the loading text.
 */
package com.fenberix.yaya.ui.personal;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ImChatUserLogic;

class AddFriendClickListener implements android.view.View.OnClickListener {
    final OtherDataDetails details;
    final EditText text;
    final long userId;
    final Dialog dialog;

    AddFriendClickListener(OtherDataDetails details, EditText text, long userId, Dialog dialog) {
        this.details = details;
        this.text = text;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty field still sends the request, with an empty remark string.
        final String remarkNiName = text.getText().toString();
        ImChatUserLogic.addFriendRequest(userId, remarkNiName);
        dialog.dismiss();
        details.progressDialog.setMessage(details.getString(R.string.loading));
        details.progressDialog.show();
    }
}
