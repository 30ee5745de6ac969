/*
 * Drives the message centre, the interactions list and the app's notifications against the local
 * servers. Each test runs inside an ImTestSupport session from login(), closed by
 * try-with-resources. Other users from otherUser push texts, follows and friend requests through
 * app.im, and app.await holds each step until the app has stored or drawn the result. A screen's
 * next step is checked by the Intent it last started, and that same Intent then builds the next
 * screen, so the path follows the user's taps. The helpers read rows through the list adapter,
 * notifications through the shadow NotificationManager, and stored messages through ChatDbUtil.
 */
package com.fenberix.yaya.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.chat.ChatUserInfoActivity;
import com.fenberix.yaya.ui.im.ImTestSupport;
import com.fenberix.yaya.ui.im.MyFriendsActivity;
import com.fenberix.yaya.ui.im.SystemMessageActivity;
import com.fenberix.yaya.ui.im.UserChatActivity2;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.ui.room.live.SkipTargetDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 24: the message centre (reached from the "me" tab) lists chats and interactions and opens them;
 * job 46: pushes become notifications (MessageNotifier) that open their screens.
 */
@RunWith(LocalServersRunner.class)
public class MessageActivityTest {

	/**
	 * Each text is awaited before the next is sent, so the stored counts of 1 and then 2 show both
	 * arrived; the row must then show the second text with a count of 2.
	 */
	@Test
	public void receivedChatIsListedAndOpensTheChat() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account bob = app.otherUser("Bob");
			app.im.sendText(bob.id, app.me.id, "see you at 8");
			app.await("the first arrived", () -> stored(app, bob) == 1);
			app.im.sendText(bob.id, app.me.id, "at the usual place");
			app.await("both arrived", () -> stored(app, bob) == 2);

