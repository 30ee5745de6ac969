package com.fenberix.yaya.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.provider.ChatDbUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Job 26: another user's friend request shows in System messages and is agreed there. */
@RunWith(LocalServersRunner.class)
public class SystemMessageActivityTest {

	@Test
	public void friendRequestIsAgreed() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			final Accounts.Account carol = app.otherUser("Carol");
			app.im.requestFriend(carol.id, app.me.id, "it's Carol");
			SystemMessageActivity system = app.open(SystemMessageActivity.class, new Intent());
			final ListView requests = (ListView) system.findViewById(R.id.list);
			app.await("the request is listed", () -> requests.getAdapter().getCount() == 1);
			View row = requests.getAdapter().getView(0, null, requests);
			assertEquals("Carol", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
			assertEquals("it's Carol", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());

			requests.performItemClick(row, 0, 0);
			Intent opened = ImTestSupport.started(system);
			assertEquals(FriendRequestsActivity.class.getName(), opened.getComponent().getClassName());
			FriendRequestsActivity request = app.open(FriendRequestsActivity.class, opened);
			request.findViewById(R.id.btn_agree).performClick();
			app.await("Carol is a friend", () -> app.im.areFriends(app.me.id, carol.id));
			app.await("and a contact", () -> ChatDbUtil.hasUserInfoInGroups(RuntimeEnvironment.getApplication(), app.me.id, carol.id));
			assertTrue(request.isFinishing());
		}
	}
}
