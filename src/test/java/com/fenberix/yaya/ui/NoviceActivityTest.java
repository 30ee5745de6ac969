/*
 * Checks NoviceActivity against the banners served by the local HomeArea, logging in through
 * OnlineApp first and logging out after each test. The first test waits for the rows, pulls to
 * reload, clicks the banners of skip types 3 and 33 to check the Intent each starts, and then
 * presses the title bar's back button. The other tests call SkipHandler directly with a room id
 * the server refuses, and pull again after the screen was paused and resumed.
 */
package com.fenberix.yaya.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.HomeArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.firstpage.OnlineApp;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.ui.task.TaskActivitys;
import com.fenberix.yaya.util.SkipHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 15, banners and their jumps (SkipHandler): NoviceActivity (BaseActivity + CommonAdapter +
 * title bar + PullToRefreshListView) lists the server's novice banners, reloads them on a
 * pull; a room banner asks the server for the room and opens it with who is on its chair, a task
 * banner opens the task centre, back closes the screen; a banner naming a room the server doesn't
 * have shows the server's refusal.
 */
@RunWith(LocalServersRunner.class)
public class NoviceActivityTest {

	@After
	public void tearDown() {
		OnlineApp.logout();
	}

	@Test
	public void bannersListReloadAndJumpToTheirTargets() throws Exception {
		OnlineApp.login();
		HomeArea home = LocalServers.running().area(HomeArea.class);
		final NoviceActivity novice = OnlineApp.open(NoviceActivity.class);
		final PullToRefreshListView list = (PullToRefreshListView) novice.findViewById(R.id.listView);
		final ListView rows = list.getRefreshableView();
		// Four children are three banners plus child 0, which is not a banner; that is why banner
		// i sits at child i + 1 below.
		OnlineApp.waitFor(() -> rows.getChildCount() == 4);
		assertEquals(novice.banners.get(0).getName(), ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

		// setRefreshing starts a reload as a pull would; the wait ends when the list leaves the
		// refreshing state, and there must still be three banners.
		list.setRefreshing();
		OnlineApp.waitFor(() -> !list.isRefreshing());
		assertEquals(3, novice.banners.size());

		int room = indexOf(novice, "3");
		rows.performItemClick(rows.getChildAt(room + 1), room + 1, 0);
		OnlineApp.waitFor(() -> shadowOf(novice).peekNextStartedActivity() != null);
		Intent opened = shadowOf(novice).getNextStartedActivity();
		// The room banner's skip target is its room id, and the chairId extra must be the host
		// HomeArea records for that room, boxed as a Long.
		long roomId = Long.parseLong(novice.banners.get(room).getSkipTarget());
		assertEquals(LiveRoomActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(roomId, opened.getLongExtra("roomId", 0));
		assertEquals(Long.valueOf(home.hostOf(roomId)), opened.getSerializableExtra("chairId"));

		int tasks = indexOf(novice, "33");
		rows.performItemClick(rows.getChildAt(tasks + 1), tasks + 1, 0);
		assertEquals(TaskActivitys.class.getName(), shadowOf(novice).getNextStartedActivity().getComponent().getClassName());

		// The back button is found by its tag inside the title view.
		novice.findViewById(R.id.tab_title_view).findViewWithTag("tag_left_button").performClick();
		assertTrue(novice.isFinishing());
	}

	@Test
	public void aBannerOfARoomTheServerDoesNotHaveShowsItsRefusal() throws Exception {
		OnlineApp.login();
		NoviceActivity novice = OnlineApp.open(NoviceActivity.class);
		// Calls the jump handler as a room banner would, with room id 123, which the server
		// refuses; the screen shows the refusal toast and starts nothing.
		SkipHandler.handleSkip(novice, "3", "123", null, 0L, null);
		OnlineApp.waitFor(() -> "room does not exist".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(novice).getNextStartedActivity());
	}

	@Test
	public void aPullAfterTheScreenWasBrieflyCoveredStillReloads() throws Exception {
		OnlineApp.login();
		ActivityController<NoviceActivity> screen = Robolectric.buildActivity(NoviceActivity.class).setup();
		try {
			final PullToRefreshListView list = (PullToRefreshListView) screen.get().findViewById(R.id.listView);
			final ListView rows = list.getRefreshableView();
			OnlineApp.waitFor(() -> rows.getChildCount() == 4);
			screen.pause().resume(); // a dialog covered it, without stopping it
			list.setRefreshing();
			OnlineApp.waitFor(() -> !list.isRefreshing());
		} finally {
			// Kept in finally so the activity built here, outside OnlineApp.open, is torn down
			// even when the wait times out.
			screen.pause().stop().destroy();
		}
	}

	/**
	 * Returns the first banner with that skip type; a missing type fails the test instead of
	 * returning -1.
	 */
	private static int indexOf(NoviceActivity novice, String skipType) {
		for (int i = 0; i < novice.banners.size(); i++) {
			if (skipType.equals(novice.banners.get(i).getSkipType())) {
				return i;
			}
		}
		throw new AssertionError("no banner of skip type " + skipType);
	}
}
