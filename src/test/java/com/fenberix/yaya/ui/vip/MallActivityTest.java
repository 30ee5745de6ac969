/*
 * Robolectric tests of buying in the mall with coins, checked against the stub MoneyArea.
 * buyFirstPlan waits for the three VIP plans, selects the first and taps open. The tests reach the
 * mall from My home, build it directly or go through My cars, and check the ledger, toasts and
 * started activities. fragment() finds a mall tab by class after MoneyApp.frame().
 */
package com.fenberix.yaya.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.MyHomeActivity2;
import com.fenberix.yaya.ui.mywallet.MoneyApp;
import com.fenberix.yaya.ui.mywallet.MyCarsActivity;
import com.fenberix.yaya.ui.recharge.RechargeListActivity;
import com.fenberix.yaya.ui.task.TaskRewardDialog;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 37: the VIP and car mall, paid in coins. */
@RunWith(LocalServersRunner.class)
public class MallActivityTest {

	@After
	public void tearDown() throws Exception {
		MoneyApp.logout();
	}

	private static <F extends Fragment> F fragment(MallActivity mall, Class<F> type) {
		// Returns the first fragment of the asked class and throws when the mall holds none.
		MoneyApp.frame();
		for (Fragment fragment : mall.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** Waits for the VIP plans, selects the first (30 days, 300 coins) and taps open. */
	private static void buyFirstPlan(MallActivity mall) throws Exception {
		final VipFragment vip = fragment(mall, VipFragment.class);
		// The plan list must hold exactly three plans before the first one is selected.
		MoneyApp.waitFor(() -> vip.planList.size() == 3);
		((GridView) vip.getView().findViewById(R.id.gridView)).performItemClick(null, 0, 0);
		vip.getView().findViewById(R.id.btn_open).performClick();
	}

	@Test
	public void myHomeOpensTheMallWhereAVipPlanIsBought() throws Exception {
		final long id = MoneyApp.loginWithPhone("13800138003");
		MoneyApp.setBalance(id, MoneyArea.COINS, 1000);
		final MoneyArea money = MoneyApp.money();
		MyHomeActivity2 home = MoneyApp.myHome();
		((ListView) home.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		ActivityController<MallActivity> mall = MoneyApp.next(home, MallActivity.class);

		buyFirstPlan(mall.get());
		MoneyApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TaskRewardDialog);
		assertEquals(1, money.vipLevel(id));
		// 1000 coins minus the 300-coin first plan leaves 700.
		assertEquals(700, money.balance(id, MoneyArea.COINS));
	}

	@Test
	public void aPlanTheCoinsDoNotCoverSendsTheUserToTopUp() throws Exception {
		long id = MoneyApp.login();
		// 100 coins cannot cover the 300-coin plan, so the VIP level and the balance must stay
		// unchanged.
		MoneyApp.setBalance(id, MoneyArea.COINS, 100);
		final ActivityController<MallActivity> mall = Robolectric.buildActivity(MallActivity.class).setup();
		buyFirstPlan(mall.get());
		// Waits until some activity start is queued, then takes it as the recharge list.
		MoneyApp.waitFor(() -> shadowOf(mall.get()).peekNextStartedActivity() != null);
		MoneyApp.next(mall.get(), RechargeListActivity.class);
		assertEquals("balance short, please recharge", ShadowToast.getTextOfLatestToast());
		assertEquals(0, MoneyApp.money().vipLevel(id));
		assertEquals(100, MoneyApp.money().balance(id, MoneyArea.COINS));
	}

	@Test
	public void aCarBoughtFromMyCarsShowsThereAndIsPutInUse() throws Exception {
		final long id = MoneyApp.login();
		// Ending at 500 coins from 1500 means the default car costs 1000.
		MoneyApp.setBalance(id, MoneyArea.COINS, 1500);
		final MoneyArea money = MoneyApp.money();
		final ActivityController<MyCarsActivity> cars = Robolectric.buildActivity(MyCarsActivity.class).setup();
		final ListView list = ((PullToRefreshListView) cars.get().findViewById(R.id.refreshListView)).getRefreshableView();
		cars.get().findViewById(R.id.btn_buy).performClick();
		ActivityController<MallActivity> mall = MoneyApp.next(cars.get(), MallActivity.class);
		final CarMallFragment carMall = fragment(mall.get(), CarMallFragment.class);
		// Waits until the car fragment has a selected price before tapping buy.
		MoneyApp.waitFor(() -> carMall.selectedPriceGift != null);
		carMall.getView().findViewById(R.id.btn_buy).performClick();
		MoneyApp.waitFor(() -> mall.get().getString(R.string.buy_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(500, money.balance(id, MoneyArea.COINS));

		// The bought car is expected at adapter position 1, so the count must exceed 1 first.
		MoneyApp.waitFor(() -> list.getAdapter().getCount() > 1);
		list.getAdapter().getView(1, null, list).findViewById(R.id.bt_use).performClick();
		// The list must equal this single entry exactly, so any other entry fails the check.
		MoneyApp.waitFor(() -> money.mats(id).equals(Arrays.asList("4001:true")));
		MoneyApp.waitFor(() -> cars.get().getString(R.string.change_motor_success).equals(ShadowToast.getTextOfLatestToast()));
	}
}
