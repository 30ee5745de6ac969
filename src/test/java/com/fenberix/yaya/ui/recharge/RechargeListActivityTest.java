/*
 * Exercises the top-up screen reached from my home against the stub IAppPayOrders server part and
 * the IAppPay test switch. Two tests pick an amount, either a listed price point or a typed one.
 * They check that the server receives an order of that many cents, and the SDK's test flag decides
 * whether the result dialog reports success or failure. A third test builds the payment web page
 * alone and checks that a back press with no page history opens the result dialog instead of
 * leaving.
 */
package com.fenberix.yaya.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.IAppPayOrders;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.MyHomeActivity2;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.ui.mywallet.MoneyApp;
import com.iapppay.sdk.main.IAppPay;
import com.my.pay.interfaces.dialog.PayResultDialog;
import com.my.pay.interfaces.web.MyThirdRechargeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 36: top-up from my home: price points, an order at the server, then the payment SDK's answer. */
@RunWith(LocalServersRunner.class)
public class RechargeListActivityTest {

	@After
	public void tearDown() throws Exception {
		// The paid flag is static in the SDK, so it is reset here; otherwise it would carry into
		// later tests.
		IAppPay.setPaidForTest(false);
		MoneyApp.logout();
	}

	/** Logs in (a bound phone lets my home open), opens the main tabs, my home (tab 4), and its top-up button. */
	private static RechargeListActivity openTopUp() throws Exception {
		MoneyApp.loginWithPhone("13800138001");
		MyHomeActivity2 home = MoneyApp.myHome();
		home.findViewById(R.id.btn_top_up).performClick();
		ActivityController<RechargeListActivity> topUp = MoneyApp.next(home, RechargeListActivity.class);
		final ListView list = (ListView) topUp.get().findViewById(R.id.listView);
		// The screen is ready once all four price points are listed.
		MoneyApp.waitFor(() -> list.getAdapter().getCount() == 4);
		return topUp.get();
	}

	private static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Any dialog other than a SingleButtonDialog yields null, so the waits keep polling until
		// the result dialog is the latest.
		return dialog instanceof SingleButtonDialog ? ((TextView) dialog.findViewById(R.id.txt_content)).getText().toString() : null;
	}

	@Test
	public void aPricePointBecomesAnOrderThatStaysUnpaid() throws Exception {
		// Orders before the top-up; the new order is expected right after them.
		List<IAppPayOrders.Order> orders = LocalServers.running().part(IAppPayOrders.class).orders();
		RechargeListActivity topUp = openTopUp();
		ListView list = (ListView) topUp.findViewById(R.id.listView);
		// Price point 1 becomes a 600-cent order.
		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_recharge).performClick();
		// With the test flag off the payment comes back unpaid, and the dialog shows the failure
		// text.
		MoneyApp.waitFor(() -> "充值失败".equals(dialogText()));

		List<IAppPayOrders.Order> now = LocalServers.running().part(IAppPayOrders.class).orders();
		assertEquals(orders.size() + 1, now.size());
		assertEquals(600L, now.get(orders.size()).amountCents);
		assertEquals("unpaid", now.get(orders.size()).state);
	}

	@Test
	public void aCustomAmountThePaymentReportsPaidShowsSuccess() throws Exception {
		IAppPay.setPaidForTest(true);
		RechargeListActivity topUp = openTopUp();
		((EditText) topUp.findViewById(R.id.edit_price)).setText("12.5");
		// The btn_recharge found first under the list is clicked with edit_price filled in; the
		// typed 12.5 becomes 1250 cents, that is, times 100.
		topUp.findViewById(R.id.listView).findViewById(R.id.btn_recharge).performClick();
		MoneyApp.waitFor(() -> "充值成功".equals(dialogText()));
		List<IAppPayOrders.Order> now = LocalServers.running().part(IAppPayOrders.class).orders();
		assertEquals(1250L, now.get(now.size() - 1).amountCents);
	}

	@Test
	public void backOnThePayPageWithNoHistoryAsksForTheResultAndStays() {
		// The page is built directly with a local URL, without going through the top-up screen.
		MyThirdRechargeActivity page = Robolectric.buildActivity(MyThirdRechargeActivity.class,
				new Intent().putExtra("URL", "http://127.0.0.1/pay")).setup().get();
		// A full back press is sent as a down event followed by an up event.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowDialog.getLatestDialog() instanceof PayResultDialog);
		assertFalse(page.isFinishing());
	}
}
