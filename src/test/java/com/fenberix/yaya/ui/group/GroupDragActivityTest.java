/*
 * Drives a group's screens against the local stub servers: each online test first arranges
 * accounts, groups and memberships on the server through GroupArea, logs the app in through
 * GroupTestSupport, then opens GroupDragActivity with the group id extra. Each step acts on a
 * screen and then uses app.await until the server and the screen agree. One test needs no login
 * and calls ChatDbUtil on the app's own database. The helpers at the end find chat rows in
 * screen.messageItems by text or by join type, build join pushes and drive the settings' rename
 * dialog.
 */
package com.fenberix.yaya.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.Signals;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.logic.model.serializable.GroupUserInfo;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserJoinNotify;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 28 inside a group: its chat, its datum page (sign-in), members and settings (rename, join rule, invite). */
@RunWith(LocalServersRunner.class)
public class GroupDragActivityTest {

	@Test
	public void groupChatShowsMembersMessagesSendsTheUsersAndClosesOnKick() throws Exception {
		// The support is closed when the block ends, whether the test passes or throws.
		try (GroupTestSupport app = GroupTestSupport.start()) {
			GroupArea groups = app.servers.area(GroupArea.class);
			Accounts.Account ada = app.otherUser("Ada");
			long group = groups.createGroup(ada.id, "Owls");
			// The membership is set on the server before app.login(), so the group is already the
			// user's when the app comes online.
			groups.addMember(group, app.me.id, GroupArea.MEMBER);
			app.login();
			GroupDragActivity screen = app.open(GroupDragActivity.class, new Intent().putExtra(GroupDragActivity.groupIdKey, group));

			groups.say(group, ada.id, "hello from Ada", null);
			// find returns null until the row arrives, so the condition stays false until then.
			app.await("Ada's message is shown", () -> find(screen, "hello from Ada") != null);
			assertEquals("Ada", find(screen, "hello from Ada").getName());

			screen.messageEdit.setText("hi all");
			screen.findViewById(R.id.btn_send_message).performClick();
			app.await("the group got the message", () -> groups.messageTexts(group).contains("hi all"));
			// The row can appear before the server confirms it; waiting for send state 1 checks
			// that the screen also marks it as sent.
			app.await("the message shows as sent", () -> find(screen, "hi all").getSend_state() == 1);
			assertTrue(screen.messageEdit.getText().toString().isEmpty());

			groups.kick(group, app.me.id); // Ada puts the user out: the chat closes
			// the service closes the chat from its own thread; the screen's handler tells why on the main thread
			app.await("the chat closes and says why", () -> screen.isFinishing() && ShadowToast.getTextOfLatestToast() != null);
			assertEquals(screen.getString(R.string.has_been_get_out_group), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void ownerSignsInKicksAMemberRenamesTheGroupAndInvitesAFriend() throws Exception {
		try (GroupTestSupport app = GroupTestSupport.start()) {
			GroupArea groups = app.servers.area(GroupArea.class);
			Accounts.Account ada = app.otherUser("Ada");
			long group = groups.createGroup(app.me.id, "Owls");
			groups.addMember(group, ada.id, GroupArea.MEMBER);
			Accounts.Account bob = app.otherUser("Bob");
			app.servers.area(ImArea.class).makeFriends(app.me.id, bob.id);
			app.login();
			GroupDragActivity chat = app.open(GroupDragActivity.class, new Intent().putExtra(GroupDragActivity.groupIdKey, group));

			chat.findViewById(R.id.titlebar_right_button).performClick();
			// The title bar's right button leads to the datum screen, which is picked up from the
			// host rather than from the chat's started intents.
			GroupDatumActivity datum = app.host.waitForActivity(GroupDatumActivity.class, 30000);
			TextView name = (TextView) datum.findViewById(R.id.tv_name);
			app.await("the datum shows the group", () -> "Owls".equals(name.getText().toString()));
			app.host.scrollToAndTap(datum, datum.findViewById(R.id.iv_signin));
			TextView signIn = (TextView) datum.findViewById(R.id.tv_signin);
			app.await("the sign-in is taken", () -> datum.getString(R.string.signed).equals(signIn.getText().toString()));
			// After one sign-in the count reads "1" and the button is disabled, so a second tap
			// cannot count twice.
			assertEquals("1", ((TextView) datum.findViewById(R.id.tv_count)).getText().toString());
			assertFalse(datum.findViewById(R.id.iv_signin).isEnabled());
			app.host.scrollToAndTap(datum, datum.findViewById(R.id.view_sign_list));
			GroupSignInMemberListActivity signedIn = app.host.waitForActivity(GroupSignInMemberListActivity.class, 30000);
			app.await("today's sign-ins are listed", () -> signedIn.members.size() == 1);
			assertEquals(app.me.id, signedIn.members.get(0).getFenberixId().longValue());
			signedIn.finish(); // back to the datum

			datum.findViewById(R.id.view_member).performClick();
			GroupMemberListActivity1 members = app.host.waitForActivity(GroupMemberListActivity1.class, 30000);
			app.await("the members are listed", () -> members.members.size() == 2);
			// Member index i sits at list row i + 1 because of the header: if Ada is members[0]
			// she is row 1; otherwise she is members[1], row 2.
			int row = members.members.get(0).getFenberixId() == ada.id ? 1 : 2; // row 0 is the refresh header
			ListView list = (ListView) ((PullToRefreshListView) members.findViewById(R.id.listview_group_member)).getRefreshableView();
			list.performItemClick(null, row, row);
			ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
			for (int i = 0; i < menu.getAdapter().getCount(); i++) {
				// The entry is picked by its id rather than its position, so a reordered menu
				// still gets the kick; break stops after the one click.
				if (((ActionItem) menu.getAdapter().getItem(i)).getId() == 4) { // "get out of the group"
					menu.performItemClick(null, i, i);
					break;
				}
			}
			// Both the server's membership and the screen's list must drop Ada, from two members
			// to one.
			app.await("Ada is out", () -> !groups.isMember(group, ada.id) && members.members.size() == 1);
			members.finish(); // back to the datum

			datum.findViewById(R.id.view_setting).performClick();
			GroupInfoActivity settings = app.host.waitForActivity(GroupInfoActivity.class, 30000);
			// A one-character name is refused with the group_name_no_rule toast; the next call
			// with "Night Owls" is the one that takes.
			rename(app, settings, "O");
			assertEquals(settings.getString(R.string.group_name_no_rule), ShadowToast.getTextOfLatestToast());
			rename(app, settings, "Night Owls");
			TextView shown = (TextView) settings.findViewById(R.id.tv_group_name);
			app.await("the new name is shown", () -> "Night Owls".equals(shown.getText().toString()));
			// Exactly one group on the server carries the new name, so the rename changed this
			// group rather than adding another.
			assertEquals(1, groups.groupsNamed("Night Owls").size());
			settings.findViewById(R.id.rb_group_not_allow).performClick(); // join rule: nobody joins
			app.await("the group is closed", () -> groups.joinRuleOf(group) == GroupArea.JOIN_CLOSED);

			// the owner invites a friend from the settings' invite button
			app.await("Bob is a contact", () -> ChatDbUtil.hasUserInfoInGroups(app.host.app(), app.me.id, bob.id));
			settings.findViewById(R.id.iv_group_invite).performClick();
			GroupInviteMemberActivity invite = app.host.waitForActivity(GroupInviteMemberActivity.class, 30000);
			// position stays -1 unless Bob is found; with members [x, Bob] it ends at 1 and the
			// adapter view at 2 is drawn.
			int position = -1;
			for (int i = 0; i < invite.members.size(); i++) {
				position = invite.members.get(i).getFenberixId() == bob.id ? i : position;
			}
			assertTrue("Bob is listed", position >= 0);
			ListView friends = (ListView) ((PullToRefreshListView) invite.findViewById(R.id.listView)).getRefreshableView();
			friends.getAdapter().getView(position + 1, null, friends).findViewById(R.id.btn_invite).performClick(); // + the header
			app.await("the invitation is sent", () -> invite.getString(R.string.invite_success).equals(ShadowToast.getTextOfLatestToast()));
		}
	}

	@Test
	public void anUploadedPictureRewritesOnlyItsOwnRowWhenAnotherHasTheSameTime() {
		// No servers or login: the Robolectric application is the database's context.
		Context context = RuntimeEnvironment.getApplication();
		// Both rows share owner 7, group 9 and one timestamp and differ only in unique, so the
		// update has to single out the picture's row by more than its time.
		GroupMessageItem picture = message("local|/sdcard/a.jpg|1.5", "picture-unique");
		GroupMessageItem other = message("hello from Ada", "other-unique");
		ChatDbUtil.insertGroupMessage(context, other);
		ChatDbUtil.insertGroupMessage(context, picture);

		picture.setText("00|files/a|files/a_s|1.5"); // as the upload callback rewrites it
		ChatDbUtil.updateGroupMessage(context, picture);

		// Reads back the rows of owner 7 and group 9 that message() gave both items.
		List<GroupMessageItem> rows = ChatDbUtil.getGroupMessages(context, 7L, 9L, 10, 0);
		assertEquals(2, rows.size());
		// With equal times, the picture, inserted second, is the first row returned.
		assertEquals("00|files/a|files/a_s|1.5", rows.get(0).getText()); // newest first
		assertEquals("hello from Ada", rows.get(1).getText());
		assertEquals("other-unique", rows.get(1).getUnique());
	}

	/**
	 * Every message built here has the same owner, group, sender, type and time; only the text and
	 * unique differ.
	 */
	private static GroupMessageItem message(String text, String unique) {
		GroupMessageItem item = new GroupMessageItem();
		item.setFenberixId(7L);
		item.setGroupId(9L);
		item.setSendId(7L);
		item.setType(2);
		item.setText(text);
		item.setTime(1700000000000L); // the same millisecond for both
		item.setUnique(unique);
		return item;
	}

	@Test
	public void aJoinToAnotherGroupAddsNoRowToThisChat() throws Exception {
		try (GroupTestSupport app = GroupTestSupport.start()) {
			GroupArea groups = app.servers.area(GroupArea.class);
			Accounts.Account ada = app.otherUser("Ada");
			Accounts.Account bob = app.otherUser("Bob");
			long owls = groups.createGroup(ada.id, "Owls");
			long larks = groups.createGroup(ada.id, "Larks");
			groups.addMember(owls, app.me.id, GroupArea.MEMBER);
			groups.addMember(larks, app.me.id, GroupArea.MEMBER);
			app.login();
			GroupDragActivity screen = app.open(GroupDragActivity.class, new Intent().putExtra(GroupDragActivity.groupIdKey, owls));

			// The Larks push goes first and the host runs for a second, so a row it added would
			// already be in messageItems when Ada's join is awaited; assertNull then shows it was
			// dropped.
			EventBus.getDefault().post(joined(larks, bob)); // as the app hands on the group's push
			app.host.run(1000);
			EventBus.getDefault().post(joined(owls, ada));
			app.await("Ada's join shows", () -> joinRow(screen, "Ada") != null);
			assertNull(joinRow(screen, "Bob"));
		}
	}

	/**
	 * Taps the name row, waits until the dialog with its edit box shows, types the name and
	 * confirms; the caller checks the outcome, a toast or the new name.
	 */
	private static void rename(GroupTestSupport app, GroupInfoActivity settings, String name) throws Exception {
		app.host.run(500); // the screen is drawn
		app.host.scrollToAndTap(settings, settings.findViewById(R.id.rl_group_name));
		app.await("the name dialog opens", () -> ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.edit_content) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit_content)).setText(name);
		dialog.findViewById(R.id.btn_ok).performClick();
	}

	/** A member-join push of the group for the account. */
	private static GroupUserJoinNotify joined(long groupId, Accounts.Account user) {
		// The push carries just the joining user's id and the group id set by setgId.
		GroupUserJoinNotify notify = Signals.set(new GroupUserJoinNotify(), "user", Signals.set(new GroupUserInfo(), "userId", user.id));
		notify.setgId(groupId);
		return notify;
	}

	private static GroupMessageItem joinRow(GroupDragActivity screen, String name) {
		for (GroupMessageItem item : screen.messageItems) {
			// Type 12 rows are the join rows; matching the name keeps Ada's join apart from Bob's.
			if (item.getType() == 12 && name.equals(item.getName())) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Returns the first row with exactly this text, or null, which the await conditions read as
	 * not yet shown.
	 */
	private static GroupMessageItem find(GroupDragActivity screen, String text) {
		for (GroupMessageItem item : screen.messageItems) {
			if (text.equals(item.getText())) {
				return item;
			}
		}
		return null;
	}
}
