/*
 * Logs in, gives the account a privilege id and an expiry thirty days ahead at the server, then
 * goes from the wallet's list to the privilege page by touches. The wallet list holds five rows
 * and shows only some, so it is swiped up until it can't scroll further. On the privilege page the
 * grid's second duration is tapped and the page's real price text is awaited.
 */
package com.fenberix.yaya.ui.mywallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The wallet's privilege page: the durations of the user's privilege, each with its price. */
@RunWith(LocalServersRunner.class)
public class MyTQActivityTest {

	@After
	public void tearDown() throws Exception {
		MoneyApp.logout();
	}

	@Test
	public void anotherDurationSelectedShowsItsPrice() throws Exception {
		long id = MoneyApp.login();
		Accounts.Account account = LocalServers.running().accounts().byId(id);
		account.privilegeId = 12001;
		// The 30L keeps the product in long: 30 * 24 * 3600 * 1000 = 2,592,000,000, more than an
		// int holds (2,147,483,647).
		account.privilegeExpire = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
		final ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
		final ListView rows = (ListView) wallet.get().findViewById(R.id.mListView);
		MoneyApp.waitFor(() -> rows.getAdapter().getCount() == 5);
		// the list shows two of its rows above the wallet's buttons: the privilege row is its last
		AppHost touch = AppHost.touching();
		// The limit of five swipes keeps the loop finite even if the list still reports it can
		// scroll.
		for (int i = 0; i < 5 && rows.canScrollList(1); i++) {
			touch.swipeUp(wallet.get().getWindow(), rows);
		}
		// Once the list is scrolled to its end, its last attached child is its last row.
		View privilege = rows.getChildAt(rows.getChildCount() - 1);
		assertEquals("Wallet privilege", ((TextView) privilege.findViewById(R.id.tv_type_name)).getText().toString());
		touch.scrollToAndTap(wallet.get(), privilege);
		// The touch's click may start the page only as the looper runs, so the started intent is
		// awaited before MoneyApp.next reads it.
		MoneyApp.waitFor(() -> shadowOf(wallet.get()).peekNextStartedActivity() != null);
		ActivityController<MyTQActivity> page = MoneyApp.next(wallet.get(), MyTQActivity.class);

		final GridView days = (GridView) page.get().findViewById(R.id.gridview);
		// Two children means both durations are laid out; child 1 is the second one.
		MoneyApp.waitFor(() -> days.getChildCount() == 2);
		touch.scrollToAndTap(page.get(), days.getChildAt(1).findViewById(R.id.btn_sl));
		MoneyApp.waitForText(page.get().findViewById(R.id.tv_real_price), "81.0Douya");
	}
}
