package com.fenberix.yaya.ui.bar;

import static com.fenberix.yaya.ui.SocialApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.Forum;
import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.ui.SocialApp;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 30: the bar (forum) of a group over HTTP: writing a post with a picture from the phone from
 * the bar's menu, seeing it in the bar, opening it (and its picture), replying (and deleting the
 * reply), praising, pinning and reporting a post, and deleting one's own.
 */
@RunWith(LocalServersRunner.class)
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

	private static void post(String topic, String text) throws Exception {
		// as the bar's menu item "text post" starts it
		final GuildTextBarActivity compose = SocialApp.start(GuildTextBarActivity.class,
				new Intent().putExtra("roomName", topic).putExtra("roomID", AppConstants.CODE_SERVER_ERROR));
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
	public void postsInTheBarThenRepliesPraisesPinsReportsAndDeletes() throws Exception {
		long me = SocialApp.login();
		SocialApp.Gallery.PICTURES.add(SocialApp.writePicture(new File("/sdcard/DCIM/Camera/beach.jpg")));
		Robolectric.setupContentProvider(SocialApp.Gallery.class, MediaStore.AUTHORITY);
		String topic = AppConstants.buildKey("groupId", SocialApp.servers().area(GroupArea.class).createGroup(me, "G"));
		Accounts.Account other = SocialApp.servers().accounts().create(false);
		forum().publish(other.id, "#" + topic + "#other's post");
		post(topic, "hello bar");
		final TopicSubjectBar bar = openBar(topic, true);
		waitFor(() -> bar.subjects.size() == 2);
		assertTrue(SocialApp.row(bar.adapter, 0, bar.listView).contains("hello bar"));
		assertTrue(SocialApp.row(bar.adapter, 1, bar.listView).contains("other's post"));

		bar.onItemClick(null, null, 3, 0);
		final TopicSubjectDetail detail = SocialApp.next(bar, TopicSubjectDetail.class);
		assertEquals(Long.valueOf(other.id), detail.subject.getFenberixId());
		detail.messageEdit.setText("first reply");
		detail.findViewById(R.id.btn_send_message).performClick();
		waitFor(() -> detail.replyAdapter != null && detail.replyAdapter.getCount() > 0);
		assertTrue(SocialApp.rows(detail.replyAdapter, detail.listView).contains("first reply"));
		assertEquals("1", detail.commentText.getText().toString());
		detail.onItemLongClick(null, null, 1, 0); // the reply's menu (ReplyDialog): delete it
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
		waitFor(() -> Long.valueOf(0).equals(forum().subject(detail.subjectId, me).get("replyCount")));

		detail.findViewById(R.id.layout_praise).performClick();
		waitFor(() -> "1".equals(forum().subject(detail.subjectId, me).get("praised")));
		assertEquals(View.VISIBLE, detail.praisedText.getVisibility());

		detail.findViewById(R.id.layout_top).performClick();
		waitFor(() -> detail.topPText.getVisibility() == View.VISIBLE);
		assertEquals("1", forum().subject(detail.subjectId, me).get("top"));

		detail.findViewById(R.id.titlebar_right_button).performClick();
		confirmLatestDialog("spam");
		waitFor(() -> detail.getString(R.string.report_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("spam", forum().reports().get(0).get("remark"));

		// back in the bar: the pinned post has moved from the list to the pinned head
		SocialApp.comeBackTo(bar);
		waitFor(() -> bar.headView.subjects.size() == 1 && bar.subjects.size() == 1);
		assertEquals(Long.valueOf(other.id), bar.headView.subjects.get(0).getFenberixId());
		bar.onItemClick(null, null, 2, 0);
		final TopicSubjectDetail mine = SocialApp.next(bar, TopicSubjectDetail.class);
		assertTrue(mine.subject.getPics().get(0).startsWith("files/"));
		mine.findViewById(R.id.iv_single_image).performClick();
		ShowImageActivity viewer = SocialApp.next(mine, ShowImageActivity.class);
		assertEquals(mine.subject.getPics(), viewer.imagePaths);
		mine.findViewById(R.id.layout_delete).performClick();
		confirmLatestDialog(null);
		waitFor(mine::isFinishing);
		assertEquals(null, forum().subject(mine.subjectId, me));
	}
}
