/*
 * Waits until fragment.userHelper has user info, then opens the room of the list's first entry
 * through IntentLauncher.
 */
package com.fenberix.yaya.ui.firstpage;

import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.util.IntentLauncher;

import java.util.List;

/**
 * 轮询直到用户信息加载完成后打开房间
 */
class PendingRoomOpenTask implements Runnable {
    
    final LiveRecommendTabFragment fragment;
    final List roomList;
    
    PendingRoomOpenTask(LiveRecommendTabFragment fragment, List list) {
        this.fragment = fragment;
        this.roomList = list;
    }
    
    @Override
    public void run() {
        if (fragment.userHelper.getQueryUserInfo() != null) {
            // The list must be non-empty, and its first element must be a QueryUserShowInfo with a
            // room id; otherwise the cast or unboxing throws.
            IntentLauncher.openLiveRoom(fragment.getActivity(), 
                ((QueryUserShowInfo)roomList.get(0)).getRoomId().longValue());
        } else {
            // Checks again every 100 ms with no limit until the user info appears.
            fragment.handler.postDelayed(this, 100L);
        }
    }
}
