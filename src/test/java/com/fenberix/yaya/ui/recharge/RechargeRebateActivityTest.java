/*
 * Covers the game top-up screen against the stub MoneyArea. Each field is a row whose tap opens a
 * dialog, so fillRole and type scroll to a row, tap it, answer the dialog and run the looper so
 * the screen takes the value. The first test pays from a 150-coin balance: 200 is refused with no
 * charge, while 100 succeeds and opens the order detail. It then adds a 31-minute-old order and
 * checks the history list and the late-order reminder. The other tests check that cancelling a
 * reopened amount dialog keeps the old amount, and that an amount past the int range is dropped.
 */
package com.fenberix.yaya.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.ui.mywallet.MoneyApp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 36, game top-ups (reached from a rich push's order link): filled in through the screen's
 * dialogs, paid in coins, refused when short, then listed in the order history and shown in the
 * order detail with the time it was made; the reminder is offered once 30 minutes have passed.
 */
@RunWith(LocalServersRunner.class)
public class RechargeRebateActivityTest {

	@After
	public void tearDown() throws Exception {
		MoneyApp.logout();
	}

	@Test
	public void aTopUpTheCoinsCoverIsPlacedAndListedAShortOneIsRefused() throws Exception {
		final long id = MoneyApp.login();
		// 150 coins is enough for 100 and short for 200.
		MoneyApp.setBalance(id, MoneyArea.COINS, 150);
		Intent start = topUp();
		RechargeRebateActivity rebate = Robolectric.buildActivity(RechargeRebateActivity.class, start).setup().get();
		// Runs the looper so the screen's first work is done before any row is tapped.
		MoneyApp.frame();
		fillRole(rebate);
		type(rebate, R.id.btn_pay_money_layout, "200");
		MoneyApp.waitForText(rebate.tvPayMoney, "200");
		// The pay type row already shows Android without being filled in.
		assertEquals("Android", rebate.payTypeView.getText().toString());
		rebate.findViewById(R.id.btn_immediately).performClick();
		// A short balance shows a DoubleButtonDialog and leaves the balance untouched.
		MoneyApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DoubleButtonDialog);
		assertEquals(150, MoneyApp.money().balance(id, MoneyArea.COINS));

		type(rebate, R.id.btn_pay_money_layout, "100");
		MoneyApp.waitForText(rebate.tvPayMoney, "100");
		rebate.findViewById(R.id.btn_immediately).performClick();
		MoneyApp.waitFor(() -> rebate.isFinishing());
		// 150 - 100 = 50 coins left.
		assertEquals(50, MoneyApp.money().balance(id, MoneyArea.COINS));
		OrderdetailActivity order = MoneyApp.next(rebate, OrderdetailActivity.class).get();
		assertEquals("100" + rebate.getString(R.string.douya), ((TextView) order.findViewById(R.id.tv_count)).getText().toString());
		String made = ((TextView) order.findViewById(R.id.tv_time)).getText().toString();
		// The order time is shown as yyyy-MM-dd HH:mm:ss and must be within a minute of now; the
		// shown text is the failure message.
		assertTrue(made, Math.abs(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(made).getTime() - System.currentTimeMillis()) < 60000);
		assertEquals(View.GONE, order.findViewById(R.id.btn_other).getVisibility()); // no reminder yet
		order.findViewById(R.id.btn_back).performClick();
		assertTrue(order.isFinishing());

		// Order times here are in seconds, so milliseconds are divided by 1000; 31 minutes is past
		// the 30 after which the reminder shows.
		long thirtyOneMinutesAgo = System.currentTimeMillis() / 1000 - 31 * 60;
		MoneyApp.money().addGameOrder(id, 1L, 100, thirtyOneMinutesAgo);
		// A fresh screen built from the same intent, to reach the history button.
		RechargeRebateActivity again = Robolectric.buildActivity(RechargeRebateActivity.class, start).setup().get();
		again.findViewById(R.id.btn_history).performClick();
		final ActivityController<RechargeHistoryActivity> orders = MoneyApp.next(again, RechargeHistoryActivity.class);
		// Two orders: the one placed above and the one just added.
		MoneyApp.waitFor(() -> orders.get().recordList.size() == 2);
		// recordList entry 1 is the order placed through the screen, whose role name was filled in
		// as Hero.
		assertEquals("Hero", orders.get().recordList.get(1).getGame_role_name());
		ListView rows = ((PullToRefreshListView) orders.get().findViewById(R.id.mListview)).getRefreshableView();
		// List row 2 is recordList entry 1, because row 0 is the header; its time must equal the
		// detail screen's.
		assertEquals(made, ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.tv_time)).getText().toString());
		rows.performItemClick(null, 1, 1); // the half-hour-old order (added last, listed first under the header row)
		OrderdetailActivity old = MoneyApp.next(orders.get(), OrderdetailActivity.class).get();
		// The detail formats the stored seconds back with the same pattern in the default time
		// zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(thirtyOneMinutesAgo * 1000L)),
				((TextView) old.findViewById(R.id.tv_time)).getText().toString());
		assertEquals(old.getString(R.string.how_still_not_ready), ((TextView) old.findViewById(R.id.btn_other)).getText().toString());
		assertEquals(View.VISIBLE, old.findViewById(R.id.btn_other).getVisibility());
	}

	@Test
	public void theAmountRowReopenedAndCancelledKeepsTheAmountShown() throws Exception {
		final long id = MoneyApp.login();
		MoneyApp.setBalance(id, MoneyArea.COINS, 150);
		RechargeRebateActivity rebate = Robolectric.buildActivity(RechargeRebateActivity.class, topUp()).setup().get();
		MoneyApp.frame();
		fillRole(rebate);
		type(rebate, R.id.btn_pay_money_layout, "100");
		MoneyApp.waitForText(rebate.tvPayMoney, "100");

		AppHost.touching().scrollToAndTap(rebate, rebate.findViewById(R.id.btn_pay_money_layout));
		MoneyApp.frame();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
		// Cancelling the reopened dialog must not clear the amount already shown.
		assertEquals("100", rebate.tvPayMoney.getText().toString());
		// Toast count before paying, so the wait ends either when the screen finishes or when any
		// new toast appears.
		int toasts = ShadowToast.shownToastCount();
		rebate.findViewById(R.id.btn_immediately).performClick();
		MoneyApp.waitFor(() -> rebate.isFinishing() || ShadowToast.shownToastCount() > toasts);
		// Either way, the 100 must have been charged: 150 - 100 = 50.
		assertEquals(50, MoneyApp.money().balance(id, MoneyArea.COINS));
	}

	@Test
	public void anAmountPastTheIntRangeIsRefused() throws Exception {
		MoneyApp.login();
		RechargeRebateActivity rebate = Robolectric.buildActivity(RechargeRebateActivity.class, topUp()).setup().get();
		MoneyApp.frame();
		// 10000000000 is above Integer.MAX_VALUE (2147483647), so the screen drops it: tvPayMoney
		// stays empty and the input dialog is closed.
		type(rebate, R.id.btn_pay_money_layout, "10000000000");
		assertEquals("", rebate.tvPayMoney.getText().toString());
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	/** The top-up screen's start for game 1, as a rich push's order link opens it. */
	private static Intent topUp() {
		// GAMEID goes in as a long 1, the same game id the added order uses.
		return new Intent(RuntimeEnvironment.getApplication(), RechargeRebateActivity.class).putExtra("GAMEID", 1L)
				.putExtra("GAMENAME", "Game");
	}

	/** Fills in the account type and the role's sex, career, region and name. */
	private static void fillRole(RechargeRebateActivity rebate) throws Exception {
		AppHost.touching().scrollToAndTap(rebate, rebate.findViewById(R.id.btn_account_type_layout));
		// The account type is the first entry of the UserMenuDialog list.
		MoneyApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserMenuDialog);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
		AppHost.touching().scrollToAndTap(rebate, rebate.findViewById(R.id.btn_role_sex_layout));
		MoneyApp.frame(); // the tap's click runs from the looper
		// Picks male in the sex dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_male).performClick();
		type(rebate, R.id.btn_role_gameCareer_layout, "Mage");
		type(rebate, R.id.btn_region_name_layout, "S1");
		type(rebate, R.id.btn_role_name_layout, "Hero");
	}

	/** Opens the input dialog behind a row, types the text and confirms. */
	private static void type(RechargeRebateActivity screen, int row, String text) {
		AppHost.touching().scrollToAndTap(screen, screen.findViewById(row));
		// Runs the looper so the tap's click has opened the dialog before it is looked up.
		MoneyApp.frame();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dt_input)).setText(text);
		dialog.findViewById(R.id.btn_conform).performClick();
		MoneyApp.frame(); // the screen takes the text when its handler runs
	}
}
