package com.fenberix.yaya.ui.bar;

import static com.fenberix.yaya.ui.SocialApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.Forum;
import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.ui.SocialApp;
import com.fenberix.yaya.ui.sidebar.YayaFeedbackActivity;
import com.fenberix.yaya.ui.yayaline.YayaLineSubjectInfoActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 30 over HTTP: the bar (forum) of a group: writing a post with a picture from the phone from
 * the bar's menu, seeing it in the bar, opening it (and its picture), replying (and deleting the
 * reply), praising, pinning and reporting a post, and deleting one's own; the voice post (a press
 * too short to record refused) and what a plain member may do with posts; the feedback board
 * (Help, feedback: speech-to-text, a too short text refused).
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = SocialApp.Microphone.class)
public class TopicSubjectBarTest {

	@After
	public void tearDown() {
		SocialApp.logout();
	}

	/** As GroupDatumActivity opens its group's bar. */
	private static TopicSubjectBar openBar(String topic, boolean manager) {
		return SocialApp.start(TopicSubjectBar.class,
				new Intent().putExtra("topic", topic).putExtra("name", "Group").putExtra("manager", manager));
	}

	/** The user taps the bar's "post topic" button and picks an item of its menu (0: text post, 1: voice post). */
	private static <A extends Activity> A fromMenu(TopicSubjectBar bar, int item, Class<A> screen) {
		bar.findViewById(R.id.titlebar_right_button).performClick();
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.popupwindow_listView);
		assertEquals(2, menu.getAdapter().getCount());
		menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, 0);
		return SocialApp.next(bar, screen);
	}

	private static void post(TopicSubjectBar bar, String text) throws Exception {
		final GuildTextBarActivity compose = fromMenu(bar, 0, GuildTextBarActivity.class);
		// a picture from the gallery: folder list, then the folder's pictures
		compose.findViewById(R.id.btn_pic).performClick();
		final ImgFileListActivity folders = SocialApp.next(compose, ImgFileListActivity.class);
		waitFor(() -> folders.listView.getAdapter() != null);
		folders.onItemClick(null, null, 0, 0);
		ImgSelActivity pictures = SocialApp.next(folders, ImgSelActivity.class);
		GridView grid = (GridView) pictures.findViewById(R.id.gv_imgsel);
		grid.getAdapter().getView(0, null, grid).performClick();
		pictures.findViewById(R.id.titlebar_right_button).performClick();
		SocialApp.returnResult(folders, pictures);
		SocialApp.returnResult(compose, folders);
		assertEquals(1, compose.photoList.size());
		compose.contentEdit.setText(text);
		compose.findViewById(R.id.titlebar_right_button).performClick();
		waitFor(compose::isFinishing);
		assertEquals(compose.getString(R.string.post_success), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The user swipes the list up until its row at the position (its headers counted) shows, then taps
	 * the row's name with a finger.
	 */
	private static void tapRow(Activity screen, final ListView list, int position) throws Exception {
		waitFor(() -> !list.isLayoutRequested());
		AppHost host = AppHost.touching();
		for (int swipes = 0; swipes < 10 && position > list.getLastVisiblePosition(); swipes++) {
			host.swipeUp(screen.getWindow());
		}
		host.scrollToAndTap(screen, list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.tv_name));
		host.run(200); // the list's item click comes after the row's pressed state
	}

	private static Forum forum() {
		return SocialApp.servers().part(Forum.class);
	}

	private static void confirmLatestDialog(String input) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (input != null) {
			((EditText) dialog.findViewById(R.id.dt_input)).setText(input);
		}
		dialog.findViewById(R.id.btn_conform).performClick();
	}

	@Test
	public void barPostsVoicePostsAndTheFeedbackBoard() throws Exception {
		long me = SocialApp.login();
		postsInTheBarThenRepliesPraisesPinsReportsAndDeletes(me);
		recordsAndPostsAVoiceClipAndRefusesATooShortOne(me);
		writesFeedbackWithSpeechThenSeesItOnTheBoard();
	}

	private static void postsInTheBarThenRepliesPraisesPinsReportsAndDeletes(final long me) throws Exception {
		SocialApp.Gallery.PICTURES.add(SocialApp.writePicture(new File("/sdcard/DCIM/Camera/beach.jpg")));
		Robolectric.setupContentProvider(SocialApp.Gallery.class, MediaStore.AUTHORITY);
		String topic = AppConstants.buildKey("groupId", SocialApp.servers().area(GroupArea.class).createGroup(me, "G"));
		Accounts.Account other = SocialApp.servers().accounts().create(false);
		forum().publish(other.id, "#" + topic + "#other's post");
		final TopicSubjectBar bar = openBar(topic, true);
		waitFor(() -> bar.subjects.size() == 1);
		post(bar, "hello bar");
		SocialApp.comeBackTo(bar);
		waitFor(() -> bar.subjects.size() == 2);
		assertTrue(SocialApp.row(bar.adapter, 0, bar.listView).contains("hello bar"));
		assertTrue(SocialApp.row(bar.adapter, 1, bar.listView).contains("other's post"));

		tapRow(bar, bar.listView.getRefreshableView(), 3);
		final TopicSubjectDetail detail = SocialApp.next(bar, TopicSubjectDetail.class);
		assertEquals(Long.valueOf(other.id), detail.subject.getFenberixId());
		AppHost host = AppHost.touching();
		// praised and pinned before the first reply: once there are replies, their list takes the lower half of the screen
		host.scrollToAndTap(detail, detail.findViewById(R.id.layout_praise));
		waitFor(() -> "1".equals(forum().subject(detail.subjectId, me).get("praised")));
		assertEquals(View.VISIBLE, detail.praisedText.getVisibility());

		host.scrollToAndTap(detail, detail.findViewById(R.id.layout_top));
		waitFor(() -> detail.topPText.getVisibility() == View.VISIBLE);
		assertEquals("1", forum().subject(detail.subjectId, me).get("top"));

		detail.messageEdit.setText("first reply");
		host.scrollToAndTap(detail, detail.findViewById(R.id.btn_send_message));
		waitFor(() -> detail.replyAdapter != null && detail.replyAdapter.getCount() > 0);
		assertTrue(SocialApp.rows(detail.replyAdapter, detail.listView).contains("first reply"));
		assertEquals("1", detail.commentText.getText().toString());
		detail.onItemLongClick(null, null, 1, 0); // the reply's menu (ReplyDialog): delete it
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
		waitFor(() -> Long.valueOf(0).equals(forum().subject(detail.subjectId, me).get("replyCount")));

		detail.findViewById(R.id.titlebar_right_button).performClick();
		confirmLatestDialog("spam");
		waitFor(() -> detail.getString(R.string.report_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("spam", forum().reports().get(0).get("remark"));

		// back in the bar: the pinned post has moved from the list to the pinned head
		SocialApp.comeBackTo(bar);
		waitFor(() -> bar.headView.subjects.size() == 1 && bar.subjects.size() == 1);
		assertEquals(Long.valueOf(other.id), bar.headView.subjects.get(0).getFenberixId());
		tapRow(bar, bar.listView.getRefreshableView(), 2);
		final TopicSubjectDetail mine = SocialApp.next(bar, TopicSubjectDetail.class);
		assertTrue(mine.subject.getPics().get(0).startsWith("files/"));
		host.scrollToAndTap(mine, mine.findViewById(R.id.iv_single_image));
		host.step(); // the tap's click runs
		ShowImageActivity viewer = SocialApp.next(mine, ShowImageActivity.class);
		assertEquals(mine.subject.getPics(), viewer.imagePaths);
		host.scrollToAndTap(mine, mine.findViewById(R.id.layout_delete));
		host.step(); // the tap's click runs
		confirmLatestDialog(null);
		waitFor(mine::isFinishing);
		assertEquals(null, forum().subject(mine.subjectId, me));
		SocialApp.backToStart();
	}

	/** The voice post: an AMR clip recorded while the button is held, uploaded (table_up) and posted. */
	private static void recordsAndPostsAVoiceClipAndRefusesATooShortOne(long me) throws Exception {
		String topic = AppConstants.buildKey("groupId", SocialApp.servers().area(GroupArea.class).createGroup(me, "V"));
		forum().publish(SocialApp.servers().accounts().create(false).id, "#" + topic + "#a member's post");
		final TopicSubjectBar bar = openBar(topic, false);
		waitFor(() -> bar.subjects.size() == 1);
		final GuildVoiceBarActivity voice = fromMenu(bar, 1, GuildVoiceBarActivity.class);
		View record = voice.findViewById(R.id.btn_voice_record);

		SocialApp.hold(record, 300);
		assertNull(voice.voicePath);
		assertEquals(voice.getString(R.string.have_not_record_permission_or_record_time_too_short),
				ShadowToast.getTextOfLatestToast());

		SocialApp.hold(record, 1600);
		assertTrue(voice.voiceData.length > 6 && new String(voice.voiceData, 0, 6, "US-ASCII").equals("#!AMR\n"));
		voice.findViewById(R.id.titlebar_right_button).performClick();
		waitFor(voice::isFinishing);
		assertEquals(voice.getString(R.string.post_success), ShadowToast.getTextOfLatestToast());

		SocialApp.comeBackTo(bar);
		waitFor(() -> bar.subjects.size() == 2);
		assertTrue(bar.subjects.get(0).getVoice().startsWith("files/"));
		assertEquals(Long.valueOf(voice.voiceDuration), bar.subjects.get(0).getDuration());
		assertEquals(bar.subjects.get(0).getVoice(), forum().subject(bar.subjects.get(0).getId(), me).get("voice"));

		// opened by a plain member (not the bar's manager): no pinning, and deleting only one's own post
		tapRow(bar, bar.listView.getRefreshableView(), 2);
		TopicSubjectDetail own = SocialApp.next(bar, TopicSubjectDetail.class);
		assertEquals(View.VISIBLE, own.findViewById(R.id.layout_delete).getVisibility());
		assertEquals(View.GONE, own.findViewById(R.id.layout_top).getVisibility());
		SocialApp.back(own);
		tapRow(bar, bar.listView.getRefreshableView(), 3);
		TopicSubjectDetail others = SocialApp.next(bar, TopicSubjectDetail.class);
		assertEquals(View.GONE, others.findViewById(R.id.layout_delete).getVisibility());
		assertEquals(View.GONE, others.findViewById(R.id.layout_top).getVisibility());
		SocialApp.back(others);
		SocialApp.backToStart();
	}

	/** Help, feedback: speaking into it goes through speech-to-text (HTTP speechDiscern). */
	private static void writesFeedbackWithSpeechThenSeesItOnTheBoard() throws Exception {
		// as Help's "feedback" item starts it
		final YayaFeedbackListActivity board = SocialApp.start(YayaFeedbackListActivity.class, new Intent());
		board.findViewById(R.id.btn_put).performClick();
		final YayaFeedbackActivity feedback = SocialApp.next(board, YayaFeedbackActivity.class);

		SocialApp.hold(feedback.findViewById(R.id.voice_recording), 1500);
		final String holdToTalk = feedback.getString(R.string.hold_down_to_talk);
		assertEquals(feedback.getString(R.string.transleting), text(feedback, R.id.talk_and_play));
		waitFor(() -> holdToTalk.equals(text(feedback, R.id.talk_and_play)));

		EditText content = (EditText) feedback.findViewById(R.id.edit_content);
		content.setText("too short");
		feedback.findViewById(R.id.titlebar_right_button).performClick();
		assertEquals(feedback.getString(R.string.content_not_less_than), ShadowToast.getTextOfLatestToast());
		content.setText("the room list does not refresh");
		feedback.findViewById(R.id.titlebar_right_button).performClick();
		waitFor(feedback::isFinishing);

		SocialApp.comeBackTo(board);
		waitFor(() -> board.subjectList.size() == 1);
		assertTrue(SocialApp.row(board.adapter, 0, board.listView).contains("the room list does not refresh"));
		tapRow(board, board.listView.getRefreshableView(), 1);
		YayaLineSubjectInfoActivity opened = SocialApp.next(board, YayaLineSubjectInfoActivity.class);
		assertEquals(board.subjectList.get(0).getId(), ((com.fenberix.yaya.logic.model.serializable.QuerySubject)
				opened.getIntent().getSerializableExtra("info")).getId());
	}

	private static String text(android.app.Activity screen, int id) {
		return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
	}
}
