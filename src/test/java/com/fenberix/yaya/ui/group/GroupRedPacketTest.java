/*
 * Tests red packets in a group chat against stub servers: grabbing a share of another member's
 * packet, reopening a packet already taken, an emptied packet showing as over, a double grab
 * paying out once, the wallet's received record, and putting up a packet paid from the balance
 * with a short balance refused. Packets are put up on the server through RedPacketArea, and the
 * app finds them as chat messages. position finds the row of type 8 whose text ends in "|" plus
 * the packet's content, tap clicks that row's red-packet view, and open waits for the packet's
 * dialog to show. putUp fills and sends AddRedPacketActivity.
 */
package com.fenberix.yaya.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.fenberix.yaya.ui.mywallet.RedPackageNoteActivity;
import com.fenberix.yaya.ui.redpacket.AddRedPacketActivity;
import com.fenberix.yaya.ui.redpacket.RedPacketDetailActivity;
import com.fenberix.yaya.ui.redpacket.RedPacketNoMoneyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 29: red packets in a group: grabbing a member's, putting one up. */
@RunWith(LocalServersRunner.class)
public class GroupRedPacketTest {

	@Test
	public void grabbedShareIsCreditedOnceAndAnEmptyPacketShowsAsOver() throws Exception {
		// The session starts without login so that the group, its members and Ada's balance exist
		// before the app logs in.
		try (GroupTestSupport app = GroupTestSupport.start()) {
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

			// "Lucky" is the content that position later matches at the end of the message text.
			long lucky = packets.putUp(ada.id, "2", group, "2", 2, 10, "1", "Lucky");
			open(app, chat, "Lucky");
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_get).performClick();
			RedPacketDetailActivity detail = app.host.waitForActivity(RedPacketDetailActivity.class, 30000);
			// The share is read back from the server's record of what the user took.
			int share = packets.taken(lucky).get(app.me.id);
			assertEquals(Integer.valueOf(share), ((QueryRedPacketDetail) detail.getIntent().getSerializableExtra("detail")).getUserPrice());
			// The balance equals the one share, so the grab was credited exactly once to an
			// account that held nothing in currency "1".
			assertEquals(share, money.balance(app.me.id, "1"));
			ListView receivers = (ListView) detail.findViewById(R.id.listView);
			app.await("the receivers are listed", () -> receivers.getAdapter().getCount() == 1);
			detail.finish(); // back to the chat

			// a packet already taken opens its detail again, with no second share
			tap(chat, "Lucky");
			// A new detail screen must open, not the one just finished, and the server is not
			// asked for a second share.
			app.await("the detail opens again", () -> app.host.top() instanceof RedPacketDetailActivity && app.host.top() != detail);
			app.host.top().finish();

			long gone = packets.putUp(ada.id, "2", group, "2", 1, 5, "1", "Gone");
			// Bob takes the packet before the user does, so the user's dialog shows
			// red_packet_is_no and hides btn_get.
			packets.take(gone, bob.id);
			open(app, chat, "Gone");
			Dialog over = ShadowDialog.getLatestDialog();
			assertEquals(chat.getString(R.string.red_packet_is_no), ((TextView) over.findViewById(R.id.tv_content)).getText().toString());
			assertEquals(View.GONE, over.findViewById(R.id.btn_get).getVisibility());
			over.dismiss();

			// a double tap on "open" sends the grab twice: the server pays one share, the app shows its refusal
			long twice = packets.putUp(ada.id, "2", group, "2", 2, 20, "1", "Twice");
			open(app, chat, "Twice");
			View get = ShadowDialog.getLatestDialog().findViewById(R.id.btn_get);
			get.performClick();
			// The second click is sent before the first reply has been handled.
			get.performClick();
			app.await("the second grab is refused", () -> "you already took a share".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(1, packets.taken(twice).size());
			// The balance is the Lucky share plus this one share, so the repeated grab paid
			// nothing.
			assertEquals(share + packets.taken(twice).get(app.me.id), money.balance(app.me.id, "1"));

			// the wallet's red-packet record counts the packets received
			RedPackageNoteActivity record = app.open(RedPackageNoteActivity.class, new Intent());
			TextView count = (TextView) record.findViewById(R.id.tv_num);
			// The count is 2 because the user received the Lucky and Twice packets; Gone was taken
			// by Bob.
			app.await("the record counts two packets", () -> "2".equals(count.getText().toString()));
			// the received tab, tapped while the rows show, empties the list at once
			final ListView rows = (ListView) record.findViewById(R.id.scroll_ListView);
			app.await("the two packets are listed", () -> rows.getCount() == 2);
			record.findViewById(R.id.bt_get_select_state).performClick();
			// The list is checked right after the click, with no wait, because the rows must clear
			// at once.
			assertEquals(0, rows.getCount());
		}
	}

