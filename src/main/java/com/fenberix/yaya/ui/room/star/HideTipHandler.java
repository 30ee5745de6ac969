/*
 * Hides the activity's titleLayout for any message, whatever its what or obj. A plain delayed
 * message is enough to hide the tip.
 */
package com.fenberix.yaya.ui.room.star;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HideTipHandler extends Handler {
    final LiveStarRoomActivity1 activity;

    HideTipHandler(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.titleLayout.setVisibility(View.GONE);
    }
}
