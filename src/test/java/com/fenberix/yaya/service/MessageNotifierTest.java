package com.fenberix.yaya.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.ui.chat.ChatUserInfoActivity;
import com.fenberix.yaya.ui.im.ImTestSupport;
import com.fenberix.yaya.ui.im.SystemMessageActivity;
import com.fenberix.yaya.ui.im.UserChatActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Job 46: pushes become notifications that open their screens (a chat, system messages, a profile). */
@RunWith(LocalServersRunner.class)
public class MessageNotifierTest {

	@Test
	public void chatAndFriendRequestNotificationsOpenTheirScreens() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account bob = app.otherUser("Bob");
			NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.NOTIFICATION_SERVICE);

			app.im.sendText(bob.id, app.me.id, "ping");
			app.await("Bob's chat notification", () -> opens(manager) != null && opens(manager).getLongExtra("USERID", 0) == bob.id);
			Intent chat = opens(manager);
			assertEquals(UserChatActivity2.class.getName(), chat.getComponent().getClassName());
			assertEquals(bob.id, chat.getLongExtra("USERID", 0));
			assertEquals("Bob", shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

			app.im.requestFriend(bob.id, app.me.id, "add me");
			app.await("a friend request notification", () -> SystemMessageActivity.class.getName()
					.equals(opens(manager).getComponent().getClassName()));

			app.im.follow(bob.id, app.me.id, true);
			app.await("a new follower notification", () -> ChatUserInfoActivity.class.getName()
					.equals(opens(manager).getComponent().getClassName()));
			assertEquals(bob.id, opens(manager).getLongExtra("USER_ID", 0));
		}
	}

	/** The screen the app's notification opens, or null. */
	private static Intent opens(NotificationManager manager) {
		Notification notification = shadowOf(manager).getNotification(0);
		return notification == null ? null : shadowOf(notification.contentIntent).getSavedIntent();
	}
}
