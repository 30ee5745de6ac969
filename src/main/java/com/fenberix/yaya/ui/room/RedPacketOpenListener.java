/*
 * Starts claiming a red packet when the dialog's packet is clicked: a fresh request id is stored
 * on the chat fragment, the receive request goes out with the user's id, the packet id and that
 * request id, and the packet details are kept on the fragment for later use.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.yaya.logic.RedPacketLogic;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetail;
import com.fenberix.yaya.ui.redpacket.RedPacketDialog;
import com.fenberix.yaya.util.UuidUtil;

class RedPacketOpenListener implements RedPacketDialog.RedPacketClickListener {
	
	final RoomChatFragment owner;
	
	RedPacketOpenListener(RoomChatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRedPacketClick(QueryRedPacketDetail d) {
		owner.redPacketUuid = UuidUtil.generateUuid();
		RedPacketLogic.receiveRedPacketReq(owner.userInfoHelper.getFenberixId(), d.getPacketId(), owner.redPacketUuid);
		owner.redPacketDetail = d;
	}
}
