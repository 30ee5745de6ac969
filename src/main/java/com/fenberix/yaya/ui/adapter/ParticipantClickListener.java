/*
 * Forwards a tap on a row's vote button to the adapter's item listener, with the row position and
 * participant. The listener is read at tap time, so one set after binding is still used, and with
 * none set the tap does nothing.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.exercise.ParticipantInfo;

class ParticipantClickListener implements View.OnClickListener {
    final ParticipantGridAdapter adapter;
    final int position;
    final ParticipantInfo participant;

    ParticipantClickListener(ParticipantGridAdapter adapter, int i, ParticipantInfo info) {
        this.adapter = adapter;
        this.position = i;
        this.participant = info;
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemListener != null)
            adapter.itemListener.onItemClick(position,participant);
    }
}
