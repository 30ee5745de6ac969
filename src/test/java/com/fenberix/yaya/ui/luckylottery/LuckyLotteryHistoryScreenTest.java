/*
 * Logs in, opens the history screen directly with a lottery id of 1 and follows its empty-text
 * view through a first load, a pull-to-refresh and the title bar's back. During the reload the
 * same view shows the loading text, and it shows the no-data text again once the list stops
 * refreshing.
 */
package com.fenberix.yaya.ui.luckylottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.firstpage.OnlineApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * A LuckyLotteryBaseActivity screen: LuckyLotteryHistoryActivity opens, shows the
 * server's answer (no prizes yet), reloads on a pull and closes on its title bar's back.
 */
@RunWith(LocalServersRunner.class)
public class LuckyLotteryHistoryScreenTest {

	@After
	public void tearDown() {
		// Runs after each test, whether it passed or not, so the login made by OnlineApp.login
		// does not carry into the next test.
		OnlineApp.logout();
	}

	@Test
	public void historyOpensReloadsOnPullAndClosesOnBack() throws Exception {
		OnlineApp.login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckyLotteryHistoryActivity.class).putExtra("luckyLotteryId", 1);
		final LuckyLotteryHistoryActivity history = OnlineApp.open(LuckyLotteryHistoryActivity.class, intent);
		final TextView empty = (TextView) history.findViewById(R.id.lucky_lottery_history_empty_tv);
		final String noPrizes = history.getString(R.string.lucky_lottery_history_no_data);
		OnlineApp.waitFor(() -> noPrizes.equals(empty.getText().toString()));

		final PullToRefreshListView list = (PullToRefreshListView) history.findViewById(R.id.lucky_lottery_history_listview);
		// The loading text is asserted straight after setRefreshing, before the wait lets the main
		// looper run the server's reply.
		list.setRefreshing();
		assertEquals(history.getString(R.string.loading2), empty.getText().toString());
		OnlineApp.waitFor(() -> !list.isRefreshing() && noPrizes.equals(empty.getText().toString()));

		// The back button is found by its tag inside the title view; its click must finish the
		// screen at once, as checked on the next line.
		history.findViewById(R.id.tab_title_view).findViewWithTag("tag_left_button").performClick();
		assertTrue(history.isFinishing());
	}
}
