/*
 * Three wallet flows run against the server's money area after the app's background login, with
 * MoneyApp.logout after each. Cash-out goes from the wallet through three withdraw steps: a wrong
 * SMS code leaves the coins as they were, and the right code takes coins and adds one withdrawal
 * request. The exchange dialog trades coins for points, and the wallet's prop-bag row opens a bag
 * listing an item added at the server.
 */
package com.fenberix.yaya.ui.mywallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.sidebar.ExchangeCurrencyDialog;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 35: the wallet, cash-out with an SMS code, and the exchange of coins for points. */
@RunWith(LocalServersRunner.class)
public class WalletActivityTest {

	/**
	 * Phone bound at the server in the cash-out test; the SMS codes sent to it are read back from
	 * the money area by this number.
	 */
	private static final String PHONE = "13800138000";

	@After
	public void tearDown() throws Exception {
		MoneyApp.logout();
	}

	@Test
	public void cashOutTakesTheCoinsOnceTheSmsCodeIsRight() throws Exception {
		long id = MoneyApp.login();
		// The phone is set only on the server's account; the wallet learns of it through its own
		// bind check, awaited below.
		LocalServers.running().accounts().byId(id).phone = PHONE;
		final MoneyArea money = MoneyApp.money();
		MoneyApp.setBalance(id, MoneyArea.COINS, 120);
		// Withdrawal requests already on record, so the one made here is found at this index,
		// whatever earlier tests left.
		int requests = money.withdrawalStates(id).size();
		// The flag is static and may keep a true from an earlier test; clearing it makes the wait
		// below see the wallet's own check set it.
		WalletActivity.hasBoundPhone = false;
		final ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
		MoneyApp.waitForText(wallet.get().findViewById(R.id.tv_num), "120.0");
		MoneyApp.waitFor(() -> WalletActivity.hasBoundPhone);

		wallet.get().findViewById(R.id.btn_getmoney).performClick();
		final ActivityController<WithDrawActivityStepone> one = MoneyApp.next(wallet.get(), WithDrawActivityStepone.class);
		// Step one's three amounts must have loaded before its withdraw button is tapped.
		MoneyApp.waitFor(() -> one.get().withdrawMoneys.size() == 3);
		one.get().findViewById(R.id.btn_withdraw_to_zhifubao).performClick();
		MoneyApp.waitFor(() -> shadowOf(one.get()).peekNextStartedActivity() != null);
		final ActivityController<WithDrawActivitySteptwo> two = MoneyApp.next(one.get(), WithDrawActivitySteptwo.class);

		two.get().findViewById(R.id.btn_get_verification_code).performClick();
		// The code is read only after the server has recorded an SMS for the phone.
		MoneyApp.waitFor(() -> money.lastSmsCode(PHONE) != null);
		((EditText) two.get().findViewById(R.id.et_input)).setText("payee@example.com");
		((EditText) two.get().findViewById(R.id.et_input2)).setText("Payee");
		((EditText) two.get().findViewById(R.id.et_verification_code)).setText("000000".equals(money.lastSmsCode(PHONE)) ? "111111" : "000000");
		two.get().findViewById(R.id.btn_withdraw_to_zhifubao_two).performClick();
		MoneyApp.waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
		// The refused code left all 120 coins in place.
		assertEquals(120, money.balance(id, MoneyArea.COINS));

		((EditText) two.get().findViewById(R.id.et_verification_code)).setText(money.lastSmsCode(PHONE));
		two.get().findViewById(R.id.btn_withdraw_to_zhifubao_two).performClick();
		MoneyApp.waitFor(() -> two.get().isFinishing());
		MoneyApp.next(two.get(), WithDrawActivityStepthree.class);
		// The accepted cash-out took 50 of the 120 coins.
		assertEquals(70, money.balance(id, MoneyArea.COINS));
		assertEquals(requests + 1, money.withdrawalStates(id).size());
		// The new request is the one at the old count's index, and its state is "1".
		assertEquals("1", money.withdrawalStates(id).get(requests));
	}

	@Test
	public void theExchangeDialogTradesCoinsForPoints() throws Exception {
		long id = MoneyApp.login();
		MoneyArea money = MoneyApp.money();
		MoneyApp.setBalance(id, MoneyArea.COINS, 5);
		MoneyApp.setBalance(id, MoneyArea.POINTS, 0);
		ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
		MoneyApp.waitForText(wallet.get().findViewById(R.id.tv_num), "5.0");

		wallet.get().findViewById(R.id.btn_my_chance).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's private balance field is read by reflection to know it has loaded the
		// server's balance before a row is tapped; the field's name must match the dialog's own.
		Field shown = ExchangeCurrencyDialog.class.getDeclaredField("balance");
		shown.setAccessible(true);
		MoneyApp.waitFor(() -> shown.getLong(dialog) == 5);
		dialog.findViewById(R.id.ll_exchange1).performClick();
		MoneyApp.waitFor(() -> wallet.get().getString(R.string.exchange_success).equals(ShadowToast.getTextOfLatestToast()));
		// The first exchange row took 2 of the 5 coins and gave 200 points: 5 - 2 = 3 coins, 0 +
		// 200 = 200 points.
		assertEquals(3, money.balance(id, MoneyArea.COINS));
		assertEquals(200, money.balance(id, MoneyArea.POINTS));
	}

	@Test
	public void theWalletOpensThePropBagWithWhatTheUserHolds() throws Exception {
		long id = MoneyApp.login();
		// One item goes into the user's package at the server, expiring seven days from now.
		MoneyApp.money().addPackageItem(id, 6001, "Name colour card", "6", null, 2, System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
		ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
		((ListView) wallet.get().findViewById(R.id.mListView)).performItemClick(null, 2, 0);
		ActivityController<MyPropBagActivity> bag = MoneyApp.next(wallet.get(), MyPropBagActivity.class);
		final PullRefreshRecyclerView props = (PullRefreshRecyclerView) bag.get().findViewById(R.id.my_propbag_recyclerview);
		// One child means the single item added above is listed.
		MoneyApp.waitFor(() -> props.getRecyclerView().getChildCount() == 1);
		// a card of 7 days has 6 days and some hours to go
		assertEquals(bag.get().getString(R.string.day, 6) + bag.get().getString(R.string.expire_time),
				((TextView) props.getRecyclerView().getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
	}
}
