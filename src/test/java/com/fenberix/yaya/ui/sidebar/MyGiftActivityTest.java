/*
 * Robolectric test of the wallet's gift list against the stub money server. It logs in, adds one
 * gift income on the server and opens WalletActivity. It taps the wallet row that leads to
 * MyGiftActivity, picks the "lately" MyGiftFragment and waits for its list. The first row built
 * with a gift-name view is then checked field by field, and logout runs after each test.
 */
package com.fenberix.yaya.ui.sidebar;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.mywallet.MoneyApp;
import com.fenberix.yaya.ui.mywallet.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 38 from the wallet: my gifts, each with its value and exchange state (the draw: UserReciverGiftActivityTest). */
@RunWith(LocalServersRunner.class)
public class MyGiftActivityTest {

	@After
	public void tearDown() throws Exception {
		MoneyApp.logout();
	}

	@Test
	public void theWalletsGiftsListEachGiftWithItsValueNotYetExchanged() throws Exception {
		final long id = MoneyApp.login();
		// The expected texts tie these arguments to the row: 25 appears as the count in "Rose25个",
		// and 25000 appears as the value 250.0.
		MoneyApp.money().addGiftIncome(id, id + 1, "Fan", null, "1001", "Rose", "1", 25, 25000);
		ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
		((ListView) wallet.get().findViewById(R.id.mListView)).performItemClick(null, 3, 0);
		ActivityController<MyGiftActivity> gifts = MoneyApp.next(wallet.get(), MyGiftActivity.class);

		MyGiftFragment lately = null;
		for (Fragment fragment : gifts.get().getSupportFragmentManager().getFragments()) {
			if (fragment instanceof MyGiftFragment && "lately".equals(fragment.getArguments().getString("type"))) {
				lately = (MyGiftFragment) fragment;
			}
		}
		final MyGiftFragment shown = lately;
		// More than two adapter items are awaited, since the adapter count includes header views
		// as well as the gift row.
		MoneyApp.waitFor(() -> shown.listView.getRefreshableView().getAdapter().getCount() > 2);

		ListView list = shown.listView.getRefreshableView();
		View row = null;
		// Headers have no gift-name view, so the first view that has one is the gift row.
		for (int i = 0; row == null && i < list.getAdapter().getCount(); i++) {
			View view = list.getAdapter().getView(i, null, list);
			row = view != null && view.findViewById(R.id.tv_giftname) != null ? view : null;
		}
		assertEquals("Fan", text(row, R.id.tv_name));
		assertEquals("Rose25个", text(row, R.id.tv_giftname));
		assertEquals("250.0豆芽", text(row, R.id.tv_valueof_gift));
		// The row must show the not-yet-exchanged state text.
		assertEquals("未兑换", text(row, R.id.tv_hit));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
