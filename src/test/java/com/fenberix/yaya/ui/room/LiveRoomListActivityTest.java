package com.fenberix.yaya.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.stub.server.HomeArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.provider.RoomHistoryDao;
import com.fenberix.yaya.ui.firstpage.MainTabLiveRoomActivity;
import com.fenberix.yaya.ui.firstpage.OnlineApp;
import com.fenberix.yaya.ui.login_resiger.LoginWindowMainActivity;
import com.fenberix.yaya.view.widget.CustomPullRefreshScrollView;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.YayaEmptyView;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 11, room history: the home tab's history button opens LiveRoomListActivity, which lists the
 * rooms of the local history (newest visit first) as the server describes them now; a pull reloads
 * it and the title bar's back closes it (BaseActivity + MyTitlebarView +
 * PullRefreshRecyclerView). Clearing empties it; a guest is sent to log in instead.
 */
@RunWith(LocalServersRunner.class)
public class LiveRoomListActivityTest {

	@After
	public void tearDown() {
		OnlineApp.logout();
	}

	@Test
	public void historyListsTheVisitedRoomsReloadsOnPullClearsAndCloses() throws Exception {
		long me = OnlineApp.login();
		Context context = RuntimeEnvironment.getApplication();
		List<Long> rooms = LocalServers.running().area(HomeArea.class).roomIds();
		RoomHistoryDao.saveRoomHistory(context, me, rooms.get(1));
		RoomHistoryDao.saveRoomHistory(context, me, rooms.get(3));

		MainTabLiveRoomActivity home = OnlineApp.open(MainTabLiveRoomActivity.class);
		home.findViewById(R.id.tab_title_view).findViewWithTag("tag_right2_button").performClick();
		Intent history = shadowOf(home).getNextStartedActivity();
		final LiveRoomListActivity activity = OnlineApp.open(LiveRoomListActivity.class, history);
		OnlineApp.waitFor(() -> activity.roomList.size() == 2);
		assertEquals(rooms.get(3), activity.roomList.get(0).getRoomId());
		assertEquals(rooms.get(1), activity.roomList.get(1).getRoomId());

		// a room left out of the history meanwhile is gone after a pull
		RoomHistoryDao.deleteRoomHistory(context, me, rooms.get(3));
		// the pull without its scroll animation: a Scroller only ends as the clock moves, and the
		// paused main looper doesn't move it while the animation re-posts itself
		activity.refreshView.ptrLayout.autoRefresh(true, 0);
		OnlineApp.waitFor(() -> activity.roomList.size() == 1 && !activity.refreshView.ptrLayout.isRefreshing());
		assertEquals(rooms.get(1), activity.roomList.get(0).getRoomId());

		// clearing empties the list and the stored history
		title(activity).findViewById(R.id.titlebar_right_button).performClick();
		assertEquals(0, activity.roomList.size());
		assertEquals(0, RoomHistoryDao.getRoomIds(context, me).size());
		YayaEmptyView empty = (YayaEmptyView) activity.findViewById(R.id.pull_refresh_empty_view);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(YayaEmptyView.STATE_NO_DATA, empty.getStatus());

		title(activity).findViewWithTag("tag_left_button").performClick();
		assertTrue(activity.isFinishing());

		// a guest is sent to log in instead
		YayaApplication.needLogin = true;
		home.findViewById(R.id.tab_title_view).findViewWithTag("tag_right2_button").performClick();
		assertEquals(LoginWindowMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aLoadMoreEndedInItsListenerLeavesTheNextOneFree() {
		PullRefreshRecyclerView view = new PullRefreshRecyclerView(RuntimeEnvironment.getApplication());
		view.setMode(PullRefreshRecyclerView.RefreshMode.PULL_FROM_END);
		view.setRefreshListener(new PullRefreshRecyclerView.RefreshListener() {
			public void onPullDownToRefresh(PtrFrameLayout frame) {}
			public void onPullUpToRefresh(PullRefreshRecyclerView v) { v.refreshComplete(); }
		});
		view.onScrollChanged((CustomPullRefreshScrollView) view.findViewById(R.id.pull_refresh_recycler_scroll_view), 0, 1, 0, 0);
		assertFalse(view.isLoadingMore());
		view.findViewById(R.id.pull_to_refresh_sub_text).performClick();
		assertFalse(view.isLoadingMore());
	}

	@Test
	public void aSideSwipeTakenByTheParentLeavesThePullOn() {
		PullRefreshRecyclerView view = new PullRefreshRecyclerView(RuntimeEnvironment.getApplication());
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 200, 12, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_CANCEL, 200, 12, 0));
		assertTrue(view.ptrLayout.isEnabled());
	}

	private static MyTitlebarView title(LiveRoomListActivity activity) {
		return (MyTitlebarView) activity.findViewById(R.id.tab_title_view);
	}
}