	@Test
	public void packetIsPaidFromTheBalanceAndAShortBalanceIsRefused() throws Exception {
		try (GroupTestSupport app = GroupTestSupport.start().login()) {
			GroupArea groups = app.servers.area(GroupArea.class);
			MoneyArea money = app.servers.area(MoneyArea.class);
			RedPacketArea packets = app.servers.area(RedPacketArea.class);
			Accounts.Account ada = app.otherUser("Ada");
			long group = groups.createGroup(ada.id, "Owls");
			groups.addMember(group, app.me.id, GroupArea.MEMBER);
			money.credit(app.me.id, "1", 50);

			// With 50 credited, a packet of 3 shares totalling 30 leaves 50 − 30 = 20.
			AddRedPacketActivity screen = putUp(app, group, "3", "30");
			app.await("the packet is up", screen::isFinishing);
			assertEquals(1, packets.packetsOf(app.me.id).size());
			assertEquals(20, money.balance(app.me.id, "1"));
			long id = packets.packetsOf(app.me.id).get(0);
			// The group gets a message built as "02|", the packet id, "|" and the red_packet_hint
			// text.
			assertTrue(groups.messageTexts(group).contains("02|" + id + "|" + screen.getString(R.string.red_packet_hint)));

			// A total of 100 is more than the 20 left, so the no-money dialog must show and
			// nothing may be charged or created.
			AddRedPacketActivity tooMuch = putUp(app, group, "2", "100");
			app.await("the short balance is shown", () -> ShadowDialog.getLatestDialog() instanceof RedPacketNoMoneyDialog);
			assertEquals(20, money.balance(app.me.id, "1"));
			assertEquals(1, packets.packetsOf(app.me.id).size());
			assertFalse(tooMuch.isFinishing());
		}
	}

	/** The screen the group chat's red-packet button opens, with count and total typed and sent. */
	private static AddRedPacketActivity putUp(GroupTestSupport app, long group, String count, String total) {
		// The intent carries the group as belongId with belongType "2". The method returns right
		// after the tap, and callers wait for the result.
		AddRedPacketActivity screen = app.open(AddRedPacketActivity.class,
				new Intent().putExtra("belongId", group).putExtra("belongType", "2"));
		((EditText) screen.findViewById(R.id.et_count)).setText(count);
		((EditText) screen.findViewById(R.id.et_random_price)).setText(total);
		screen.findViewById(R.id.btn_add).performClick();
		return screen;
	}

	/** Waits for the packet's message in the chat and taps it; returns when its dialog is up. */
	private static void open(GroupTestSupport app, GroupDragActivity chat, String content) throws Exception {
		app.await("the packet is announced", () -> position(chat, content) >= 0);
		// The dialog already showing is remembered, so the wait below needs a different dialog
		// that has btn_get.
		Dialog before = ShadowDialog.getLatestDialog();
		tap(chat, content);
		app.await("the packet's dialog opens", () -> ShadowDialog.getLatestDialog() != before
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_get) != null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Taps the packet's message in the chat. */
	private static void tap(GroupDragActivity chat, String content) {
		ListView list = chat.messageListView.getRefreshableView();
		// The row view is built through the adapter and clicked directly, so it works even when
		// the row is not laid out on screen.
		chat.messageAdapter.getView(position(chat, content), null, list).findViewById(R.id.view_redpacket).performClick();
	}

	/**
	 * Scans the chat items in order and returns the first red-packet row (type 8) whose text ends
	 * in "|" plus the content, or -1 while none has arrived.
	 */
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
