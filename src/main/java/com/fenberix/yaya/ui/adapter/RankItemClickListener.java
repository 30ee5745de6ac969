/*
 * Opens the profile dialog for a ranked consumer when its row is tapped. It first posts a
 * close-hot-rank event on the default EventBus.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.model.ConsumerBean;
import com.fenberix.yaya.ui.dialog.UserProfileDialog;
import com.fenberix.yaya.util.DeviceInfo;

import de.greenrobot.event.EventBus;

class RankItemClickListener implements View.OnClickListener {
    final RoomRankAdapter adapter;
    final ConsumerBean consumer;

    RankItemClickListener(RoomRankAdapter adapter, ConsumerBean consumer)
    {
        this.adapter = adapter;
        this.consumer = consumer;
    }

    @Override
    public void onClick(View view)
    {
        // The close event is posted before the dialog is built and shown.
        EventBus.getDefault().post(new EventMsg(EventMsg.MSG_CLOSE_HOT_RANK));
        new UserProfileDialog(adapter.context, consumer.getQueryUserInfo().getFenberixId(), DeviceInfo.current()).show();
    }
}
