package com.fenberix.yaya.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.mywallet.MoneyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 36, game top-ups (reached from a rich push's order link): paid in coins, refused when short,
 * then listed in the order history and shown in the order detail.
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
		MoneyApp.setBalance(id, MoneyArea.COINS, 150);
		Intent start = new Intent(RuntimeEnvironment.getApplication(), RechargeRebateActivity.class).putExtra("GAMEID", 1L)
				.putExtra("GAMENAME", "Game");
		RechargeRebateActivity rebate = Robolectric.buildActivity(RechargeRebateActivity.class, start).setup().get();
		// what the account-type, sex and input dialogs would fill in
		rebate.payTypeView.setText("Android");
		rebate.roleSexView.setText(rebate.getString(R.string.male));
		rebate.sexCode = "2";
		rebate.gameCareerView.setText("Mage");
		rebate.pendingCareer = "Mage";
		rebate.tvRegionName.setText("S1");
		rebate.tvRoleName.setText("Hero");
		rebate.tvPayMoney.setText("200");
		rebate.douyaAmount = 200;
		rebate.findViewById(R.id.btn_immediately).performClick();
		MoneyApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DoubleButtonDialog);
		assertEquals(150, MoneyApp.money().balance(id, MoneyArea.COINS));

		rebate.tvPayMoney.setText("100");
		rebate.douyaAmount = 100;
		rebate.findViewById(R.id.btn_immediately).performClick();
		MoneyApp.waitFor(() -> rebate.isFinishing());
		assertEquals(50, MoneyApp.money().balance(id, MoneyArea.COINS));
		OrderdetailActivity order = MoneyApp.next(rebate, OrderdetailActivity.class).get();
		assertEquals("100" + rebate.getString(R.string.douya), ((TextView) order.findViewById(R.id.tv_count)).getText().toString());
		order.findViewById(R.id.btn_back).performClick();
		assertTrue(order.isFinishing());

		Intent history = new Intent(RuntimeEnvironment.getApplication(), RechargeHistoryActivity.class).putExtra("gameId", 1L);
		final ActivityController<RechargeHistoryActivity> orders = Robolectric.buildActivity(RechargeHistoryActivity.class, history).setup();
		MoneyApp.waitFor(() -> orders.get().recordList.size() == 1);
		assertEquals("Hero", orders.get().recordList.get(0).getGame_role_name());
	}
}
