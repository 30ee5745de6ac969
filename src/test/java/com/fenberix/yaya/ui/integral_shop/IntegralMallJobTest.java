/*
 * A Robolectric test walks the points flow through ActivityJobsApp against local stub servers:
 * task centre, rules page, mall, item page, delivery form, then the exchange records. Each screen
 * is reached by a click in the previous one, and ActivityJobsApp.next takes the activity that was
 * started. Waits are Callables passed to waitFor. The balance in currency 31 is set to 600 before
 * the centre opens; the test checks that it drops to 100 and that the record shows the typed name,
 * the bound phone and the address. logout() runs after each test.
 */
package com.fenberix.yaya.ui.integral_shop;

import static com.fenberix.yaya.ui.ActivityJobsApp.texts;
import static com.fenberix.yaya.ui.ActivityJobsApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.ActivityJobsApp;
import com.fenberix.yaya.ui.task.TaskActivitys;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 41: from the task centre, the points rules and the points mall; a physical item is
 * exchanged with the delivery form (phone from the bound phone), the points are taken, and the
 * order shows in the exchange records with its address.
 */
@RunWith(LocalServersRunner.class)
public class IntegralMallJobTest {

	@After
	public void logout() {
		ActivityJobsApp.logout();
	}

	/**
	 * peekNextStartedActivity looks at the shadow's queued intent without removing it.
	 */
	private static Callable<Boolean> startedSomething(final Activity from) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Shadows.shadowOf(from).peekNextStartedActivity() != null;
			}
		};
	}

	@Test
	public void aPhysicalItemIsExchangedForPointsWithADeliveryAddress() throws Exception {
		final long me = ActivityJobsApp.login();
		ActivityJobsApp.setBalance(me, "31", 600);
		// The centre is started with lotteryEntrance 1 and must show the 600 points set above.
		final TaskActivitys centre = ActivityJobsApp.start(TaskActivitys.class, new Intent().putExtra("lotteryEntrance", 1));
		final TextView myPoints = (TextView) centre.findViewById(R.id.tv_my_integar);
		waitFor("the points", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "600".equals(myPoints.getText().toString());
			}
		});
		centre.findViewById(R.id.tv_integar_rule).performClick();
		final IntegralDetailsActivity rules = ActivityJobsApp.next(centre, IntegralDetailsActivity.class);
		waitFor("the rules", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((TextView) rules.findViewById(R.id.tv_content_integral)).getText().toString().startsWith("Points come from tasks");
			}
		});

		// The banner is scrolled to and tapped through AppHost, and the mall is taken only once an
		// activity has been started.
		AppHost.touching().scrollToAndTap(centre, centre.findViewById(R.id.iv_banner_integral));
		waitFor("the mall", startedSomething(centre));
		final IntegralMallActivity mall = ActivityJobsApp.next(centre, IntegralMallActivity.class);
		waitFor("the goods", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return mall.mallItems.size() == 4;
			}
		});
		((GridView) mall.findViewById(R.id.gv_integralmall)).performItemClick(null, 2, 2);
		IntegralMallForActivity item = ActivityJobsApp.next(mall, IntegralMallForActivity.class);
		assertTrue(texts(item.getWindow().getDecorView()).contains("Phone stand"));
		item.findViewById(R.id.btn_immediately_change).performClick();
		waitFor("the delivery form", startedSomething(item));
		final AddUserInformation form = ActivityJobsApp.next(item, AddUserInformation.class);
		waitFor("the form filled", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The form's phone field must be prefilled with the phone bound to the account.
				return ActivityJobsApp.phoneOf(me).equals(form.phoneInput.getText().toString());
			}
		});
		form.nameInput.setText("LiLei");
		form.addressInput.setText("1 Garden Road");
		form.findViewById(R.id.btn_confrim).performClick();
		waitFor("the exchange", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return form.isFinishing();
			}
		});
		// The exchange finishes the form; 600 going down to 100 means the item cost 500 points.
		assertEquals("Exchanged: Phone stand", ShadowToast.getTextOfLatestToast());
		assertEquals(100L, ActivityJobsApp.money().balance(me, "31"));

		mall.findViewById(R.id.titlebar_right_button).performClick();
		final IntegarMallNoteActivity notes = ActivityJobsApp.next(mall, IntegarMallNoteActivity.class);
		waitFor("the records", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return notes.deliveries.size() == 1;
			}
		});
		ListView rows = ((PullToRefreshListView) notes.findViewById(R.id.wealth_list)).getRefreshableView();
		// Position 1 is clicked because the pull-to-refresh list puts its header at row 0.
		rows.performItemClick(null, 1, 1);
		final IntegarMallNoteDetailyActivity detail = ActivityJobsApp.next(notes, IntegarMallNoteDetailyActivity.class);
		waitFor("the order", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The record detail must show the name, phone and address as three lines joined by
				// newlines.
				return texts(detail.getWindow().getDecorView()).contains("LiLei\n" + ActivityJobsApp.phoneOf(me) + "\n1 Garden Road");
			}
		});
	}
}
