package com.fenberix.yaya.ui.sidebar;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.ui.im.ImTestSupport;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 27: following a recommended user puts them in the list of followed users. */
@RunWith(LocalServersRunner.class)
public class MyAttentionActivityTest {

	@Test
	public void followedRecommendationMovesToTheFollowedList() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			final Accounts.Account eve = app.otherUser("Eve");
			MyAttentionActivity screen = app.open(MyAttentionActivity.class, new Intent());
			final UserListFragment followed = tab(screen, "user");
			final UserListFragment recommended = tab(screen, "recommend");
			app.await("Eve is recommended", () -> indexOf(recommended.userList, eve.id) >= 0);

			ListView list = recommended.listView.getRefreshableView();
			int row = indexOf(recommended.userList, eve.id) + 1; // row 0 is the refresh header
			list.getAdapter().getView(row, null, list).findViewById(R.id.btn_add).performClick();
			app.await("Eve is followed", () -> app.im.follows(app.me.id, eve.id));
			app.await("Eve is in the followed list", () -> indexOf(followed.userList, eve.id) == 0);
			app.await("and no longer recommended", () -> indexOf(recommended.userList, eve.id) < 0);
		}
	}

	private static UserListFragment tab(MyAttentionActivity screen, String type) {
		for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof UserListFragment && type.equals(fragment.getArguments().getString("type"))) {
				return (UserListFragment) fragment;
			}
		}
		throw new AssertionError("no " + type + " tab");
	}

	private static int indexOf(List<QueryUserInfo> users, long id) {
		for (int i = 0; i < users.size(); i++) {
			if (users.get(i).getFenberixId() == id) {
				return i;
			}
		}
		return -1;
	}
}
