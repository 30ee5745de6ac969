/*
 * Robolectric tests, run by LocalServersRunner, drive the friends screens against local stub
 * servers and check both the screens and the im area of those servers. Each test opens an
 * ImTestSupport session in try-with-resources, so the session is closed even when an assertion
 * fails. Each test creates other accounts and plays their side directly on app.im, while this user
 * acts through views. Conditions that depend on server replies are handed to app.await with a
 * label. nameOfRow reads contact rows by their id text, and menuItem reads whichever popup window
 * opened last, so it is called right after the click that opens the wanted popup.
 */
package com.fenberix.yaya.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.chat.ChatUserInfoActivity;
import com.fenberix.yaya.view.widget.HorizontalListView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 26: friends. A found user who accepts a request is in My friends; another user's request is
 * agreed in System messages; a friend is deleted or blacklisted from their profile, whose rank info
 * shows their grades.
 */
@RunWith(LocalServersRunner.class)
public class MyFriendsActivityTest {

	@Test
	public void foundUserWhoAcceptsIsListedAmongFriends() throws Exception {
		// Unlike the deletion test, which uses account() and calls start() itself, this session
		// opens screens without a start() call.
		try (ImTestSupport app = ImTestSupport.login()) {
			// Appending the own id ties the searched nickname to this session, e.g. id 42 gives
			// the prefix followed by 42, and the search below expects exactly one hit for it.
			final String name = "Zoe" + app.me.id;
			final Accounts.Account zoe = app.otherUser(name);
			MyFriendsActivity myFriends = app.open(MyFriendsActivity.class, new Intent());
			// The title bar's right button starts the add screen, and the intent that
			// ImTestSupport.started returns for myFriends is the one app.open is given.
			myFriends.findViewById(R.id.titlebar_right_button).performClick();
			final AddFriendActivity add = app.open(AddFriendActivity.class, ImTestSupport.started(myFriends));

			// A name with no account is searched first, and the check compares the latest toast
			// with the user_not_exist string.
			add.searchInput.setText("Nobody" + app.me.id);
			add.findViewById(R.id.btn_search).performClick();
			app.await("nobody is found", () -> add.getString(R.string.user_not_exist).equals(ShadowToast.getTextOfLatestToast()));
			add.searchInput.setText(name);
			add.findViewById(R.id.btn_search).performClick();
			// userInfos holds the search results, and exactly one is expected for the
			// session-specific name.
			app.await("Zoe is found", () -> add.userInfos.size() == 1);
			ListView results = ((PullToRefreshListView) add.findViewById(R.id.pull_refresh_list)).getRefreshableView();
			View row = results.getAdapter().getView(1, null, results); // row 0 is the refresh header
			// The add button opens a dialog for the request text; dt_input and btn_conform are
			// read from the latest dialog, so no other dialog may open in between.
			row.findViewById(R.id.btn_add).performClick();
			Dialog ask = ShadowDialog.getLatestDialog();
			((EditText) ask.findViewById(R.id.dt_input)).setText("hi Zoe");
			ask.findViewById(R.id.btn_conform).performClick();
			// Two checks follow: the server holds a request from this user to the other account,
			// and the add screen shows the waiting toast.
			app.await("Zoe has the request", () -> app.im.hasRequest(app.me.id, zoe.id));
			app.await("the wait is shown", () -> add.getString(R.string.request_send_waiting_for_auth).equals(ShadowToast.getTextOfLatestToast()));

			// The answer is given on the server side as the other account accepting, with true.
			app.im.answerFriend(zoe.id, app.me.id, true);
			// A fresh MyFriendsActivity is opened so its list is built after the acceptance.
			MyFriendsActivity friends = app.open(MyFriendsActivity.class, new Intent());
			final ListView contacts = (ListView) friends.findViewById(R.id.mListview);
			// Rows are matched by id text in the form (ID:<id>), e.g. (ID:42), and the nickname in
			// that row must equal the searched name.
			app.await("Zoe is listed by name", () -> name.equals(nameOfRow(contacts, "(ID:" + zoe.id + ")")));
		}
	}

