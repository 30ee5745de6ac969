/*
 * When a row in the send-gift ranking list is tapped, opens that contributor's chat user info,
 * passing their id, nickname and icon URL.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.exercise.ContributionRanking;
import com.fenberix.yaya.util.IntentLauncher;

class SendGiftListItemClickListener implements AdapterView.OnItemClickListener{
    final YayaCrowdfundingSendGiftListActivity activity;

    SendGiftListItemClickListener(YayaCrowdfundingSendGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is reduced by one before rankings is indexed, so list position 1
        // reads rankings entry 0.
        ContributionRanking info = activity.rankings.get(position-1);
        IntentLauncher.openChatUserInfo(activity.getContext(),info.getFenberixId(),info.getNickName(),info.getIconUrl(),null);
    }
}
