/*
 * Handles a choice in one reply's action dialog. Action id 1 deletes the reply and shows progress
 * until the result arrives, id 2 copies its text to the clipboard, and any other id does nothing.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;
import com.fenberix.yaya.util.SimpleClipboard;

class ReplyActionItemClickListener implements AdapterView.OnItemClickListener {

    final YayaLineSubjectInfoActivity activity;
    final QueryReply reply;
    /**
     * Index of this reply in the activity's reply list, passed on so the deleted row can be
     * removed. It is separate from the menu position that onItemClick receives.
     */
    final int position;

    ReplyActionItemClickListener(YayaLineSubjectInfoActivity activity,
                                 QueryReply reply, int position) {
        this.activity = activity;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActionItem item = (ActionItem) parent.getItemAtPosition(position);
        int actionId = item.getId();

        switch (actionId) {
            case 1:
                activity.deleteReply(reply.getFenberixId(), reply.getId(), this.position);
                activity.actionDialog.dismiss();
                activity.progressDialog.show();
                break;
            case 2:
                SimpleClipboard.copyPlainText(activity.getContext(),
                        reply.getContent());
                activity.actionDialog.dismiss();
                break;
        }
    }
}
