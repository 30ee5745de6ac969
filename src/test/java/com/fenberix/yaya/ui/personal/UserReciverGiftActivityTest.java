/*
 * Logs in by phone through MoneyApp and sets the coin and gift-point balances on the stub
 * MoneyArea. It adds one gift income and checks three things: my home flags it, the gift list
 * shows it, and the draw button turns it into coins. tearDown logs out so the MoneyApp session
 * does not carry into the next test.
 */
package com.fenberix.yaya.ui.personal;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.MyHomeActivity2;
import com.fenberix.yaya.ui.mywallet.MoneyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 38: the gifts a user received and the draw of their income into coins. */
@RunWith(LocalServersRunner.class)
public class UserReciverGiftActivityTest {

	@After
	public void tearDown() throws Exception {
		MoneyApp.logout();
	}

	@Test
	public void myHomeMarksNewGiftIncomeWhichIsListedAndDrawnIntoCoins() throws Exception {
		final long id = MoneyApp.loginWithPhone("13800138004");
		final MoneyArea money = MoneyApp.money();
		MoneyApp.setBalance(id, MoneyArea.COINS, 10);
		MoneyApp.setBalance(id, MoneyArea.GIFT_POINTS, 0);
		// One income of 2 Heart gifts worth 10000 from user id + 1; the draw below turns those
		// 10000 into 100 coins, so the balance goes from 10 to 110.
		money.addGiftIncome(id, id + 1, "Fan", null, "1002", "Heart", "1", 2, 10000);
		MyHomeActivity2 home = MoneyApp.myHome();
		final ListView menu = (ListView) home.findViewById(R.id.listView);
		// Menu row 1 is the gift entry; its iv_point dot turns visible once the new income is
		// known.
		MoneyApp.waitFor(() -> menu.getAdapter().getView(1, null, menu).findViewById(R.id.iv_point).getVisibility() == View.VISIBLE);

		menu.performItemClick(null, 1, 0);
		ActivityController<UserReciverGiftActivity> gifts = MoneyApp.next(home, UserReciverGiftActivity.class);
		UserReciverGiftActivity screen = gifts.get();
		MoneyApp.waitForText(screen.findViewById(R.id.tv_lidian), screen.getString(R.string.my_lidian_value, 10000L));
		final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
		// Position 0 is the list's header, so a count above one means at least one gift row; row 1
		// is the first gift.
		MoneyApp.waitFor(() -> list.getAdapter().getCount() > 1);
		// The row shows the gift name, then X, then the count: Heart and 2 give HeartX2.
		assertEquals("HeartX2", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_gift_name)).getText().toString());

		screen.findViewById(R.id.btn_draw).performClick();
		MoneyApp.waitFor(() -> screen.getString(R.string.exchange_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(110, money.balance(id, MoneyArea.COINS));
		// The draw moves all of the income, leaving no gift points.
		assertEquals(0, money.balance(id, MoneyArea.GIFT_POINTS));
		MoneyApp.waitForText(screen.findViewById(R.id.tv_lidian), screen.getString(R.string.my_lidian_value, 0));
	}
}
