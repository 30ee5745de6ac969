/*
 * Handles a tap on a post's praise area by praising it once, updating the row and the model before
 * the server replies.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;

class PraiseClickListener2 implements
    android.view.View.OnClickListener
{
    final GuildTopicListAdapter adapter;
    final GuildTopicListAdapter.ViewHolder holder;
    final QuerySubject subject;
    final int position;
    PraiseClickListener2(GuildTopicListAdapter adapter, GuildTopicListAdapter.ViewHolder holder, QuerySubject info, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        subject = info;
        this.position = position;
    }

    public void onClick(View v)
    {
        Log.d("GuildTopicListAdapter", "layout_praise onClick");
        // Acts only while the praised view is hidden; afterwards it is visible, so later taps do
        // nothing. A count of 7 shows " 8", and the model stores 8 and praised "1", so rebinding
        // shows the praised state.
        if (holder.zanPraised.getVisibility() == View.GONE)
        {
            holder.zanPraised.setText((new StringBuilder(" ")).append(subject.getPraiseCount() + 1L).toString());
            holder.zanNormal.setVisibility(View.GONE);
            holder.zanPraised.setVisibility(View.VISIBLE);
            adapter.requestPraise("1", subject.getId());
            adapter.subjects.get(position).setPraiseCount(adapter.subjects.get(position).getPraiseCount() + 1L);
            adapter.subjects.get(position).setPraised("1");
        }
    }
}
