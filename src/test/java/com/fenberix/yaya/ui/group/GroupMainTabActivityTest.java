/*
 * Drives the group screens against local stub servers inside a GroupTestSupport session: each test
 * seeds server state through GroupArea (and MoneyArea), opens activities, then waits on the UI,
 * the server or the local database until the expected result shows. The cases are listing the
 * user's groups, creating a group with a game and icon, joining under each join rule and by
 * invitation, reacting only to the approval for the shown group, restoring a camera photo after
 * the create screen is recreated, and clearing old search results. Private helpers find the "user"
 * list fragment, fill the create screen's input dialogs, open the join screen for a group id and
 * build an approval event.
 */
package com.fenberix.yaya.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.stub.server.Signals;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.group.GroupAuthNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.dialog.GameSelectDialog;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 28 from My home's group tab: the user's groups, creating one, joining one (or by invitation). */
@RunWith(LocalServersRunner.class)
public class GroupMainTabActivityTest {

	@Test
	public void myGroupsTabListsTheGroupsTheUserIsIn() throws Exception {
		try (GroupTestSupport app = GroupTestSupport.start().login()) {
			GroupArea groups = app.servers.area(GroupArea.class);
			Accounts.Account owner = app.otherUser("Ada");
			// The user is added to this group only, so the second group below must not appear in
			// the list.
			long mine = groups.createGroup(owner.id, "Owls");
			groups.addMember(mine, app.me.id, GroupArea.MEMBER);
			groups.createGroup(owner.id, "Not mine");

			GroupMainTabActivity screen = app.open(GroupMainTabActivity.class, new Intent());
			// The pager's fragments do not exist until its first layout, and myGroups returns null
			// until then.
			app.await("the tab's pages are made", () -> myGroups(screen) != null); // on the pager's first layout
			GroupListFragment myGroups = myGroups(screen);
			final ListView list = myGroups.listView.getRefreshableView();
			// The count must pass 1, because the refresh header alone already counts as one row.
			app.await("my groups are listed", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);

			// Two rows means "Not mine" was left out of the list.
			assertEquals(2, list.getAdapter().getCount()); // the refresh header and one group
			// Position 1 is the first real group, because position 0 is the refresh header.
			TextView name = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name);
			assertEquals("Owls", name.getText().toString());
		}
	}

	@Test
	public void createdGroupIsOwnedByTheUserAndStoredLocally() throws Exception {
		try (GroupTestSupport app = GroupTestSupport.start().login()) {
			GroupArea groups = app.servers.area(GroupArea.class);
			// A top-up order for game 1 is what the game picker later offers, so the dialog lists
			// exactly one game.
			app.servers.area(MoneyArea.class).addGameOrder(app.me.id, 1L, 100, System.currentTimeMillis() / 1000);
			GroupCreateActivity screen = app.open(GroupCreateActivity.class, new Intent());
			type(screen, R.id.view_name, "Night Owls");
			screen.findViewById(R.id.view_game).performClick(); // the games the user tops up
			app.await("the user's games are offered", () -> ShadowDialog.getLatestDialog() instanceof GameSelectDialog);
			// The game grid is read as the first child of the dialog's scrollLayout.
			GridView games = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.scrollLayout)).getChildAt(0);
			assertEquals(1, games.getAdapter().getCount());
			assertEquals("Hero Realm", ((TextView) games.getAdapter().getView(0, null, games).findViewById(R.id.txt_game_name)).getText().toString());
			games.performItemClick(null, 0, 0);
			// The picked row stores its game id in groupId; here it is 1, from the order seeded
			// above.
			assertEquals(1L, screen.groupId.longValue()); // the game picked for the group
			type(screen, R.id.view_decription, "We hoot at night");
			// The icon path is set directly, so no camera, album or crop step runs in this test.
			screen.iconUrl = "files/owl.png"; // set by the photo upload (camera/album, crop, table_pic)
			screen.findViewById(R.id.titlebar_right_button).performClick();

			// The screen finishing is the sign that the server accepted the create; the toast is
			// checked after it.
			app.await("the screen closes", screen::isFinishing);
			assertEquals(screen.getString(R.string.group_create_success), ShadowToast.getTextOfLatestToast());
			List<Long> created = groups.groupsNamed("Night Owls");
			assertEquals(1, created.size());
			// The creator's role on the server must be OWNER, not MEMBER.
			assertEquals(GroupArea.OWNER, groups.roleOf(created.get(0), app.me.id));
			// the group login after the create: the group server's properties fill group_table
			app.await("group_table holds the group",
					() -> "Night Owls".equals(ChatDbUtil.getGroupInfo(app.me.id, created.get(0)).getName()));
		}
	}

	/**
	 * One session covers three join routes in turn: a closed group refuses, an approval group asks
	 * for a greeting, and an open group found by search lets the user straight in; an invitation
	 * then opens the closed group.
	 */
	@Test
	public void joinFollowsTheGroupsRuleAndAnInvitationLetsTheUserIn() throws Exception {
		try (GroupTestSupport app = GroupTestSupport.start().login()) {
			GroupArea groups = app.servers.area(GroupArea.class);
			Accounts.Account ada = app.otherUser("Ada");
			long open = groups.createGroup(ada.id, "Open");
			long closed = groups.createGroup(ada.id, "Closed");
			groups.setJoinRule(closed, GroupArea.JOIN_CLOSED);

			GroupJoinActivity refused = join(app, closed);
			app.await("the refusal is shown", () -> refused.getString(R.string.group_can_not_join).equals(ShadowToast.getTextOfLatestToast()));
			// The refusal leaves the user with no role in the group: roleOf stays 0.
			assertEquals(0, groups.roleOf(closed, app.me.id));
			// Finishing it keeps this screen from being the top activity that the next app.open
			// returns.
			refused.finish(); // back

			long approval = groups.createGroup(ada.id, "Approval");
			groups.setJoinRule(approval, GroupArea.JOIN_APPROVE);
			GroupJoinActivity asking = join(app, approval);
			// The greeting dialog counts as up only once it is showing and has the dt_input field.
			app.await("the greeting is asked for", () -> ShadowDialog.getLatestDialog() != null
					&& ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.dt_input) != null);
			Dialog greeting = ShadowDialog.getLatestDialog();
			((EditText) greeting.findViewById(R.id.dt_input)).setText("let me in");
			greeting.findViewById(R.id.btn_conform).performClick();
			app.await("the application is sent", () -> asking.getString(R.string.request_already_send_tip).equals(ShadowToast.getTextOfLatestToast()));
			// Sending the application does not make the user a member, so the role is still 0.
			assertEquals(0, groups.roleOf(approval, app.me.id)); // until the owner agrees
			asking.finish();

			GroupSearchActivity search = app.open(GroupSearchActivity.class, new Intent()); // the tab's search button
			((EditText) search.findViewById(R.id.et_sreach)).setText(String.valueOf(open));
			search.findViewById(R.id.btn_search).performClick();
			// The search is asked for the group's id as text, and exactly one result must come
			// back.
			app.await("the search finds the group", () -> search.groupInfos.size() == 1);
			ListView found = ((PullToRefreshListView) search.findViewById(R.id.pullList)).getRefreshableView();
			// The item click uses position 1 because row 0 of the list is the refresh header.
			found.performItemClick(null, 1, 1); // row 0 is the refresh header
			// The join screen is started by the app itself, so the test waits for it instead of
			// opening it.
			GroupJoinActivity joining = app.host.waitForActivity(GroupJoinActivity.class, 30000);
			app.host.scrollToAndTap(joining, joining.findViewById(R.id.btn_join));
			GroupDragActivity chat = app.host.waitForActivity(GroupDragActivity.class, 30000);
			// Joining an open group leads straight into that group's chat.
			assertEquals(open, chat.groupId.longValue());
			assertEquals(GroupArea.MEMBER, groups.roleOf(open, app.me.id));

			// an invitation to the closed group (a system message, type 45), accepted, lets the user in
			groups.invite(closed, ada.id, app.me.id);
			// The invitation is stored locally as a contact row of type 45 for the inviter and the
			// group before the invite screen opens.
			app.await("the invitation is a system message",
					() -> ChatDbUtil.hasContactInGroup(app.host.app(), app.me.id, ada.id, closed, 45));
			GroupInviteActivity invitation = app.open(GroupInviteActivity.class, new Intent() // as SystemMessageActivity opens a type-45 row
					.putExtra("GROUPID", closed).putExtra("INVITENAME", "Ada").putExtra("INVITEID", ada.id));
			invitation.findViewById(R.id.btn_answer).performClick();
			// Accepting is checked on the server first, then by the screen closing.
			app.await("the user is in the closed group", () -> groups.isMember(closed, app.me.id));
			app.await("the invitation closes", invitation::isFinishing);
		}
	}

	/**
	 * An approval for a group other than the one the join screen shows must not move the user on;
	 * only the matching approval opens the chat.
	 */
	@Test
	public void anApprovalFromAnotherGroupLeavesTheJoinScreenOpen() throws Exception {
		try (GroupTestSupport app = GroupTestSupport.start().login()) {
			GroupArea groups = app.servers.area(GroupArea.class);
			Accounts.Account ada = app.otherUser("Ada");
			long asked = groups.createGroup(ada.id, "Asked");
			long shown = groups.createGroup(ada.id, "Shown");
			QueryGroupInfo info = new QueryGroupInfo();
			info.setGroupId(shown);
			GroupJoinActivity screen = app.open(GroupJoinActivity.class, new Intent().putExtra("groupinfo", info));

			// The event goes through EventBus, the same way the app passes on the group's push.
			EventBus.getDefault().post(approval(asked, "Asked")); // the user applied to Asked earlier
			// The app runs for a while so that any reaction to the wrong approval would have
			// happened before the check.
			app.host.run(1000);
			assertFalse(screen.isFinishing());
			EventBus.getDefault().post(approval(shown, "Shown"));
			GroupDragActivity chat = app.host.waitForActivity(GroupDragActivity.class, 30000);
			// The chat that opens is for the group in the second approval.
			assertEquals(shown, chat.groupId.longValue());
		}
	}

	/**
	 * The create screen starts the camera, is destroyed and rebuilt from its saved state, and must
	 * still crop the same photo Uri when the result comes back.
	 */
	@Test
	public void cameraPhotoIsCroppedWhenTheScreenWasRecreatedMeanwhile() throws Exception {
		try (GroupTestSupport app = GroupTestSupport.start().login()) {
			// External storage is reported as mounted before captureImage runs.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			ActivityController<GroupCreateActivity> create = Robolectric.buildActivity(GroupCreateActivity.class, new Intent()).setup();
			create.get().captureImage(); // the camera app opens
			// The output Uri handed to the camera is kept, so it can be compared with the crop's
			// input later.
			Uri photo = shadowOf(create.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			Bundle state = new Bundle(); // the system ends the screen behind the camera and makes it anew
			// This is the order the system uses when it ends the activity behind the camera:
			// pause, stop, save the state, destroy.
			create.pause().stop().saveInstanceState(state).destroy();
			// The new instance only knows about the photo through the saved state bundle.
			GroupCreateActivity back = Robolectric.buildActivity(GroupCreateActivity.class, new Intent()).setup(state).get();
			// The result has null data, so the photo Uri can only come from what the screen
			// restored.
			back.onActivityResult(1, Activity.RESULT_OK, null); // the photo is taken
			Intent crop = shadowOf(back).getNextStartedActivityForResult().intent;
			assertEquals("com.android.camera.action.CROP", crop.getAction());
			// A matching Uri shows that the photo path survived the recreate.
			assertEquals(photo, crop.getData());
		}
	}

	@Test
	public void aNewSearchThatFindsNothingClearsTheOldResults() throws Exception {
		try (GroupTestSupport app = GroupTestSupport.start().login()) {
			long owls = app.servers.area(GroupArea.class).createGroup(app.otherUser("Ada").id, "Owls");
			GroupSearchActivity search = app.open(GroupSearchActivity.class, new Intent());
			((EditText) search.findViewById(R.id.et_sreach)).setText(String.valueOf(owls));
			search.findViewById(R.id.btn_search).performClick();
			app.await("the search finds the group", () -> search.groupInfos.size() == 1);
			((EditText) search.findViewById(R.id.et_sreach)).setText("Larks");
			search.findViewById(R.id.btn_search).performClick();
			TextView empty = (TextView) search.findViewById(R.id.empty);
			// The empty view showing search_no_data is the sign that the second reply has been
			// handled.
			app.await("the second search is answered", () -> search.getString(R.string.search_no_data).equals(empty.getText().toString()));
			// The earlier hit must be gone, not kept beside the empty message.
			assertEquals(0, search.groupInfos.size());
			assertEquals(View.VISIBLE, empty.getVisibility());
		}
	}

	/**
	 * Returns the first fragment whose "type" argument is "user", or null while the pager has not
	 * yet made its pages.
	 */
	private static GroupListFragment myGroups(GroupMainTabActivity screen) {
		for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
			if ("user".equals(fragment.getArguments().getString("type"))) {
				return (GroupListFragment) fragment;
			}
		}
		return null;
	}

	/** Opens the input dialog behind a row, types the text and confirms. */
	private static void type(GroupCreateActivity screen, int row, String text) {
		screen.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dt_input)).setText(text);
		dialog.findViewById(R.id.btn_conform).performClick();
	}

	/**
	 * Opens the join screen with a QueryGroupInfo that holds only the group id, then taps join; it
	 * returns without waiting, and callers await the outcome.
	 */
	private static GroupJoinActivity join(GroupTestSupport app, long groupId) {
		QueryGroupInfo info = new QueryGroupInfo();
		info.setGroupId(groupId);
		GroupJoinActivity screen = app.open(GroupJoinActivity.class, new Intent().putExtra("groupinfo", info));
		screen.findViewById(R.id.btn_join).performClick();
		return screen;
	}

	/** An approval of the user's application (agree 1), as the app hands on the group's push. */
	private static GroupAuthNotify approval(long groupId, String groupName) {
		// Signals.set fills the notify's fields by name; the group id is set afterwards through
		// its setter.
		GroupAuthNotify notify = Signals.set(new GroupAuthNotify(), "name", "Ada", "agree", (byte) 1, "groupName", groupName);
		notify.setgId(groupId);
		return notify;
	}
}
