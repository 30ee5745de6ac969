/*
 * Click handler for a recommended user's info area. When the row's id matches the signed-in user's
 * id, it opens the user's own data page; otherwise it opens that user's chat profile with their
 * nickname and avatar.
 */
package com.fenberix.yaya.ui.playwith;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;
import com.fenberix.yaya.util.IntentLauncher;

class RecommendUserClickListener implements View.OnClickListener {
    final LiveSearchActivity.RecommendUserAdapter adapter;
    final RecommendUserFocusInfo info;

    RecommendUserClickListener(LiveSearchActivity.RecommendUserAdapter adapter, RecommendUserFocusInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {

        // The ids are compared by their toString text; a row whose id is null does nothing when
        // clicked.
        if (info.getFenberixId() != null && info.getFenberixId().toString().equals(
                adapter.activity.userManager.getCurrentUser().getFenberixId().toString())) {
            IntentLauncher.openOwnData(adapter.activity.getHostActivity());
            return;

        } else {
            if (info.getFenberixId() != null) {

                IntentLauncher.openChatUserInfo(adapter.activity.getHostActivity(),
                        info.getFenberixId(), info.getNickName(), info.getHeadUrl(), null);

            }

        }
    }
}
