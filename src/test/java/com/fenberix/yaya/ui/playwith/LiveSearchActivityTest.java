/*
 * Puts one of the home list's rooms live on the stub RoomArea, then opens the search screen with
 * the intent that the home tab's search button starts. It runs a room search and then a user
 * search. The user list is reloaded by a pull and must still hold the one user. Both keywords must
 * be stored in SearchDao under their search types, a nonsense keyword must show the empty text,
 * and the left title button must close the screen. liveRoom is a field so tearDown can end the
 * live show even when an assertion fails partway.
 */
package com.fenberix.yaya.ui.playwith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.HomeArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;
import com.fenberix.yaya.provider.circle.SearchDao;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.firstpage.MainTabLiveRoomActivity;
import com.fenberix.yaya.ui.firstpage.OnlineApp;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 12, search: the home tab's search button opens LiveSearchActivity; a keyword finds the live
 * rooms by title and the registered users by name (a live one with a link to the room), the user
 * list reloads on a pull (PullToRefreshListView), the keywords are remembered, a keyword
 * nothing matches shows "no data", and the title bar's back closes the screen.
 */
@RunWith(LocalServersRunner.class)
public class LiveSearchActivityTest {

	/**
	 * Set only once a room goes live; while it is null, tearDown has no show to end.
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
	public void searchFindsRoomsAndUsersReloadsOnPullAndRemembersTheKeywords() throws Exception {
		long me = OnlineApp.login();
		HomeArea home = LocalServers.running().area(HomeArea.class);
		// Room 1 of the stub home list; its host is also the user searched for later.
		liveRoom = home.roomIds().get(1);
		long host = home.hostOf(liveRoom);
		String hostName = LocalServers.running().accounts().byId(host).nickName;
		LocalServers.running().area(RoomArea.class).goLive(liveRoom, host);

		MainTabLiveRoomActivity main = OnlineApp.open(MainTabLiveRoomActivity.class);
		main.findViewById(R.id.tab_title_view).findViewById(R.id.titlebar_right_button).performClick();
		// The button only starts an intent, and that same intent builds the search activity.
		Intent opened = shadowOf(main).getNextStartedActivity();
		final LiveSearchActivity search = OnlineApp.open(LiveSearchActivity.class, opened);

		String title = home.titleOf(liveRoom);
		// The keyword is the title after its first space, upper-cased, so the room search must
		// match part of the title regardless of case: a title "Room One" gives "ONE". A title
		// without a space gives indexOf -1, and the whole title is used.
		String word = title.substring(title.indexOf(' ') + 1).toUpperCase();
		search.searchInput.setText(word);
		// Both search buttons show as soon as there is text.
		assertEquals(View.VISIBLE, search.liveHitButton.getVisibility());
		assertEquals(View.VISIBLE, search.userHitButton.getVisibility());
		search.liveHitButton.performClick();
		// Room results land in userShowInfos despite its name.
		OnlineApp.waitFor(() -> search.userShowInfos.size() == 1);
		assertEquals(liveRoom, search.userShowInfos.get(0).getRoomId());
		RecyclerView rooms = (RecyclerView) search.findViewById(R.id.recy_view);
		OnlineApp.waitFor(() -> rooms.getChildCount() == 1);
		assertEquals(title, ((TextView) rooms.getChildAt(0).findViewById(R.id.live_page_room_info_name_tv)).getText().toString());

		search.searchInput.setText(hostName);
		search.userHitButton.performClick();
		// recommendUsers is private, so it is read by reflection; the same list object is then
		// re-read in each wait.
		final List<RecommendUserFocusInfo> users = ReflectionHelpers.getField(search, "recommendUsers");
		OnlineApp.waitFor(() -> users.size() == 1);
		assertEquals(host, users.get(0).getFenberixId().longValue());
		PullToRefreshListView userList = (PullToRefreshListView) search.findViewById(R.id.ll_listView_user);
		ListView rows = (ListView) userList.getRefreshableView();
		OnlineApp.waitFor(() -> rows.getChildCount() > 1);
		// Row 0 is the header; the found host is live, so row 1 shows the ll_tolive link to the
		// room.
		assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.ll_tolive).getVisibility());

		userList.setRefreshing();
		assertTrue(userList.isRefreshing());
		OnlineApp.waitFor(() -> !userList.isRefreshing());
		// After the pull ends the list must still hold exactly one user, so the reload replaced
		// the results instead of appending to them.
		assertEquals(1, users.size());

		// Type 3 is the room search and type 2 the user search, matching how each keyword is
		// stored.
		assertTrue(SearchDao.hasSearchKeyword(me, "3", word));
		assertTrue(SearchDao.hasSearchKeyword(me, "2", hostName));
		// a keyword nothing matches shows "no data"
		final TextView empty = (TextView) search.findViewById(R.id.empty);
		search.searchInput.setText("no room is called this");
		search.liveHitButton.performClick();
		OnlineApp.waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(search.getString(R.string.current_have_no_data), empty.getText().toString());

		// The title bar's left button has no id here and is found by its tag.
		search.findViewById(R.id.tab_title_view).findViewWithTag("tag_left_button").performClick();
		assertTrue(search.isFinishing());
	}
}
