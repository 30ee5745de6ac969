package com.fenberix.yaya.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.im.BlackListActivity;
import com.fenberix.yaya.ui.im.ImTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Job 26: blacklisting a user from their profile; the blacklist lists them and their messages stop. */
@RunWith(LocalServersRunner.class)
public class ChatUserInfoActivityTest {

	@Test
	public void blacklistedUserIsListedAndCannotWrite() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			final Accounts.Account dan = app.otherUser("Dan");
			app.im.makeFriends(app.me.id, dan.id);
			ChatUserInfoActivity profile = app.open(ChatUserInfoActivity.class,
					new Intent().putExtra("USER_ID", dan.id).putExtra("NICKNAME", "Dan"));

			profile.findViewById(R.id.btn_menu).performClick();
			profile.menuPopup.getContentView().findViewById(R.id.tv_shieding).performClick();
			app.await("Dan is blacklisted", () -> app.im.isBlacklisted(app.me.id, dan.id));
			assertFalse(app.im.areFriends(app.me.id, dan.id));
			app.im.sendText(dan.id, app.me.id, "let me in");
			assertTrue(app.im.chatTextsTo(app.me.id).isEmpty());

			BlackListActivity blacklist = app.open(BlackListActivity.class, new Intent());
			final ListView list = (ListView) blacklist.findViewById(R.id.mListview);
			app.await("Dan is listed", () -> list.getAdapter().getCount() == 1);
			View row = list.getAdapter().getView(0, null, list);
			assertEquals("Dan", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
		}
	}

	@Test
	public void friendFromTheLoginFriendListIsDeleted() throws Exception {
		try (ImTestSupport app = ImTestSupport.account()) {
			final Accounts.Account hal = app.otherUser("Hal");
			app.im.makeFriends(app.me.id, hal.id);
			app.start();
			app.await("Hal is a contact", () -> ChatDbUtil.hasUserInfoInGroups(RuntimeEnvironment.getApplication(), app.me.id, hal.id));
			ChatUserInfoActivity profile = app.open(ChatUserInfoActivity.class,
					new Intent().putExtra("USER_ID", hal.id).putExtra("NICKNAME", "Hal"));
			assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_send_message).getVisibility());

			profile.findViewById(R.id.btn_menu).performClick();
			profile.menuPopup.getContentView().findViewById(R.id.tv_shieding_delete).performClick();
			app.await("Hal is no friend any more", () -> !app.im.areFriends(app.me.id, hal.id));
			app.await("nor a contact", () -> !ChatDbUtil.hasUserInfoInGroups(RuntimeEnvironment.getApplication(), app.me.id, hal.id));
		}
	}
}
