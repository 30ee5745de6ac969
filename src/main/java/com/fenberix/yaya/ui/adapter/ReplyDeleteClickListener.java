/*
 * Click handler for deleting one reply. It logs the click, then asks the reply list adapter to
 * delete the reply by its getFenberixId and getId values at the captured list position. Last, it
 * shows that adapter's delete dialog.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;

class ReplyDeleteClickListener implements View.OnClickListener {

    final ReplyListAdapter adapter;

    final QueryReply reply;

    final int position;

    ReplyDeleteClickListener(ReplyListAdapter adapter, QueryReply reply, int position) {
        this.adapter = adapter;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Log.e(adapter.tag, "layout_delete onClick");
        adapter.requestDeleteReply(reply.getFenberixId(), reply.getId(),
                position);
        adapter.deleteDialog.show();
    }

}
