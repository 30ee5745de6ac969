/*
 * Drives the circle screens end to end with Robolectric against the local servers that
 * LocalServersRunner starts. Server-side state (accounts, follows, posts, replies, praises) is set
 * up through SocialApp.servers(), then the test clicks through the activities and uses waitFor to
 * wait for the network replies to reach the views. The long test depends on the order of its
 * steps: the guest redirect is checked before the account gets a bound phone, the user's own post
 * must already be row 0 before it is replied to, and the voice post is read as the newest of the
 * user's posts. Each test logs in for itself, and the session is ended after each one.
 */
package com.fenberix.yaya.ui.yayaline;

import static com.fenberix.yaya.ui.SocialApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.Forum;
import com.fenberix.stub.server.GirlArea;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.provider.circle.NotifyDao;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.DiscoverActivity;
import com.fenberix.yaya.ui.SocialApp;
import com.fenberix.yaya.ui.login_resiger.LoginWindowMainActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 31: the circle. From Discover (a guest is sent to the login): the circle shows the posts of whom one follows (and a new one
 * is announced on Discover), posting one's own with a picture from the phone, replying on a post, a follower's reply to it coming
 * back as a message (YayaLineMessageNotify) that opens the post, a voice post, and praising a user on his page.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = SocialApp.Microphone.class)
public class YayaLineMainTabActivityTest {

	@After
	public void tearDown() {
		// Every test begins with SocialApp.login, so logging out here keeps one test's session
		// from carrying into the next.
		SocialApp.logout();
	}

	private static Forum forum() {
		// Shorthand for the forum part of the running servers, used to publish, reply, praise and
		// read posts directly on the server side.
		return SocialApp.servers().part(Forum.class);
	}