	/** The nickname shown in the list row with this id text, or null (the list also holds the secretary). */
	private static String nameOfRow(ListView list, String idText) {
		// getAdapter() is checked on every pass, so a list with no adapter yet yields null, which
		// the await conditions treat as not ready; each row is built fresh, with no recycled view.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (idText.equals(((TextView) row.findViewById(R.id.userid)).getText().toString())) {
				return ((TextView) row.findViewById(R.id.nickname)).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void friendRequestIsAgreed() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			final Accounts.Account carol = app.otherUser("Carol");
			// The request is created on the server as coming from the other account, so it reaches
			// this user as an incoming request.
			app.im.requestFriend(carol.id, app.me.id, "it's Carol");
			// A game order for the requester is recorded so the request screen has one game to
			// show; the time is passed in seconds, hence the division of the millisecond clock by
			// 1000.
			app.servers.area(MoneyArea.class).addGameOrder(carol.id, 1L, 100, System.currentTimeMillis() / 1000);
			SystemMessageActivity system = app.open(SystemMessageActivity.class, new Intent());
			final ListView requests = (ListView) system.findViewById(R.id.list);
			app.await("the request is listed", () -> requests.getAdapter().getCount() == 1);
			View row = requests.getAdapter().getView(0, null, requests);
			assertEquals("Carol", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
			assertEquals("it's Carol", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());

			// Clicking the row at position 0 starts the request screen, and its intent is checked
			// to name FriendRequestsActivity before that screen is opened with it.
			requests.performItemClick(row, 0, 0);
			Intent opened = ImTestSupport.started(system);
			assertEquals(FriendRequestsActivity.class.getName(), opened.getComponent().getClassName());
			FriendRequestsActivity request = app.open(FriendRequestsActivity.class, opened);
			final HorizontalListView games = (HorizontalListView) request.findViewById(R.id.hlv_game);
			app.await("Carol's games are shown", () -> games.getAdapter().getCount() == 1);
			assertEquals("Hero Realm", ((QueryGameInfo) games.getAdapter().getItem(0)).getGameName());
			// The icon check needs a laid-out child whose image view holds a RoundedDrawable, the
			// drawable RoundedBitmapDisplayer sets once the image is displayed.
			app.await("and its icon loads", () -> games.getChildCount() == 1 && ((ImageView) games.getChildAt(0)
					.findViewById(R.id.iv_game_icon)).getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
			// Agreeing must make the two accounts friends on the server, add the contact to the
			// local chat database and finish the request screen.
			request.findViewById(R.id.btn_agree).performClick();
			app.await("Carol is a friend", () -> app.im.areFriends(app.me.id, carol.id));
			app.await("and a contact", () -> ChatDbUtil.hasUserInfoInGroups(RuntimeEnvironment.getApplication(), app.me.id, carol.id));
			assertTrue(request.isFinishing());
			// Opening My friends afterwards checks that the new contact appears there under its
			// nickname.
			final ListView contacts = (ListView) app.open(MyFriendsActivity.class, new Intent()).findViewById(R.id.mListview);
			app.await("Carol is listed by name", () -> "Carol".equals(nameOfRow(contacts, "(ID:" + carol.id + ")")));
		}
	}

	@Test
	public void refusedRequestShowsAsRejectedInSystemMessages() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			final Accounts.Account ivy = app.otherUser("Ivy");
			// The request is sent through ImChatUserLogic directly rather than through the add
			// screen, and the server must hold it before the refusal is given with false.
			ImChatUserLogic.addFriendRequest(ivy.id, "hi Ivy");
			app.await("Ivy has the request", () -> app.im.hasRequest(app.me.id, ivy.id));
			app.im.answerFriend(ivy.id, app.me.id, false);

			SystemMessageActivity system = app.open(SystemMessageActivity.class, new Intent());
			final ListView rows = (ListView) system.findViewById(R.id.list);
			app.await("the refusal is listed", () -> rows.getAdapter().getCount() == 1);
			View row = rows.getAdapter().getView(0, null, rows);
			assertEquals("Ivy", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
			// A refused row shows the rejected string in its button view, and no friendship is
			// made on the server.
			assertEquals(system.getString(R.string.rejected), ((TextView) row.findViewById(R.id.button)).getText().toString());
			assertFalse(app.im.areFriends(app.me.id, ivy.id));
		}
	}

	@Test
	public void blacklistedUserIsListedAndCannotWrite() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			final Accounts.Account dan = app.otherUser("Dan");
			dan.wealth = 1500; // spent: wealth grade 2, 3500 short of grade 3
			// The friendship is set up on the server only, and the profile is opened with USER_ID
			// and NICKNAME extras.
			app.im.makeFriends(app.me.id, dan.id);
			ChatUserInfoActivity profile = app.open(ChatUserInfoActivity.class,
					new Intent().putExtra("USER_ID", dan.id).putExtra("NICKNAME", "Dan"));
			// The rank info control is scrolled to and tapped through AppHost, and tv_wealth in
			// the rank popup must then read 3500.
			AppHost.touching().scrollToAndTap(profile, profile.findViewById(R.id.tv_rank_info));
			app.await("his rank info shows his wealth grade", () -> "3500".equals(((TextView) menuItem(R.id.tv_wealth)).getText().toString()));

