package com.fenberix.yaya.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.stub.server.RedPacketArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetail;
import com.fenberix.yaya.ui.redpacket.RedPacketDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Job 29: grabbing a member's red packet in the group chat. */
@RunWith(LocalServersRunner.class)
public class GroupRedPacketTest {

	@Test
	public void grabbedShareIsCreditedAndAnEmptyPacketShowsAsOver() throws Exception {
		GroupTestSupport app = GroupTestSupport.start();
		GroupArea groups = app.servers.area(GroupArea.class);
		MoneyArea money = app.servers.area(MoneyArea.class);
		RedPacketArea packets = app.servers.area(RedPacketArea.class);
		Accounts.Account ada = app.otherUser("Ada");
		Accounts.Account bob = app.otherUser("Bob");
		long group = groups.createGroup(ada.id, "Owls");
		groups.addMember(group, app.me.id, GroupArea.MEMBER);
		groups.addMember(group, bob.id, GroupArea.MEMBER);
		money.credit(ada.id, "1", 100);
		app.login();
		GroupDragActivity chat = app.open(GroupDragActivity.class, new Intent().putExtra(GroupDragActivity.groupIdKey, group));

		long lucky = packets.putUp(ada.id, "2", group, "2", 2, 10, "1", "Lucky");
		open(app, chat, "Lucky");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_get).performClick();
		RedPacketDetailActivity detail = app.host.waitForActivity(RedPacketDetailActivity.class, 20000);
		int share = packets.taken(lucky).get(app.me.id);
		assertEquals(Integer.valueOf(share), ((QueryRedPacketDetail) detail.getIntent().getSerializableExtra("detail")).getUserPrice());
		assertEquals(share, money.balance(app.me.id, "1"));
		ListView receivers = (ListView) detail.findViewById(R.id.listView);
		app.await("the receivers are listed", () -> receivers.getAdapter().getCount() == 1);
		detail.finish(); // back to the chat

		long gone = packets.putUp(ada.id, "2", group, "2", 1, 5, "1", "Gone");
		packets.take(gone, bob.id);
		open(app, chat, "Gone");
		Dialog over = ShadowDialog.getLatestDialog();
		assertEquals(chat.getString(R.string.red_packet_is_no), ((TextView) over.findViewById(R.id.tv_content)).getText().toString());
		assertEquals(View.GONE, over.findViewById(R.id.btn_get).getVisibility());
		assertEquals(share, money.balance(app.me.id, "1"));
	}

	/** Waits for the packet's message in the chat and taps it; returns when its dialog is up. */
	private static void open(GroupTestSupport app, GroupDragActivity chat, String content) throws Exception {
		app.await("the packet is announced", () -> position(chat, content) >= 0);
		ListView list = (ListView) chat.messageListView.getRefreshableView();
		Dialog before = ShadowDialog.getLatestDialog();
		chat.messageAdapter.getView(position(chat, content), null, list).findViewById(R.id.view_redpacket).performClick();
		app.await("the packet's dialog opens", () -> ShadowDialog.getLatestDialog() != before
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_get) != null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	private static int position(GroupDragActivity chat, String content) {
		for (int i = 0; i < chat.messageItems.size(); i++) {
			GroupMessageItem item = chat.messageItems.get(i);
			if (item.getType() == 8 && item.getText().endsWith("|" + content)) {
				return i;
			}
		}
		return -1;
	}
}