	@Test
	public void showsFollowedPostsPostsRepliesAndGetsTheReplyAsAMessage() throws Exception {
		// me is the logged-in user's id, used later as the post author and as the owner of unread
		// notices.
		final long me = SocialApp.login();
		// One picture is written into the gallery, and the provider is registered under
		// MediaStore.AUTHORITY so the image chooser can query it; the chooser's grid is later
		// awaited at two cells and cell index 1 is clicked.
		SocialApp.Gallery.PICTURES.add(SocialApp.writePicture(new File("/sdcard/DCIM/Camera/sea.jpg")));
		Robolectric.setupContentProvider(SocialApp.Gallery.class, MediaStore.AUTHORITY);
		// the circle is for signed-in users: a guest is sent to the login
		final DiscoverActivity discover = SocialApp.start(DiscoverActivity.class, new Intent());
		// Row 0 of Discover is the circle entry; clicked while the account has no bound phone, it
		// opens the login screen instead.
		discover.onItemClick(null, null, 0, 0);
		assertEquals(LoginWindowMainActivity.class.getName(),
				shadowOf(discover).getNextStartedActivity().getComponent().getClassName());
		// the account gets a bound phone
		SocialApp.servers().accounts().byId(me).verified = true;
		// Re-querying the user's own info lets the app see the verified flag; once
		// YayaApplication.needLogin turns false, row 0 opens the circle.
		ImChatUserLogic.queryUserInfoReq(me, me);
		waitFor(() -> !YayaApplication.needLogin);
		final Accounts.Account bob = SocialApp.servers().accounts().create(false);
		bob.nickName = "Bob";
		bob.iconUrl = "files/bob.png";
		SocialApp.servers().area(ImArea.class).follow(me, bob.id, true);
		// The post text carries a #fenberixId_ tag with Bob's id ahead of the visible words, and
		// only "bob's day" is checked on the row.
		forum().publish(bob.id, "#fenberixId_" + bob.id + "#bob's day");
		final ListView discoverList = (ListView) discover.findViewById(R.id.mListView);
		// Discover announces the followed user's new post by making row 0's notify icon visible.
		waitFor(() -> discoverList.getAdapter().getView(0, null, discoverList).findViewById(R.id.iv_notify_icon)
				.getVisibility() == android.view.View.VISIBLE);

		discover.onItemClick(null, null, 0, 0);
		final YayaLineMainTabActivity tab = SocialApp.next(discover, YayaLineMainTabActivity.class);
		// Fragment 0 is the tab listing all followed posts.
		final YayaLineTabFragment all = (YayaLineTabFragment) tab.getSupportFragmentManager().getFragments().get(0);
		waitFor(() -> all.subjects.size() == 1);
		assertTrue(SocialApp.row(all.adapter, 0, all.listView).contains("bob's day"));

		tab.findViewById(R.id.btn_post).performClick();
		// peek leaves the started intent in place for SocialApp.next, and keeps the request so the
		// post's result can be handed back to the tab at the end.
		Intent postIntent = shadowOf(tab).peekNextStartedActivityForResult().intent;
		final PostTextActivity post = SocialApp.next(tab, PostTextActivity.class);
		GridView postPictures = (GridView) post.findViewById(R.id.gridView);
		postPictures.getAdapter().getView(0, null, postPictures).findViewById(R.id.imageView).performClick();
		final YayaChooseImageActivity choose = SocialApp.next(post, YayaChooseImageActivity.class);
		final GridView phonePictures = (GridView) choose.findViewById(R.id.id_gridView);
		waitFor(() -> phonePictures.getAdapter() != null && phonePictures.getAdapter().getCount() == 2);
		phonePictures.getAdapter().getView(1, null, phonePictures).findViewById(R.id.id_item_image).performClick();
		choose.findViewById(R.id.titlebar_right_button).performClick();
		SocialApp.returnResult(post, choose);
		assertEquals(2, post.photoList.size());
		((EditText) post.findViewById(R.id.edit_content)).setText("my day");
		post.findViewById(R.id.titlebar_right_button).performClick();
		waitFor(post::isFinishing);
		// The result is passed to the tab by hand with the captured request; the tab's refresh
		// then brings subjects to two, with the user's own post first.
		shadowOf(tab).receiveResult(postIntent, shadowOf(post).getResultCode(), null);
		waitFor(() -> all.subjects.size() == 2);
		assertTrue(SocialApp.row(all.adapter, 0, all.listView).contains("my day"));
		// The picture path must be a server path under files/, not the /sdcard path it was chosen
		// from.
		assertTrue(all.subjects.get(0).getPics().get(0).startsWith("files/"));

		// Position 3 of the list lands on Bob's post, the second subject, as the next assert
		// checks.
		all.onItemClick(null, null, 3, 0);
		final YayaLineSubjectInfoActivity info = SocialApp.next(tab, YayaLineSubjectInfoActivity.class);
		assertEquals(Long.valueOf(bob.id), info.subject.getFenberixId());
		info.findViewById(R.id.btn_reply).performClick();
		info.replyInput.setText("hi bob");
		info.findViewById(R.id.btn_send).performClick();
		waitFor(() -> info.replies.size() == 1);
		assertEquals("hi bob", info.replies.get(0).getContent());
		// The server's own record counts the reply, not just the screen.
		assertEquals(1L, forum().subject(info.subject.getId(), me).get("replyCount"));

		long mine = all.subjects.get(0).getId();
		forum().reply(bob.id, mine, "nice day");
		forum().praise(bob.id, mine);
		// Bob's reply and his praise on the user's post reach the user as two unread notices of
		// type "1".
		waitFor(() -> NotifyDao.countUnread(tab, me, "1") == 2);
		tab.findViewById(R.id.titlebar_right_button).performClick();
		final YayaLineMessageNotify messages = SocialApp.next(tab, YayaLineMessageNotify.class);
		waitFor(() -> messages.messages.size() == 2);
		ListView rows = ((PullToRefreshListView) messages.findViewById(R.id.listView)).getRefreshableView();
		assertTrue(SocialApp.rows(rows.getAdapter(), rows).contains("nice day"));
		// Row 1 opens the notice; the subject screen loads the post by id and shows its one reply.
		rows.getOnItemClickListener().onItemClick(rows, null, 1, 0);
		final YayaLineSubjectInfoActivity fromMessage = SocialApp.next(messages, YayaLineSubjectInfoActivity.class);
		waitFor(() -> fromMessage.subject != null && fromMessage.replies.size() == 1);
		assertEquals(Long.valueOf(mine), fromMessage.subject.getId());

		// a voice post, as the post menu of one's own page (SubjectAdapter2) starts it: nothing recorded is refused
		final PostVoiceActivity voicePost = SocialApp.start(PostVoiceActivity.class, new Intent());
		voicePost.findViewById(R.id.btn_send).performClick();
		assertEquals(voicePost.getString(R.string.must_have_some_thing_then_can_send), ShadowToast.getTextOfLatestToast());
		// The recording button is held for 1500 ms, with microphone access shadowed by
		// SocialApp.Microphone from @Config; voiceUri is set once recording ends.
		SocialApp.hold(voicePost.findViewById(R.id.voice_recording), 1500);
		waitFor(() -> voicePost.voiceUri != null);
		voicePost.findViewById(R.id.btn_send).performClick();
		waitFor(voicePost::isFinishing);
		// subjectsOf(me).get(0) is taken as the user's newest post, the voice post just sent; its
		// stored duration must equal the activity's recordingDuration.
		java.util.Map<String, Object> voiced = forum().subject(forum().subjectsOf(me).get(0), me);
		assertTrue(((String) voiced.get("voice")).startsWith("files/"));
		assertEquals(Long.valueOf(voicePost.recordingDuration), voiced.get("duration"));

		// Bob's own page (IntentLauncher.openUserSubject): praising him
		final YayaLineUserSubjectPage page = SocialApp.start(YayaLineUserSubjectPage.class,
				new Intent().putExtra("fenberixId", bob.id).putExtra("nikeName", "Bob"));
		waitFor(() -> page.userInfo != null);
		// The fans count is 1 because the user follows Bob from the first steps of this test.
		waitFor(() -> "1".equals(((android.widget.TextView) page.findViewById(R.id.tv_fans)).getText().toString()));
		assertEquals("0", ((android.widget.TextView) page.findViewById(R.id.tv_zan)).getText().toString());
		page.findViewById(R.id.view_zan).performClick();
		waitFor(() -> "1".equals(((android.widget.TextView) page.findViewById(R.id.tv_zan)).getText().toString()));
		// GirlArea holds the praise count on the server, so the click must reach the server, not
		// only the label.
		assertEquals(1, SocialApp.servers().area(GirlArea.class).praiseCountOf(bob.id));
	}

