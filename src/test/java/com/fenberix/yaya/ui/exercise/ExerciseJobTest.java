/*
 * Each test logs in through ActivityJobsApp, opens the events list from Discover and waits for its
 * first page. It then opens one event by list position and lets ActivityJobsApp.next start the
 * screen that event asked for. Server-side results, such as balances and who sent what, are
 * checked against LocalServers. Every wait polls a Callable through ActivityJobsApp.waitFor, so
 * each step that goes to the servers is followed by a condition rather than a fixed delay.
 */
package com.fenberix.yaya.ui.exercise;

import static com.fenberix.yaya.ui.ActivityJobsApp.texts;
import static com.fenberix.yaya.ui.ActivityJobsApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.ActivityJobsApp;
import com.fenberix.yaya.ui.DiscoverActivity;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.GiftSendDialog;
import com.fenberix.yaya.ui.dialog.SendGiftDialog;
import com.fenberix.yaya.ui.room.star.LiveStarRoomActivity1;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 42: the events list from Discover (five a page) and the screens each kind of event opens: a running vote
 * (the day's free vote, then votes paid with presents), a running crowdfunding (presents sent,
 * the senders' list, a short balance offers a recharge), the sign-up of a coming vote and the
 * concert pages with their announcement and the concert hall.
 */
@RunWith(LocalServersRunner.class)
public class ExerciseJobTest {

	@After
	public void logout() {
		// Runs after every test, including failed ones, so each test begins with its own login.
		ActivityJobsApp.logout();
	}

	/** The events list, opened from Discover, with its events loaded. */
	private static ExerciseListPage events() throws Exception {
		DiscoverActivity discover = ActivityJobsApp.start(DiscoverActivity.class, new Intent());
		((ListView) discover.findViewById(R.id.mListView)).performItemClick(null, 4, 4);
		final ExerciseListPage list = ActivityJobsApp.next(discover, ExerciseListPage.class);
		// The first page holds five events, so the wait ends only when the whole page has arrived.
		waitFor("the events", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shown(list) == 5;
			}
		});
		return list;
	}

	/** The events the list shows (its page size is 5). */
	private static int shown(ExerciseListPage list) {
		ListView rows = rows(list);
		// The adapter also counts the list's header and footer rows, so they are subtracted; for
		// example, one header, five events and no footer give a count of 6, and 6 - 1 - 0 = 5.
		return rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
	}

	private static ListView rows(ExerciseListPage list) {
		// The pull-to-refresh widget wraps the real ListView, and the rows, headers and item
		// clicks belong to that inner list.
		return ((PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
	}

	/** Opens the event of the given id (the server lists ids 1..6 in order, under the list's header row). */
	private static <A extends Activity> A open(ExerciseListPage list, int exerciseId, Class<A> screen) {
		// The header row takes position 0, so the event with id n sits at position n; passing n as
		// both position and id makes the click match that row.
		rows(list).performItemClick(null, exerciseId, exerciseId);
		return ActivityJobsApp.next(list, screen);
	}

	private static Callable<Boolean> dialogShown(final Class<? extends Dialog> type) {
		// Both conditions are needed: a dialog of the right type that has already been dismissed
		// does not count.
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				return type.isInstance(dialog) && dialog.isShowing();
			}
		};
	}

	@Test
	public void aRunningVoteTakesTheFreeVoteThenVotesPaidWithPresents() throws Exception {
		final long me = ActivityJobsApp.login();
		// The balance starts at 3; one paid vote later brings it to 2, which is checked after the
		// paid vote.
		ActivityJobsApp.setBalance(me, "1", 3);
		final VotingMidDetailActivity vote = open(events(), 4, VotingMidDetailActivity.class);
		final GridView grid = (GridView) vote.findViewById(R.id.gridView);
		waitFor("the participants", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return grid.getAdapter().getCount() == 3;
			}
		});
		// The first tap on a participant's support button uses the day's free vote, so their count
		// goes from nothing to "1".
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_zhichi).performClick();
		waitFor("the free vote", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "1".equals(votes(grid));
			}
		});
		assertEquals(vote.getString(R.string.vote_success), ShadowToast.getTextOfLatestToast());

		// A second tap on the same day no longer votes directly: it offers the present dialog, and
		// sending the present is what adds the vote.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_zhichi).performClick();
		waitFor("the present offer", dialogShown(SendGiftDialog.class));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
		waitFor("the paid vote", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "2".equals(votes(grid));
			}
		});
		// The balance dropped from 3 to 2, so the paid vote cost exactly one present.
		assertEquals(2L, ActivityJobsApp.money().balance(me, "1"));

		vote.findViewById(R.id.titlebar_right_button).performClick();
		ExerciseDetailPage detail = ActivityJobsApp.next(vote, ExerciseDetailPage.class);
		assertTrue(texts(detail.getWindow().getDecorView()).contains("One free vote a day; more votes with roses."));
	}

	private static String votes(GridView grid) {
		return ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_num)).getText().toString();
	}

	@Test
	public void presentsSentToACrowdfundingCountAndAShortBalanceOffersARecharge() throws Exception {
		final long me = ActivityJobsApp.login();
		ActivityJobsApp.setBalance(me, "1", 1);
		LocalServers.running().accounts().byId(me).wealth = 1000; // wealth grade 2
		final YayaCrowdfundingActivityPage page = open(events(), 1, YayaCrowdfundingActivityPage.class);
		final TextView progress = (TextView) page.findViewById(R.id.tv_pro);
		waitFor("the crowdfunding", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return progress.getText().toString().endsWith("/100");
			}
		});
		// The counter reads "sent/100", so for example "37/100" gives 37, and the present sent
		// next must make it "38/100".
		int got = Integer.parseInt(progress.getText().toString().split("/")[0]);
		page.findViewById(R.id.view_send_gift).performClick();
		waitFor("the present dialog", dialogShown(GiftSendDialog.class));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
		final String expected = (got + 1) + "/100";
		waitFor("the present counted", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return expected.equals(progress.getText().toString());
			}
		});
		assertEquals("100", ((TextView) page.findViewById(R.id.tv_contribution)).getText().toString());
		// The balance of 1 was spent on the first present, so the second send below cannot be paid
		// and leads to the recharge offer instead.
		assertEquals(0L, ActivityJobsApp.money().balance(me, "1"));

		page.findViewById(R.id.view_send_gift).performClick();
		waitFor("the present dialog", dialogShown(GiftSendDialog.class));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
		waitFor("the recharge offer", dialogShown(DoubleButtonDialog.class));

		page.findViewById(R.id.view_send_list).performClick();
		final YayaCrowdfundingSendGiftListActivity senders = ActivityJobsApp.next(page, YayaCrowdfundingSendGiftListActivity.class);
		// A one-element array lets the anonymous Callable hand the found index back, since it can
		// only capture final locals.
		final int[] mine = { -1 };
		waitFor("the senders", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (int i = 0; i < senders.rankings.size(); i++) {
					if (senders.rankings.get(i).getFenberixId() == me) {
						mine[0] = i;
						return true;
					}
				}
				return false;
			}
		});
		ListView rows = ((PullToRefreshListView) senders.findViewById(R.id.listview_department_member)).getRefreshableView();
		// The rankings index counts only data rows, so the list's header rows are added before
		// asking the adapter for the view.
		View row = rows.getAdapter().getView(mine[0] + rows.getHeaderViewsCount(), null, rows);
		assertEquals("Lv:2", ((TextView) row.findViewById(R.id.tv_level)).getText().toString());
	}

	@Test
	public void aComingVoteIsJoinedAndTheConcertsOpenTheirPages() throws Exception {
		ActivityJobsApp.login();
		final ExerciseListPage list = events();
		final VotingBeforeDetailActivity coming = open(list, 3, VotingBeforeDetailActivity.class);
		final Button join = (Button) coming.findViewById(R.id.btn_join);
		waitFor("the sign-up", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return join.getVisibility() == View.VISIBLE;
			}
		});
		join.performClick();
		waitFor("joined", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return coming.getString(R.string.already_apply).equals(join.getText().toString());
			}
		});
		assertEquals(coming.getString(R.string.apply_success), ShadowToast.getTextOfLatestToast());

		final StarConcertBeforeActivity before = open(list, 5, StarConcertBeforeActivity.class);
		waitFor("the concert", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return before.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE;
			}
		});
		before.findViewById(R.id.btn_right).performClick();
		ExerciseDetailPage detail = ActivityJobsApp.next(before, ExerciseDetailPage.class);
		assertTrue(texts(detail.getWindow().getDecorView()).contains("Buy a ticket to watch with video."));

		// the user pulls the list up for the next page
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.listView);
		// Pulling from the end, rather than the start, asks for the following page, so the
		// existing five events stay and one more is appended.
		pull.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		pull.setRefreshing();
		waitFor("the next page", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shown(list) == 6;
			}
		});
		// After the second page loads, id 6 sits at position 6 under the same header-row rule used
		// for the first page.
		final StarConcertMiddleActivity tonight = open(list, 6, StarConcertMiddleActivity.class);
		waitFor("the concert hall", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return tonight.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE;
			}
		});
		tonight.findViewById(R.id.tv_in_center).performClick();
		Intent hall = Shadows.shadowOf(tonight).getNextStartedActivity();
		assertEquals(LiveStarRoomActivity1.class.getName(), hall.getComponent().getClassName());
		// The concert hall is opened through the Intent's "roomId" extra, and the room the server
		// assigned to this concert is 20002.
		assertEquals(20002L, hall.getLongExtra("roomId", 0));
	}
}
