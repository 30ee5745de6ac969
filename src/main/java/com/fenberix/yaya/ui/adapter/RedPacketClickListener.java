/*
 * Tapping a red-packet row's open area posts a QueryRedPacketDetailNotify with the message's
 * packet id and the fixed string "2" on the default EventBus, leaving the handling to its
 * subscribers.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.live.sdk.lib.model.ChatBean;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailNotify;

import de.greenrobot.event.EventBus;

class RedPacketClickListener implements View.OnClickListener{

	final ChatAdapter adapter;
	
	final ChatBean bean;
	RedPacketClickListener(ChatAdapter adapter, ChatBean bean){
		this.adapter = adapter;
		this.bean=bean;
	}
	
	@Override
	public void onClick(View v) {
		EventBus.getDefault().post(new QueryRedPacketDetailNotify(bean.getPacketId(),"2"));
	}
}
