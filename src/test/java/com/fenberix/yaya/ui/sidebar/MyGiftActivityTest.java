package com.fenberix.yaya.ui.sidebar;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.mywallet.MoneyApp;
import com.fenberix.yaya.ui.mywallet.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 38 from the wallet: my gifts, their income in coins, and its exchange. */
@RunWith(LocalServersRunner.class)
public class MyGiftActivityTest {

	@After
	public void tearDown() throws Exception {
		MoneyApp.logout();
	}

	@Test
	public void theWalletsGiftsShowTheIncomeAndExchangeItForCoins() throws Exception {
		final long id = MoneyApp.login();
		final MoneyArea money = MoneyApp.money();
		MoneyApp.setBalance(id, MoneyArea.COINS, 0);
		MoneyApp.setBalance(id, MoneyArea.GIFT_POINTS, 0);
		money.addGiftIncome(id, id + 1, "Fan", null, "1001", "Rose", "1", 25, 25000);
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
		MoneyApp.waitForText(shown.getView().findViewById(R.id.tv_exchange), "250.0豆芽");
		MoneyApp.waitFor(() -> shown.listView.getRefreshableView().getAdapter().getCount() > 2);

		shown.getView().findViewById(R.id.btn_gift_chance_douya).performClick();
		MoneyApp.waitFor(() -> "drawn 250 coins".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(250, money.balance(id, MoneyArea.COINS));
		MoneyApp.waitForText(shown.getView().findViewById(R.id.tv_exchange), "0.0豆芽");
	}
}
