package com.fenberix.yaya.ui.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.stub.server.RedPacketArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.group.GroupTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Job 29: putting up a red packet in a group, paid from the user's douya. */
@RunWith(LocalServersRunner.class)
public class AddRedPacketActivityTest {

	@Test
	public void packetIsPaidFromTheBalanceAndAnnouncedInTheGroup() throws Exception {
		GroupTestSupport app = GroupTestSupport.start().login();
		GroupArea groups = app.servers.area(GroupArea.class);
		MoneyArea money = app.servers.area(MoneyArea.class);
		RedPacketArea packets = app.servers.area(RedPacketArea.class);
		Accounts.Account ada = app.otherUser("Ada");
		long group = groups.createGroup(ada.id, "Owls");
		groups.addMember(group, app.me.id, GroupArea.MEMBER);
		money.credit(app.me.id, "1", 50);

		AddRedPacketActivity screen = open(app, group, "3", "30");
		app.await("the packet is up", screen::isFinishing);
		assertEquals(1, packets.packetsOf(app.me.id).size());
		assertEquals(20, money.balance(app.me.id, "1"));
		long id = packets.packetsOf(app.me.id).get(0);
		assertTrue(groups.messageTexts(group).contains("02|" + id + "|" + screen.getString(R.string.red_packet_hint)));

		AddRedPacketActivity tooMuch = open(app, group, "2", "100");
		app.await("the short balance is shown", () -> ShadowDialog.getLatestDialog() instanceof RedPacketNoMoneyDialog);
		assertEquals(20, money.balance(app.me.id, "1"));
		assertEquals(1, packets.packetsOf(app.me.id).size());
		assertTrue(!tooMuch.isFinishing());
	}

	/** The screen the group chat's red-packet button opens, with count and total typed and sent. */
	private static AddRedPacketActivity open(GroupTestSupport app, long group, String count, String total) {
		AddRedPacketActivity screen = app.open(AddRedPacketActivity.class,
				new Intent().putExtra("belongId", group).putExtra("belongType", "2"));
		((EditText) screen.findViewById(R.id.et_count)).setText(count);
		((EditText) screen.findViewById(R.id.et_random_price)).setText(total);
		screen.findViewById(R.id.btn_add).performClick();
		return screen;
	}
}
