/*
 * Robolectric tests of following, run with native graphics inside an ImTestSupport login that is
 * closed by try-with-resources. The screen's tabs are found as UserListFragments by their "type"
 * argument. Users are found in a tab's userList by id, and names are read from the rows an adapter
 * builds. Follow state is checked on the stub IM server. The last test shows that the pending
 * timeout registered for an unanswered followed-list query carries a followed-list reply as its
 * default object.
 */
package com.fenberix.yaya.ui.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.HomeArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.TimeoutEvent2;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFocusUsersResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.im.ImTestSupport;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.ui.yayaline.YayaLineAttentionFragment;
import com.fenberix.yaya.ui.yayaline.YayaLineMainTabActivity;
import com.fenberix.yaya.util.TimeoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 27: following. A recommended user followed in My attention moves to the followed list; a
 * followed host's row shows his in-room mark and opens his room while he is live; the circle's follow
 * page, when nobody followed posts, recommends users and follows them all at once. Native graphics: the
 * rows are laid out with real text sizes, as on a device.
 */
@RunWith(LocalServersRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAttentionActivityTest {

	@Test
	public void followedRecommendationMovesToTheFollowedList() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			final Accounts.Account eve = app.otherUser("Eve");
			app.im.follow(app.otherUser("Ann").id, eve.id, true); // the hot users come most followed first
			MyAttentionActivity screen = app.open(MyAttentionActivity.class, new Intent());
			// Both tabs are fragments of the same class, told apart by their "type" argument.
			final UserListFragment followed = tab(screen, "user");
			final UserListFragment recommended = tab(screen, "recommend");
			app.await("Eve is recommended", () -> indexOf(recommended.userList, eve.id) >= 0);

			ListView list = recommended.listView.getRefreshableView();
			// For example, if Eve is at index 2 in userList, she is adapter row 3.
			int row = indexOf(recommended.userList, eve.id) + 1; // row 0 is the refresh header
			// The row is built fresh from the adapter rather than taken from the screen, and its
			// add button's click listener still runs.
			list.getAdapter().getView(row, null, list).findViewById(R.id.btn_add).performClick();
			app.await("Eve is followed", () -> app.im.follows(app.me.id, eve.id));
			// Eve must become the first entry of the followed list.
			app.await("Eve is in the followed list", () -> indexOf(followed.userList, eve.id) == 0);
			app.await("and no longer recommended", () -> indexOf(recommended.userList, eve.id) < 0);
		}
	}

	@Test
	public void aLiveFollowedHostsRowOpensHisRoom() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			RoomArea rooms = app.servers.area(RoomArea.class);
			// The first home room and its host are used, and the follow is set before the host
			// goes live.
			final long roomId = app.servers.area(HomeArea.class).roomIds().get(0);
			final long host = app.servers.area(HomeArea.class).hostOf(roomId);
			app.im.follow(app.me.id, host, true);
			rooms.goLive(roomId, host);
			// The room is ended in finally so it does not stay live if an assertion fails.
			try {
				final MyAttentionActivity screen = app.open(MyAttentionActivity.class, new Intent());
				final UserListFragment followed = tab(screen, "user");
				final ListView list = followed.listView.getRefreshableView();
				// More than one child is needed because child 0 is the refresh header.
				app.await("the host is followed", () -> indexOf(followed.userList, host) == 0 && list.getChildCount() > 1);
				AppHost touch = AppHost.touching();
				View row = list.getChildAt(1 - list.getFirstVisiblePosition()); // row 0 is the refresh header
				touch.scrollToAndTap(screen, row);
				View mark = row.findViewById(R.id.iv_rooming);
				Rect drawn = new Rect(); // his in-room mark is drawn whole in his row, not clipped by it
				// getGlobalVisibleRect returns false when nothing is visible; a rect equal to the
				// view's own size means no part is clipped.
				assertTrue("the in-room mark is shown", mark.getGlobalVisibleRect(drawn) && drawn.width() == mark.getWidth() && drawn.height() == mark.getHeight());
				// Waits up to 30000 ms for the screen to start LiveRoomActivity with this host's
				// room id.
				touch.waitFor("his room", 30000, () -> {
					Intent next = ImTestSupport.started(screen);
					return next != null && LiveRoomActivity.class.getName().equals(next.getComponent().getClassName())
							&& next.getLongExtra("roomId", 0L) == roomId;
				});
			} finally {
				rooms.endLive(roomId);
			}
		}
	}

	@Test
	public void circleRecommendationsAreFollowedAllAtOnce() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			// Fay is created so there is at least one user to recommend.
			app.otherUser("Fay");
			YayaLineMainTabActivity circle = app.open(YayaLineMainTabActivity.class, new Intent());
			View page = null;
			// The last attention fragment found wins.
			for (Fragment fragment : circle.getSupportFragmentManager().getFragments()) {
				if (fragment instanceof YayaLineAttentionFragment) {
					page = fragment.getView();
				}
			}
			// the page's own list (its first child holds the feed fragment, whose list has the same id)
			ViewGroup root = (ViewGroup) page;
			ListView own = null;
			// The loop keeps the last direct child with the listView id, which skips the list of
			// the same id nested in the feed fragment.
			for (int i = 0; i < root.getChildCount(); i++) {
				own = root.getChildAt(i).getId() == R.id.listView ? ((PullToRefreshListView) root.getChildAt(i)).getRefreshableView() : own;
			}
			final ListView list = own;
			app.await("users are recommended", () -> names(list).contains("Fay"));

			// The names are taken before the tap, so the follow-all result is compared with what
			// the page showed.
			final List<String> shown = names(list);
			page.findViewById(R.id.btn_attention_all).performClick();
			// After the counts match, the names are sorted on both sides because the follow order
			// need not match the row order.
			app.await("all of them are followed", () -> app.im.followeesOf(app.me.id).size() == shown.size());
			List<String> followed = new ArrayList<String>();
			for (Long id : app.im.followeesOf(app.me.id)) {
				followed.add(app.servers.accounts().byId(id).nickName);
			}
			Collections.sort(shown);
			Collections.sort(followed);
			assertEquals(shown, followed);
		}
	}

	@Test
	public void anUnansweredFollowedListQueryTimesOutAsAFollowedListReply() {
		UserLogic.queryFocusUsers(1L, 0, 8, "focus-timeout"); // as the followed tab asks
		Object reply = null;
		// Scans the pending timeouts for this key and takes the default object, the reply handed
		// out when the server never answers.
		for (Map.Entry<String, TimeoutEvent2> pending : TimeoutManager.getTimeoutEvents()) {
			reply = pending.getKey().equals("focus-timeout") ? pending.getValue().getDefaultObject() : reply;
		}
		// Removed here so the timeout cannot fire after the test.
		TimeoutManager.removeTimeout("focus-timeout");
		// On failure the message shows the object found, or "null" when no entry matched.
		assertTrue(String.valueOf(reply), reply instanceof QueryFocusUsersResp);
	}

	private static UserListFragment tab(MyAttentionActivity screen, String type) {
		for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
			// Returns the first fragment whose "type" argument matches, and throws when none does.
			if (fragment instanceof UserListFragment && type.equals(fragment.getArguments().getString("type"))) {
				return (UserListFragment) fragment;
			}
		}
		throw new AssertionError("no " + type + " tab");
	}

	private static int indexOf(List<QueryUserInfo> users, long id) {
		// Linear scan by id; returns −1 when the user is absent.
		for (int i = 0; i < users.size(); i++) {
			if (users.get(i).getFenberixId() == id) {
				return i;
			}
		}
		return -1;
	}

	/** The names of the users a list shows (its rows with a name; headers have none). */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		// A null adapter gives an empty list; each row is built by the adapter, and rows without a
		// name view are skipped.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			TextView name = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name);
			if (name != null) {
				names.add(name.getText().toString());
			}
		}
		return names;
	}
}
