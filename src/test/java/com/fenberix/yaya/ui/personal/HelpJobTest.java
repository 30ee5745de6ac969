/*
 * Signs in a newly created account through the app, opens the help list from row 6 of my home, and
 * clicks its four entries in turn, checking each started screen with ActivityJobsApp.next. The
 * feedback entry also leads on to the feedback form. The items entry must load a page from the
 * app's assets that exists. The about page's texts must hold the app name and the package's
 * version with a V before it.
 */
package com.fenberix.yaya.ui.personal;

import static com.fenberix.yaya.ui.ActivityJobsApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.AboutYayaActivity;
import com.fenberix.yaya.ui.ActivityJobsApp;
import com.fenberix.yaya.ui.MainTabActivity;
import com.fenberix.yaya.ui.NoviceActivity;
import com.fenberix.yaya.ui.UsingItemActivity;
import com.fenberix.yaya.ui.sidebar.YayaFeedbackActivity;
import com.fenberix.yaya.ui.bar.YayaFeedbackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Job 44: the help list opened from the "me" page leads to the novice guide, the feedback list
 * (and from it the feedback form), the page on using items (a page of the app's assets) and the
 * about page with the app's name and version.
 */
@RunWith(LocalServersRunner.class)
public class HelpJobTest {

	@Test
	public void theHelpListOpensItsFourPages() throws Exception {
		AppHost host = AppHost.start();
		MainTabActivity main = host.startApp();
		Accounts.Account account = LocalServers.running().accounts().create(false);
		host.signIn(main, account.id, account.password);
		host.tapMyHomeRow(main, 6); // "Help"
		HelpActivity help = host.waitForActivity(HelpActivity.class, 10000);
		ListView rows = ((PullToRefreshListView) help.findViewById(R.id.listview_department_member)).getRefreshableView();

		// Each click only starts a screen and the help screen stays open, so its rows can be
		// clicked one after another.
		rows.performItemClick(null, 1, 1);
		ActivityJobsApp.next(help, NoviceActivity.class);

		rows.performItemClick(null, 2, 2);
		YayaFeedbackListActivity feedback = ActivityJobsApp.next(help, YayaFeedbackListActivity.class);
		feedback.findViewById(R.id.btn_put).performClick();
		ActivityJobsApp.next(feedback, YayaFeedbackActivity.class);

		rows.performItemClick(null, 3, 3);
		UsingItemActivity items = ActivityJobsApp.next(help, UsingItemActivity.class);
		WebView page = (WebView) items.findViewById(R.id.wv_userr_using_item_show);
		// The page is checked by the URL the web view last loaded, not by its drawn content.
		assertEquals("file:///android_asset/en_use_item.html", shadowOf(page).getLastLoadedUrl());
		// Opening the asset throws if the file is not among the app's assets, so the loaded page
		// must exist.
		items.getAssets().open("en_use_item.html").close();

		rows.performItemClick(null, 4, 4);
		AboutYayaActivity about = ActivityJobsApp.next(help, AboutYayaActivity.class);
		String shown = texts(about.getWindow().getDecorView());
		assertTrue(shown, shown.contains(about.getString(R.string.app_name)));
		// The expected version comes from the package manager, so it follows whatever version the
		// build has.
		assertTrue(shown, shown.contains("V" + about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName));
	}
}
