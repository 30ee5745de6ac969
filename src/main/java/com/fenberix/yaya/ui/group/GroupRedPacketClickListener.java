/*
 * Handles a grab tap in the group red-packet dialog. It creates a fresh receive UUID and stores it
 * on the activity, then sends the receive request with the user's id and the packet id. It keeps
 * the packet detail on the activity and shows the progress dialog.
 */
package com.fenberix.yaya.ui.group;

import com.fenberix.yaya.logic.RedPacketLogic;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetail;
import com.fenberix.yaya.ui.redpacket.RedPacketDialog;
import com.fenberix.yaya.util.UuidUtil;

/**
 * 群会话 接收抢红包
 *
 */
class GroupRedPacketClickListener implements RedPacketDialog.RedPacketClickListener {
	final GroupDragActivity activity;

	GroupRedPacketClickListener(GroupDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRedPacketClick(QueryRedPacketDetail redPacketDetail) {
		activity.receiveUuid = UuidUtil.generateUuid();
		RedPacketLogic.receiveRedPacketReq(activity.loginSession.getFenberixId(),
				redPacketDetail.getPacketId(), activity.receiveUuid);
		activity.redPacketDetail = redPacketDetail;
		activity.progressDialog.show();
	}
}
