/*
 * Forwards a gift pick to the activity's sendGift only once the room has been joined, using the
 * star show id as a string receiver. The receiverId and receiverName arguments are not used.
 */
package com.fenberix.yaya.ui.room.star;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.listener.OnClickGiftListener;

class GiftClickListener implements OnClickGiftListener {
    final LiveStarRoomActivity1 activity;

    GiftClickListener(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClickGift(GiftInfo giftInfo, int currentNum, Long receiverId, String receiverName) {
        if (this.activity.roomJoined) {
            this.activity.sendGift(giftInfo, currentNum,this.activity.starShowId + "");
        }
    }
}
