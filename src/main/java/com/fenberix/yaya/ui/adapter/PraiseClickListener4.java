/*
 * Marks a subject as praised when its praise area is tapped. It updates the row's counters at
 * once, logs a stat event, sends the praise request through the adapter, and records the new count
 * and praised flag in the adapter's list.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.util.StatEvents;

/**
 * 点赞点击监听器
 */
class PraiseClickListener4 implements View.OnClickListener {
    SubjectListAdapter adapter;
    SubjectListAdapter.ViewHolder holder;
    QuerySubject subject;
    int position;
    public PraiseClickListener4(SubjectListAdapter adapter,SubjectListAdapter.ViewHolder holder, QuerySubject subject,int position) {
        this.adapter=adapter;
        this.holder=holder;
        this.subject = subject;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        // Acts only while the not-praised counter is showing, so a second tap after praising does
        // nothing.
        if(holder.noPraiseText.getVisibility()==View.VISIBLE){
            // A count of 4 is shown as 5 straight away, without waiting for the request's result.
            holder.praisedText.setText((subject.getPraiseCount() + 1) + "");
            holder.praisedText.setVisibility(View.VISIBLE);
            holder.noPraiseText.setVisibility(View.GONE);
            StatEvents.logEvent(adapter.context, StatEvents.eventCode44);//主题赞点击
            adapter.sendPraise("1", subject.getId());
            // Updating the list entry keeps the praised state and count when the row is rebound.
            adapter.subjects.get(position).setPraiseCount(adapter.subjects.get(position).getPraiseCount() + 1);
            adapter.subjects.get(position).setPraised("1");
        }

    }
}
