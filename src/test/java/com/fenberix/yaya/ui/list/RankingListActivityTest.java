/*
 * A Robolectric test, run through OnlineApp against local stub servers, puts a host on air,
 * records a large gift from this user to that host, and checks the three ranking boards and what
 * their controls open. board waits for the activity's three fragments and picks one by its
 * rankType. Private fields such as topNameView and items are read with ReflectionHelpers. tearDown
 * ends the live show if one was started and logs out.
 */
package com.fenberix.yaya.ui.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fenberix.stub.server.HomeArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.ChairCharmBillboard;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserWealthBillboard;
import com.fenberix.yaya.ui.firstpage.OnlineApp;
import com.fenberix.yaya.ui.room.LiveRoomActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 13, the rankings tab: after a gift, RankingListActivity's wealth board is topped by who gave
 * it and the charm and hot boards by the live host who got it; the host's card opens the room, and
 * "more" opens RankingChildListActivity with the full day board.
 */
@RunWith(LocalServersRunner.class)
public class RankingListActivityTest {

	/**
	 * The field is null until the test picks a room, so tearDown ends a show only when one was
	 * started.
	 */
	private Long liveRoom;

	@After
	public void tearDown() {
		if (liveRoom != null) {
			LocalServers.running().area(RoomArea.class).endLive(liveRoom);
		}
		OnlineApp.logout();
	}

	@Test
	public void boardsRankWhoGaveAndWhoGotTheMostAndOpenTheLiveHost() throws Exception {
		long me = OnlineApp.login();
		HomeArea home = LocalServers.running().area(HomeArea.class);
		// The first home room and its host are used, and the host goes live before the gift is
		// recorded.
		liveRoom = home.roomIds().get(0);
		long host = home.hostOf(liveRoom);
		LocalServers.running().area(RoomArea.class).goLive(liveRoom, host);
		// a gift as the room records it: more than any other in this run
		LocalServers.running().area(MoneyArea.class).addGiftIncome(host, me, "me", null, "1", "Rose", "1", 3, 1000000000L);

		RankingListActivity activity = OnlineApp.open(RankingListActivity.class);
		final RankingListFragment wealth = board(activity, "wealth");
		final RankingListFragment charm = board(activity, "charm");
		final RankingListFragment hot = board(activity, "hot");
		// All three boards must have a top entry before any of them is checked.
		OnlineApp.waitFor(() -> wealth.topBillboard != null && charm.topBillboard != null && hot.topBillboard != null);
		assertEquals(me, ((UserWealthBillboard) wealth.topBillboard).getFenberixId().longValue());
		assertEquals(LocalServers.running().accounts().byId(me).nickName,
				((TextView) ReflectionHelpers.getField(wealth, "topNameView")).getText().toString());
		assertEquals(host, ((ChairCharmBillboard) charm.topBillboard).getFenberixId().longValue());
		assertEquals(host, ((ChairCharmBillboard) hot.topBillboard).getFenberixId().longValue());

		charm.getView().findViewById(R.id.view_first).performClick();
		// getNextStartedActivity takes the intent off the queue, so the later call after the more
		// click returns the activity started by that click.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(LiveRoomActivity.class.getName(), opened.getComponent().getClassName());
		// The room id extra must match; 0 is only the default returned when the extra is absent.
		assertEquals(liveRoom.longValue(), opened.getLongExtra("roomId", 0));

		charm.getView().findViewById(R.id.tv_more).performClick();
		RankingChildListActivity full = OnlineApp.open(RankingChildListActivity.class, shadowOf(activity).getNextStartedActivity());
		OnlineApp.waitFor(() -> full.getSupportFragmentManager().getFragments().size() > 0);
		// The first fragment of the full list is the day board, and its items must start with the
		// host.
		RankListFragment day = (RankListFragment) full.getSupportFragmentManager().getFragments().get(0);
		final List<Object> items = ReflectionHelpers.getField(day, "items");
		OnlineApp.waitFor(() -> items.size() > 0);
		assertEquals(host, ((ChairCharmBillboard) items.get(0)).getFenberixId().longValue());
	}

	private static RankingListFragment board(RankingListActivity activity, String type) throws Exception {
		// The three fragments must be attached first, and a type with no match ends in an
		// AssertionError naming that type.
		OnlineApp.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 3);
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.equals(((RankingListFragment) f).rankType)) {
				return (RankingListFragment) f;
			}
		}
		throw new AssertionError(type);
	}
}
