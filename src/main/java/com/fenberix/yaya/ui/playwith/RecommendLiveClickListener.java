/*
 * Click handler for a recommended user's live-room entry. It opens that user's room through
 * IntentLauncher, using the adapter's owning activity as the context and the info fixed when the
 * row was bound.
 */
package com.fenberix.yaya.ui.playwith;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;
import com.fenberix.yaya.util.IntentLauncher;

class RecommendLiveClickListener implements View.OnClickListener {
    final LiveSearchActivity.RecommendUserAdapter adapter;
    final RecommendUserFocusInfo info;

    RecommendLiveClickListener(LiveSearchActivity.RecommendUserAdapter adapter, RecommendUserFocusInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {

        IntentLauncher.openRecommendedRoom(adapter.activity.getHostActivity(), info);

    }
}
