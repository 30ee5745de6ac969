/*
 * Posts an EventMessage with code 101 carrying a GiftEvent for the current speaker's id and name.
 * Both values are read from static fields of FenberixLive1 at the moment of the tap.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.event.GiftEvent;
import com.fenberix.yaya.ui.room.EventMessage;

import de.greenrobot.event.EventBus;

class SendGiftClickListener implements View.OnClickListener {
    final RoomRankAdapter adapter;

    SendGiftClickListener(RoomRankAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        EventBus.getDefault().post(new EventMessage(101, new GiftEvent(FenberixLive1.speakerId, FenberixLive1.speakerName)));
    }
}
