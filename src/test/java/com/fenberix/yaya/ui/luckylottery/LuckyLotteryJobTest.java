package com.fenberix.yaya.ui.luckylottery;

import static com.fenberix.yaya.ui.ActivityJobsApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.ActivityJobsApp;
import com.fenberix.yaya.ui.task.TaskActivity1;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 40: the lucky wheel opened from the task list's banner draws from the server's prize table
 * with the day's free draw; a physical prize is claimed with a delivery address (bound phone
 * checked, address form) and shows as being posted in the history; a points prize is paid out.
 */
@RunWith(LocalServersRunner.class)
public class LuckyLotteryJobTest {

	private final int[] weights = new int[9];

	/**
	 * Frames come as the clock passes their time, as AppHost.start() has them: the wheel's record
	 * list smooth-scrolls every few seconds, and with Robolectric's own frames a scroll that can't
	 * move would keep a screen's start from ever going idle.
	 */
	@Before
	public void frames() {
		ShadowChoreographer.setPaused(true);
	}

	@After
	public void restore() {
		for (int i = 1; i <= 8; i++) {
			if (weights[i] != 0) {
				ActivityJobsApp.activities().setPrizeWeight(i, weights[i]);
			}
		}
		ActivityJobsApp.logout();
	}

	/** Only the given sector of the wheel can come up. */
	private void onlySector(int index) {
		for (int i = 1; i <= 8; i++) {
			int old = ActivityJobsApp.activities().setPrizeWeight(i, i == index ? 1 : 0);
			if (weights[i] == 0) {
				weights[i] = old;
			}
		}
	}

	/** The wheel, opened from the task list's banner, ready to spin. */
	private static LuckyLotteryActivity openWheel() throws Exception {
		TaskActivity1 tasks = ActivityJobsApp.start(TaskActivity1.class, new Intent().putExtra("lotteryEntrance", 1));
		ListView list = ((PullToRefreshListView) tasks.findViewById(R.id.listview_department_member)).getRefreshableView();
		list.getAdapter().getView(list.getHeaderViewsCount() - 1, null, list).performClick();
		final LuckyLotteryActivity wheel = ActivityJobsApp.next(tasks, LuckyLotteryActivity.class);
		waitFor("the wheel", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return wheel.readyToPlay;
			}
		});
		return wheel;
	}

	private static LuckyLotteryResultDialog spin(LuckyLotteryActivity wheel) throws Exception {
		AppHost.touching().scrollToAndTap(wheel, wheel.findViewById(R.id.iv_point));
		waitFor("the prize", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof LuckyLotteryResultDialog
						&& ShadowDialog.getLatestDialog().isShowing();
			}
		});
		return (LuckyLotteryResultDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void aPhysicalPrizeIsClaimedWithADeliveryAddress() throws Exception {
		final long me = ActivityJobsApp.login();
		onlySector(7);
		final LuckyLotteryActivity wheel = openWheel();
		spin(wheel).findViewById(R.id.lucky_lottery_success_dialog_receive_btn).performClick();
		waitFor("the address form", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return org.robolectric.Shadows.shadowOf(wheel).peekNextStartedActivity() != null;
			}
		});
		// Each screen that comes over the wheel pauses it, as on a device: its 5 s record poll stops,
		// whose answers would also refill the history's list (a refill between a tap and the list's
		// item click drops the click).
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(wheel);
		final LuckyLotteryCommitInfoActivity form = ActivityJobsApp.next(wheel, LuckyLotteryCommitInfoActivity.class);
		assertEquals(ActivityJobsApp.phoneOf(me), form.phoneEdit.getText().toString());
		form.nameEdit.setText("LiLei");
		form.addressEdit.setText("1 Garden Road");
		form.findViewById(R.id.titlebar_right_button).performClick();
		waitFor("the address saved", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return form.isFinishing();
			}
		});
		assertEquals(form.getString(R.string.post_success), ShadowToast.getTextOfLatestToast());
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(wheel);

		wheel.findViewById(R.id.lucky_lottery_title_info_history_btn).performClick();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(wheel);
		final LuckyLotteryHistoryActivity history = ActivityJobsApp.next(wheel, LuckyLotteryHistoryActivity.class);
		final ListView rows = ((PullToRefreshListView) history.findViewById(R.id.lucky_lottery_history_listview)).getRefreshableView();
		waitFor("the history", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !history.records.isEmpty() && !rows.isLayoutRequested();
			}
		});
		assertEquals("Headphones", history.records.get(0).getItemName());
		assertEquals(Integer.valueOf(0), history.records.get(0).getDeliveryStatus());
		AppHost host = AppHost.touching();
		host.scrollToAndTap(history, rows.getChildAt(1 - rows.getFirstVisiblePosition())); // the prize's row
		host.run(200); // the list's item click comes after the row's pressed state
		final LuckyLotteryWinningDetailActivity detail = ActivityJobsApp.next(history, LuckyLotteryWinningDetailActivity.class);
		final String address = "LiLei  " + ActivityJobsApp.phoneOf(me) + "\n1 Garden Road";
		waitFor("the prize's delivery", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return address.equals(((TextView) detail.findViewById(R.id.lucky_lottery_detail_delivery_address_tv)).getText().toString());
			}
		});
	}

	@Test
	public void aPointsPrizeIsPaidOutAndTheDrawAfterTheFreeOneNeedsPoints() throws Exception {
		final long me = ActivityJobsApp.login();
		ActivityJobsApp.setBalance(me, "31", 0);
		onlySector(1);
		final LuckyLotteryActivity wheel = openWheel();
		spin(wheel).findViewById(R.id.lucky_lottery_success_dialog_receive_btn).performClick();
		waitFor("the points", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return wheel.getString(R.string.lottery_get_success_tip).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(50L, ActivityJobsApp.money().balance(me, "31"));
		// the free draw is used: a spin now costs 10 of the 50 points
		waitFor("the pointer", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !wheel.freeMode && wheel.findViewById(R.id.iv_point).isClickable()
						&& ((TextView) wheel.findViewById(R.id.lucky_lottery_coin_tv)).getText().toString().endsWith("50");
			}
		});
		spin(wheel);
		assertEquals(40L, ActivityJobsApp.money().balance(me, "31"));
	}
}
