/*
 * Opens a chat with the sender of the gift shown in a row when that row's send area is tapped,
 * passing the sender's id and using the icon URL for both of the last two arguments.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftDetailInfo;
import com.fenberix.yaya.util.IntentLauncher;

class GiftItemClickListener implements View.OnClickListener {
    final MyGiftFragment.GiftListAdapter adapter;
    final QueryHarvestGiftDetailInfo info;

    GiftItemClickListener(MyGiftFragment.GiftListAdapter adapter, QueryHarvestGiftDetailInfo info) {
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        IntentLauncher.openUserChat(adapter.getFragment().getActivity(), info.getFenberixId(), info.getIconUrl(),info.getIconUrl());
    }
}