			MyHomeActivity2 home = app.open(MyHomeActivity2.class, new Intent()); // the main screen's "me" tab
			home.findViewById(R.id.tv_friend).performClick();
			// ImTestSupport.started returns the Intent the screen last started; the friends row is
			// checked only by its target.
			assertEquals(MyFriendsActivity.class.getName(), ImTestSupport.started(home).getComponent().getClassName());
			home.findViewById(R.id.view_message).performClick();
			Intent opened = ImTestSupport.started(home);
			assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());

			// Built from the very Intent the "me" tab started, so any extras it set reach the
			// centre.
			MessageActivity centre = app.open(MessageActivity.class, opened);
			final ListView list = (ListView) centre.findViewById(R.id.swipelist);
			app.await("Bob's chat is listed", () -> rowOf(list, "Bob ") > 0); // row 0: the secretary's header
			// the secretary's entry: above the list while it holds one chat, in the list's header with more
			final View secretary = centre.findViewById(R.id.id_front);
			app.await("the secretary's entry shows", () -> secretary.getVisibility() == View.VISIBLE);
			assertEquals("Secretary", ((TextView) secretary.findViewById(R.id.nickname)).getText().toString());
			assertEquals("1", ((TextView) secretary.findViewById(R.id.tv_msg_count)).getText().toString());
			int position = rowOf(list, "Bob ");
			// The row is built from the adapter with no recycled view, so it can be read even when
			// the ListView has not laid out that position as a child.
			View row = list.getAdapter().getView(position, null, list);
			assertEquals("at the usual place", ((TextView) row.findViewById(R.id.message)).getText().toString());
			assertEquals("2", ((TextView) row.findViewById(R.id.tv_msg_count)).getText().toString());

			// The chat that opens is identified by its USERID extra, which must be Bob's id.
			list.performItemClick(row, position, 0);
			Intent chat = ImTestSupport.started(centre);
			assertEquals(UserChatActivity2.class.getName(), chat.getComponent().getClassName());
			assertEquals(bob.id, chat.getLongExtra("USERID", 0));
			// Builds the chat from that Intent and waits until each of the two texts is drawn as a
			// row.
			awaitDrawn(app, app.open(UserChatActivity2.class, chat), "see you at 8", "at the usual place");
		}
	}

	/**
	 * A follow from Gus makes an interactions session rather than a chat; the test finds it by the
	 * shortened title, opens MutualMsgActivity, and then opens Gus's profile.
	 */
	@Test
	public void newFollowerIsListedUnderInteractionsAndOpensTheirProfile() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account gus = app.otherUser("Gus");
			app.im.follow(gus.id, app.me.id, true);

			MessageActivity centre = app.open(MessageActivity.class, new Intent());
			final ListView sessions = (ListView) centre.findViewById(R.id.swipelist);
			final String interactions = centre.getString(R.string.yaya_mutual_message).substring(0, 10); // long names are cut
			// rowOf matches by prefix, so the first ten characters of the title find the row even
			// where the shown nickname is cut.
			app.await("the interactions are listed", () -> rowOf(sessions, interactions) > 0);
			int position = rowOf(sessions, interactions);
			sessions.performItemClick(sessions.getAdapter().getView(position, null, sessions), position, 0);
			Intent opened = ImTestSupport.started(centre);
			assertEquals(MutualMsgActivity.class.getName(), opened.getComponent().getClassName());

			MutualMsgActivity mutual = app.open(MutualMsgActivity.class, opened);
			final ListView list = (ListView) mutual.findViewById(R.id.swipelist);
			// The count must be exactly 1, so a duplicate entry for the same follow fails the
			// wait.
			app.await("Gus is listed", () -> list.getAdapter().getCount() == 1);
			View row = list.getAdapter().getView(0, null, list);
			assertEquals("Gus followed you", ((TextView) row.findViewById(R.id.message)).getText().toString());
			list.performItemClick(row, 0, 0);
			Intent profile = ImTestSupport.started(mutual);
			assertEquals(ChatUserInfoActivity.class.getName(), profile.getComponent().getClassName());
			assertEquals(gus.id, profile.getLongExtra("USER_ID", 0));
		}
	}

	/**
	 * Every check reads the notification posted with id 0, so each wait holds until the latest
	 * push has replaced what that id showed.
	 */
	@Test
	public void chatFriendRequestAndFollowerNotificationsOpenTheirScreens() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account bob = app.otherUser("Bob");
			NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// the secretary's welcome to a first login comes first, so that it replaces none of the later ones
			app.await("the secretary's welcome", () -> opens(manager) != null);

			app.im.sendText(bob.id, app.me.id, "ping");
			// Waits for Bob's USERID as well, because the welcome notification already sits under
			// id 0 and would satisfy a non-null check by itself.
			app.await("Bob's chat notification", () -> opens(manager) != null && opens(manager).getLongExtra("USERID", 0) == bob.id);
			Intent chat = opens(manager);
			assertEquals(UserChatActivity2.class.getName(), chat.getComponent().getClassName());
			// The title of the chat notification is the sender's nickname.
			assertEquals("Bob", shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			awaitDrawn(app, app.open(UserChatActivity2.class, chat), "ping");

			app.im.requestFriend(bob.id, app.me.id, "add me");
			// The request is recognised only by the screen its notification opens, which tells it
			// apart from the chat notification it replaced.
			app.await("a friend request notification", () -> SystemMessageActivity.class.getName()
					.equals(opens(manager).getComponent().getClassName()));

			app.im.follow(bob.id, app.me.id, true);
			app.await("a new follower notification", () -> ChatUserInfoActivity.class.getName()
					.equals(opens(manager).getComponent().getClassName()));
			// A follow notification carries the follower as USER_ID, the same extra the
			// interactions row puts on its profile Intent.
			assertEquals(bob.id, opens(manager).getLongExtra("USER_ID", 0));
		}
	}

	/**
	 * Swipes one row open, then checks that the first tap on another row only closes the menu and
	 * starts nothing, and that a second tap opens that row's chat.
	 */
	@Test
	public void tappingAnotherRowOnlyClosesTheOpenRowMenu() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			app.im.sendText(app.otherUser("Bob").id, app.me.id, "hi");
			app.im.sendText(app.otherUser("Carl").id, app.me.id, "hello");
			MessageActivity centre = app.open(MessageActivity.class, new Intent());
			final ListView list = (ListView) centre.findViewById(R.id.swipelist);
			// Also requires both rows to be laid out as children, because the touches below aim at
			// those child views' positions.
			app.await("both chats are listed", () -> rowOf(list, "Bob ") > 0 && rowOf(list, "Carl ") > 0
					&& list.getChildCount() > Math.max(rowOf(list, "Bob "), rowOf(list, "Carl ")));
			// Subtracting the first visible position turns an adapter position into a child index;
			// for example, Bob at position 2 with position 0 first visible is child 2.
			View bob = list.getChildAt(rowOf(list, "Bob ") - list.getFirstVisiblePosition());
			View carl = list.getChildAt(rowOf(list, "Carl ") - list.getFirstVisiblePosition());
			// Every touch starts 10 px inside the right edge; the swipe then moves half the list's
			// width to the left.
			float x = list.getWidth() - 10;
			// swipe Bob's row to the left, which opens its menu
			touch(list, bob, MotionEvent.ACTION_DOWN, x);
			touch(list, bob, MotionEvent.ACTION_MOVE, x - list.getWidth() / 2);
			touch(list, bob, MotionEvent.ACTION_UP, x - list.getWidth() / 2);
			// A row scrolled right by a positive amount is how its open menu shows.
			assertTrue(bob.getScrollX() > 0);
			// a tap on Carl's row closes it
			touch(list, carl, MotionEvent.ACTION_DOWN, x);
			touch(list, carl, MotionEvent.ACTION_UP, x);
			// A second of looper time lets any delayed click handling run before the test checks
			// that nothing was started.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertNull(ImTestSupport.started(centre));
			// the next tap opens Carl's chat
			touch(list, carl, MotionEvent.ACTION_DOWN, x);
			touch(list, carl, MotionEvent.ACTION_UP, x);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(UserChatActivity2.class.getName(), ImTestSupport.started(centre).getComponent().getClassName());
		}
	}

	/**
	 * Builds the chair notification's screen directly with room 1234 and chair 55, confirms its
	 * dialog, and expects LiveRoomActivity for that room.
	 */
	@Test
	public void confirmedJumpOfAChairNotificationOpensTheRoom() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			FenberixLive1.getInstance(RuntimeEnvironment.getApplication()); // as a room the user was in made it
			// the screen a chair notification opens (MessageNotifier, type 41), which carries no target type
			SkipTargetDialog skip = app.open(SkipTargetDialog.class, new Intent().putExtra("roomId", 1234L).putExtra("chairId", 55L));
			// The confirm button belongs to the dialog the screen shows, so it is found through
			// the latest dialog rather than the activity's views.
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
			// Advances the main looper two seconds so that work posted by the confirmation runs
			// before the started Intent is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			Intent room = ImTestSupport.started(skip);
			assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
			assertEquals(1234L, room.getLongExtra("roomId", 0));
		}
	}

	/** A touch on the list at x, in the middle of the row. */
	private static void touch(ListView list, View row, int action, float x) {
		// The event time is the current uptime with a down time of 0; y is the row's vertical
		// middle in list coordinates, and metaState is 0.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, row.getTop() + row.getHeight() / 2, 0);
		list.dispatchTouchEvent(event);
		// The list handles the event synchronously inside dispatchTouchEvent, so the event can go
		// back to MotionEvent's pool right after.
		event.recycle();
	}

	/** The screen the app's notification opens, or null. */
	private static Intent opens(NotificationManager manager) {
		// getNotification(0) gives the notification posted with id 0, or null when there is none.
		Notification notification = shadowOf(manager).getNotification(0);
		// The saved Intent of the content PendingIntent is the screen a tap on the notification
		// opens.
		return notification == null ? null : shadowOf(notification.contentIntent).getSavedIntent();
	}

	/** The chat screen draws each message as a row of its list (a child view with a height). */
	private static void awaitDrawn(ImTestSupport app, UserChatActivity2 chat, String... texts) throws Exception {
		final ViewGroup list = (ViewGroup) chat.findViewById(R.id.recyclerView);
		for (final String text : texts) {
			// A row counts only once it has a height, so a row that exists but is not yet laid out
			// does not end the wait.
			app.await("the row of \"" + text + "\" is drawn", () -> {
				for (int i = 0; i < list.getChildCount(); i++) {
					View row = list.getChildAt(i);
					if (row.getHeight() > 0 && SocialApp.texts(row).contains(text)) {
						return true;
					}
				}
				return false;
			});
		}
	}

	/** How many of the peer's messages the app has stored. */
	private static int stored(ImTestSupport app, Accounts.Account peer) {
		// The limit of 10 is above the two messages any test sends a peer, so the size equals the
		// number stored.
		return ChatDbUtil.getMessages(RuntimeEnvironment.getApplication(), app.me.id, peer.id, 10, 0, 0).size();
	}

	/** The list position of the row whose nickname starts so, or -1. */
	private static int rowOf(ListView list, String nickname) {
		// Starts at 1 because position 0 is the secretary's header; the first prefix match wins,
		// so "Bob " with its trailing space does not match a name such as "Bobby".
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			// Rows without a nickname view give null and are skipped.
			TextView name = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.nickname);
			if (name != null && name.getText().toString().startsWith(nickname)) {
				return i;
			}
		}
		return -1;
	}
}
