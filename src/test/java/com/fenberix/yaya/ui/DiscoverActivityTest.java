package com.fenberix.yaya.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.exercise.ExerciseListPage;
import com.fenberix.yaya.ui.firstpage.OnlineApp;
import com.fenberix.yaya.ui.sidebar.YayaWebView;
import com.fenberix.yaya.ui.task.TaskActivity1;
import com.fenberix.yaya.ui.vip.MallActivity;
import com.fenberix.yaya.ui.yayaline.YayaLineMainTabActivity;
import com.fenberix.stub.server.LocalServersRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Job 14, the Discover tab: DiscoverActivity's rows open the circle, tasks, events and mall; the
 * check-in row asks the server for the check-in page and opens it in YayaWebView with the user's
 * id; its red dot follows the server: shown until the user checked in on that page today.
 */
@RunWith(LocalServersRunner.class)
public class DiscoverActivityTest {

	@After
	public void tearDown() {
		OnlineApp.logout();
	}

	@Test
	public void rowsOpenTheirScreensAndTheCheckInPageClearsTheRedDot() throws Exception {
		long me = OnlineApp.login();
		DiscoverActivity discover = OnlineApp.open(DiscoverActivity.class);
		final ListView rows = (ListView) discover.findViewById(R.id.mListView);
		OnlineApp.waitFor(() -> rows.getChildCount() == 5);
		assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_red_cricle).getVisibility());

		Class<?>[] opens = { YayaLineMainTabActivity.class, null, TaskActivity1.class, MallActivity.class, ExerciseListPage.class };
		for (int row = 0; row < opens.length; row++) {
			if (opens[row] != null) {
				rows.performItemClick(rows.getChildAt(row), row, row);
				assertEquals(opens[row].getName(), shadowOf(discover).getNextStartedActivity().getComponent().getClassName());
			}
		}

		rows.performItemClick(rows.getChildAt(1), 1, 1);
		OnlineApp.waitFor(() -> shadowOf(discover).peekNextStartedActivity() != null);
		Intent page = shadowOf(discover).getNextStartedActivity();
		assertEquals(YayaWebView.class.getName(), page.getComponent().getClassName());
		String url = page.getStringExtra("URL");
		assertEquals(System.getProperty("yaya.http.base") + "/home/signin?fenberixId=" + me, url);

		// the page, as the web view loads it, checks the user in; Discover opened again shows no dot
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, connection.getResponseCode());
		connection.disconnect();
		DiscoverActivity again = OnlineApp.open(DiscoverActivity.class);
		final ListView rows2 = (ListView) again.findViewById(R.id.mListView);
		OnlineApp.waitFor(() -> rows2.getChildCount() == 5
				&& rows2.getChildAt(1).findViewById(R.id.iv_red_cricle).getVisibility() == View.GONE);
	}
}