	@Test
	public void aPostWithAHashInItsTextIsShownWhole() throws Exception {
		SocialApp.login();
		// "C#" puts a '#' in plain text that is not a tag, and the content view must still show
		// the whole text.
		long post = forum().publish(SocialApp.servers().accounts().create(false).id, "learning C# today");
		final YayaLineSubjectInfoActivity info = SocialApp.start(YayaLineSubjectInfoActivity.class,
				new Intent().putExtra("subject_id", post));
		// pendingBind turning false means the subject has been bound to the view, so tv_content
		// holds its final text.
		waitFor(() -> info.subject != null && !info.pendingBind);
		assertEquals("learning C# today",
				((android.widget.TextView) info.subjectInfoView.findViewById(R.id.tv_content)).getText().toString());
	}

	@Test
	public void askingAStrangerOnHisPageToBeFriendsShowsTheWait() throws Exception {
		SocialApp.login();
		final Accounts.Account bob = SocialApp.servers().accounts().create(false);
		final YayaLineUserSubjectPage page = SocialApp.start(YayaLineUserSubjectPage.class,
				new Intent().putExtra("fenberixId", bob.id).putExtra("nikeName", "Bob"));
		waitFor(() -> page.userInfo != null);
		// For a user who is not yet a friend, the message button asks for friendship through a
		// dialog; confirming shows the waiting toast and the progress dialog must be closed again.
		page.findViewById(R.id.tv_message).performClick();
		android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.btn_conform).performClick();
		waitFor(() -> page.getString(R.string.request_send_waiting_for_auth).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!page.progressDialog.isShowing());
	}
}
