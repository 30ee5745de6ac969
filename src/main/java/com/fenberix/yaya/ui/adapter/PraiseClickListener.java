/*
 * Handles a tap on a reply's praise control. It first updates the row on screen, swapping the
 * count view for the praised view and showing the count plus one. It then asks the adapter to send
 * a praise request with code "1" for the reply at this position.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;

class PraiseClickListener implements View.OnClickListener {
    final ReplyListAdapter adapter;
    final ReplyListAdapter.ReplyViewHolder holder;
    final QueryReply reply;
    final int position;

    PraiseClickListener(ReplyListAdapter adapter, ReplyListAdapter.ReplyViewHolder holder, QueryReply reply, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Optimistic display: a count of 4 shows " 5" before any response arrives.
        holder.zanPraisedText.setText(" " + (reply.getPraiseCount() + 1L));
        holder.zanCountText.setVisibility(View.GONE);
        holder.zanPraisedText.setVisibility(View.VISIBLE);
        // The reply id is read from the adapter's list at click time, so position must still be
        // within replies.
        adapter.requestPraiseReply("1", adapter.replies.get(position).getInfo().getId());
    }
}
