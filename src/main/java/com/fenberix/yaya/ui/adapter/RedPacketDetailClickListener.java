/*
 * Posts a red packet detail query on the default event bus when tapped, using args[1] as the
 * packet id.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailNotify;

import de.greenrobot.event.EventBus;

/**
 * 发送红包详情查询通知
 */
class RedPacketDetailClickListener implements View.OnClickListener {
    final String[] args;
    final GroupChatAdapter adapter;

    RedPacketDetailClickListener(GroupChatAdapter adapter, String[] args) {
        this.adapter = adapter;
        this.args = args;
    }

    @Override
    public void onClick(View v) {
        try {
            // A null or one-element args posts nothing; a non-numeric or null args[1] throws
            // NumberFormatException, which is caught, so the tap does nothing.
            if (args != null && args.length > 1) {
                Long redBagId = Long.parseLong(args[1]);
                EventBus.getDefault().post(new QueryRedPacketDetailNotify(redBagId, "1"));
            }
        } catch (NumberFormatException e) {}
    }
}
