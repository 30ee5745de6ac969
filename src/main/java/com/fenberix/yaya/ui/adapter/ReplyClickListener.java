/*
 * Click handler for a reply row of ReplyListAdapter. It calls IntentLauncher.openChatUserInfo with
 * the adapter's context, the reply's ID, nickname and icon, and the adapter's userInfo field,
 * which is read at click time.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;
import com.fenberix.yaya.util.IntentLauncher;

class ReplyClickListener implements View.OnClickListener {

    final ReplyListAdapter adapter;
    final QueryReply reply;

    ReplyClickListener(ReplyListAdapter adapter, QueryReply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.openChatUserInfo(adapter.context, reply.getFenberixId(), reply.getNickName(), reply.getIcon(),
                adapter.userInfo);
    }
}
