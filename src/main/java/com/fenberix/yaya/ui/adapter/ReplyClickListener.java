package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;
import com.fenberix.yaya.util.IntentLauncher;

/**
 * Opens the user info screen for the author of a reply.
 */
class ReplyClickListener implements View.OnClickListener {

    final ReplyListAdapter panel;
    final QueryReply reply;

    ReplyClickListener(ReplyListAdapter panel, QueryReply reply) {
        this.panel = panel;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.openChatUserInfo(panel.context, reply.getFenberixId(), reply.getNickName(), reply.getIcon(),
                panel.userInfo);
    }
}
