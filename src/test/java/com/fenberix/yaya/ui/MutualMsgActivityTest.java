package com.fenberix.yaya.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.chat.ChatUserInfoActivity;
import com.fenberix.yaya.ui.im.ImTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 24: a new follower shows under the message centre's interactions, which open their profile. */
@RunWith(LocalServersRunner.class)
public class MutualMsgActivityTest {

	@Test
	public void newFollowerIsListedAndOpensTheirProfile() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account gus = app.otherUser("Gus");
			app.im.follow(gus.id, app.me.id, true);

			MessageActivity centre = app.open(MessageActivity.class, new Intent());
			final ListView sessions = (ListView) centre.findViewById(R.id.swipelist);
			final String interactions = centre.getString(R.string.yaya_mutual_message).substring(0, 10); // long names are cut
			app.await("the interactions are listed", () -> MessageActivityTest.rowOf(sessions, interactions) > 0);
			int position = MessageActivityTest.rowOf(sessions, interactions);
			sessions.performItemClick(sessions.getAdapter().getView(position, null, sessions), position, 0);
			Intent opened = ImTestSupport.started(centre);
			assertEquals(MutualMsgActivity.class.getName(), opened.getComponent().getClassName());

			MutualMsgActivity mutual = app.open(MutualMsgActivity.class, opened);
			final ListView list = (ListView) mutual.findViewById(R.id.swipelist);
			app.await("Gus is listed", () -> list.getAdapter().getCount() == 1);
			View row = list.getAdapter().getView(0, null, list);
			assertEquals("Gus followed you", ((TextView) row.findViewById(R.id.message)).getText().toString());
			list.performItemClick(row, 0, 0);
			Intent profile = ImTestSupport.started(mutual);
			assertEquals(ChatUserInfoActivity.class.getName(), profile.getComponent().getClassName());
			assertEquals(gus.id, profile.getLongExtra("USER_ID", 0));
		}
	}
}