			// The menu button opens a popup, and menuItem takes tv_shieding from it to blacklist
			// the friend.
			profile.findViewById(R.id.btn_menu).performClick();
			menuItem(R.id.tv_shieding).performClick();
			app.await("Dan is blacklisted", () -> app.im.isBlacklisted(app.me.id, dan.id));
			// Blacklisting also ends the friendship on the server.
			assertFalse(app.im.areFriends(app.me.id, dan.id));
			// A text from the blacklisted account must leave no texts for this user on the server.
			app.im.sendText(dan.id, app.me.id, "let me in");
			assertTrue(app.im.chatTextsTo(app.me.id).isEmpty());

			// BlackListActivity's list must hold exactly that one account, shown by nickname.
			BlackListActivity blacklist = app.open(BlackListActivity.class, new Intent());
			final ListView list = (ListView) blacklist.findViewById(R.id.mListview);
			app.await("Dan is listed", () -> list.getAdapter().getCount() == 1);
			View row = list.getAdapter().getView(0, null, list);
			assertEquals("Dan", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
		}
	}

	@Test
	public void friendFromTheLoginFriendListIsDeleted() throws Exception {
		// account() gives a session that starts only at start() below, so the friendship made
		// before it has to reach the app as part of logging in.
		try (ImTestSupport app = ImTestSupport.account()) {
			final Accounts.Account hal = app.otherUser("Hal");
			app.im.makeFriends(app.me.id, hal.id);
			app.start();
			app.await("Hal is a contact", () -> ChatDbUtil.hasUserInfoInGroups(RuntimeEnvironment.getApplication(), app.me.id, hal.id));
			ChatUserInfoActivity profile = app.open(ChatUserInfoActivity.class,
					new Intent().putExtra("USER_ID", hal.id).putExtra("NICKNAME", "Hal"));
			// The send-message button is visible on a contact's profile, which is checked before
			// the deletion.
			assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_send_message).getVisibility());

			profile.findViewById(R.id.btn_menu).performClick();
			// tv_shieding_delete removes the friend, and both the server and the local contact
			// groups must drop it.
			menuItem(R.id.tv_shieding_delete).performClick();
			app.await("Hal is no friend any more", () -> !app.im.areFriends(app.me.id, hal.id));
			app.await("nor a contact", () -> !ChatDbUtil.hasUserInfoInGroups(RuntimeEnvironment.getApplication(), app.me.id, hal.id));
		}
	}

	@Test
	public void profileLeftAndReturnedToStillEndsTheWaitOfABlacklisting() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			final Accounts.Account eve = app.otherUser("Eve");
			app.im.makeFriends(app.me.id, eve.id);
			// The profile is built with Robolectric's controller rather than app.open so the test
			// can pause, resume and destroy it itself.
			ActivityController<ChatUserInfoActivity> screen = Robolectric.buildActivity(ChatUserInfoActivity.class,
					new Intent(RuntimeEnvironment.getApplication(), ChatUserInfoActivity.class)
							.putExtra("USER_ID", eve.id).putExtra("NICKNAME", "Eve")).setup();
			try {
				final ChatUserInfoActivity profile = screen.get();
				screen.pause().resume(); // the user went to another page and came back
				profile.findViewById(R.id.btn_menu).performClick();
				menuItem(R.id.tv_shieding).performClick();
				// The loading dialog shows as soon as the blacklist is requested, and it must
				// close after the server records the blacklist, even though this instance was
				// paused and resumed first.
				assertTrue(profile.loadingDialog.isShowing());
				app.await("Eve is blacklisted", () -> app.im.isBlacklisted(app.me.id, eve.id));
				app.await("the wait ends", () -> !profile.loadingDialog.isShowing());
			} finally {
				// The profile is paused, stopped and destroyed in finally so it is torn down even
				// when an await fails.
				screen.pause().stop().destroy();
			}
		}
	}

	/** A view of the popup the profile showed last (its menu's, or its rank info's). */
	private static View menuItem(int id) {
		// getLatestPopupWindow covers the whole application, so this searches whichever popup
		// opened last, the menu or the rank info.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}
}
