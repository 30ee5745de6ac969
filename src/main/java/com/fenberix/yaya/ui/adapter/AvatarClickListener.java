/*
 * Opens the chat user-info screen for one participant when an avatar is tapped. It passes the
 * participant's id, nickname and icon URL and uses the adapter's activity as the context;
 * ParticipantGridAdapter creates one of these for each bound row.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.exercise.ParticipantInfo;
import com.fenberix.yaya.util.IntentLauncher;

class AvatarClickListener implements View.OnClickListener {
    final ParticipantInfo participant;
    final ParticipantGridAdapter adapter;

    AvatarClickListener(ParticipantGridAdapter adapter, ParticipantInfo participant) {
        this.adapter = adapter;
        this.participant = participant;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.openChatUserInfoDefault(adapter.activity,
                participant.getFenberixId(), participant.getNickName(), participant.getIconUrl());
    }
}
