package com.fenberix.yaya.ui.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenberix.stub.server.HomeArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.room.LiveRoomActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Job 10, the live-room home tab: MainTabLiveRoomActivity's tabs list the server's rooms (whoever
 * is live first on "all", the newest first on "new"), its side list shows the banners, a pull
 * reloads the list (BaseFragment + pull-to-refresh list of issue 7) and a tapped room opens.
 */
@RunWith(LocalServersRunner.class)
public class MainTabLiveRoomActivityTest {

	private Long liveRoom;

	@After
	public void tearDown() {
		if (liveRoom != null) {
			LocalServers.running().area(RoomArea.class).endLive(liveRoom);
		}
		OnlineApp.logout();
	}

	@Test
	public void homeTabListsTheRoomsLiveFirstAndOpensATappedRoom() throws Exception {
		OnlineApp.login();
		final HomeArea home = LocalServers.running().area(HomeArea.class);
		final List<Long> rooms = home.roomIds();
		liveRoom = rooms.get(2);
		LocalServers.running().area(RoomArea.class).goLive(liveRoom, home.hostOf(liveRoom));

		final MainTabLiveRoomActivity activity = OnlineApp.open(MainTabLiveRoomActivity.class);
		OnlineApp.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() >= 4);
		final LiveRecommendTabFragment all = fragment(activity, LiveRecommendTabFragment.class);
		final LiveRecommendFragment newest = fragment(activity, LiveRecommendFragment.class);
		OnlineApp.waitFor(() -> all.recyclerView.getRecyclerView().getChildCount() == rooms.size()
				&& newest.dataList.size() == rooms.size() && activity.banners.size() == 2);

		RecyclerView list = all.recyclerView.getRecyclerView();
		assertEquals(activity.getString(R.string.room_id, String.valueOf(liveRoom)), text(list, 0, R.id.tv_room_id));
		assertEquals(home.titleOf(liveRoom), text(list, 0, R.id.live_page_room_info_name_tv));
		assertEquals(home.hostOf(liveRoom), all.dataList.get(0).getFenberixId().longValue());
		assertEquals(rooms.get(rooms.size() - 1), newest.dataList.get(0).getRoomId());

		// the host stops; a pull reloads the list, which then keeps the server's order
		LocalServers.running().area(RoomArea.class).endLive(liveRoom);
		all.recyclerView.ptrLayout.autoRefresh();
		OnlineApp.waitFor(() -> !all.recyclerView.ptrLayout.isRefreshing());
		OnlineApp.waitFor(() -> rooms.get(0).equals(all.dataList.get(0).getRoomId()));
		assertFalse(all.dataList.get(0).getFenberixId() != null);

		list.getChildAt(0).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(LiveRoomActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(rooms.get(0).longValue(), opened.getLongExtra("roomId", 0));
	}

	static String text(RecyclerView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	static <F extends Fragment> F fragment(MainTabLiveRoomActivity activity, Class<F> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}
}
