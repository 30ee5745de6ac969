/*
 * Main-thread Handler that appends incoming chat items to GroupDragActivity's message list. Only
 * what 1 is handled, and it must carry a GroupMessageItem in obj; other codes are ignored.
 */
package com.fenberix.yaya.ui.group;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.logic.model.GroupMessageItem;

class GroupDragMessageHandler extends Handler {

	final GroupDragActivity activity;

	GroupDragMessageHandler(GroupDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// 得到更新的聊天信息，进行列表更新
			GroupMessageItem item = (GroupMessageItem) msg.obj;
			// isFirstSend makes this run once: the first item for the current groupId is preceded
			// by a synthesized type-3 item, built from that sender's id, icon and name with the
			// local time, and then the flag is cleared.
			if (activity.isFirstSend && item.getGroupId().equals(activity.groupId)) {
				activity.isFirstSend = false;
				// 组装进群消息
				GroupMessageItem joinGroupItem = new GroupMessageItem();
				joinGroupItem.setFenberixId(activity.userInfo.getFenberixId());
				joinGroupItem.setGroupId(activity.groupId);
				joinGroupItem.setSendId(item.getSendId());
				joinGroupItem.setIcon(item.getIcon());
				joinGroupItem.setName(item.getName());
				joinGroupItem.setType(3);
				joinGroupItem.setTime(System.currentTimeMillis());
				activity.messageItems.add(joinGroupItem);
				activity.scrollToItem(joinGroupItem);
			}
			// Items for any group are appended, not only those for the current one.
			activity.messageItems.add(item);
			activity.scrollToItem(item);

			// Selecting the adapter's count moves the list to its last row after the additions.
			activity.messageListView.getRefreshableView().setSelection(activity.messageAdapter.getCount());
			break;
		default:
			break;
		}
	}
};
