/*
 * Runs a group album through the stub AlbumArea, using a shadowed microphone and a fake MediaStore
 * gallery. The first test walks the whole upload chain: album menu, folder list, picture grid,
 * voice caption and upload form. It then reopens the album and praises, comments on, reports and
 * deletes the new photo, checking server state after each step. The second test checks that, in a
 * 60-picture folder scrolled to its end, tapping the last visible cell selects the last picture.
 * tearDown logs out so no session carries over.
 */
package com.fenberix.yaya.ui.photo;

import static com.fenberix.yaya.ui.SocialApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenberix.stub.server.AlbumArea;
import com.fenberix.stub.server.GroupArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.ImageItem;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.SocialApp;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 32: a group's photo album over the ESB 0x5000 album requests: adding a photo from the phone's
 * pictures with a spoken caption (uploads over HTTP table_up/table_pic, then AddAlbumReq), seeing
 * it in the album, praising it, commenting on it (not from outside the group), reporting it and
 * deleting it.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = SocialApp.Microphone.class)
public class PhotoMActivityTest {

	@After
	public void tearDown() {
		SocialApp.logout();
	}

	private static AlbumArea albums() {
		return SocialApp.servers().area(AlbumArea.class);
	}

	/**
	 * Clicks a row of the latest dialog's list menu, passing a row view built from the adapter and
	 * using the position as both position and id.
	 */
	private static void chooseMenuItem(int position) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void addsAPhotoWithVoiceToTheGroupAlbumThenPraisesCommentsReportsAndDeletes() throws Exception {
		final long me = SocialApp.login();
		SocialApp.Gallery.PICTURES.add(SocialApp.writePicture(new File("/sdcard/DCIM/Camera/trip.jpg")));
		// Registers SocialApp.Gallery as the MediaStore provider, so the picture added above is
		// what the folder list finds when it queries.
		Robolectric.setupContentProvider(SocialApp.Gallery.class, MediaStore.AUTHORITY);
		long group = SocialApp.servers().area(GroupArea.class).createGroup(me, "G");
		// as GroupDatumActivity opens its group's album (role 2: owner)
		final PhotoMActivity album = SocialApp.start(PhotoMActivity.class,
				new Intent().putExtra("type", "4").putExtra("belongId", group).putExtra("roldId", 2));
		waitFor(() -> album.getString(R.string.nobody_upload_album).equals(
				((android.widget.TextView) album.findViewById(R.id.emptyView)).getText().toString()));
		// albumList holds one entry even when no photo exists; position 0 is the add cell that
		// opens the menu below, and uploaded photos start at position 1.
		assertEquals(1, album.albumList.size());

		album.albumGridView.getRefreshableView().performItemClick(null, 0, 0);
		chooseMenuItem(1); // open album: the phone's picture folders
		final PhotoFileListActivity folders = SocialApp.next(album, PhotoFileListActivity.class);
		waitFor(() -> folders.folderList.getAdapter() != null);
		// Opens folder 0, the one holding the written picture.
		folders.onItemClick(null, null, 0, 0);
		PhotoSelActivity pictures = SocialApp.next(folders, PhotoSelActivity.class);
		pictures.imageAdapter.getView(0, null, null).performClick();
		pictures.findViewById(R.id.titlebar_right_button).performClick();
		final SpeechOrwriting speech = SocialApp.next(pictures, SpeechOrwriting.class);
		speech.findViewById(R.id.tv_record).performClick();
		// Records for 1.5 seconds of simulated time; the server later stores a duration of 1, so
		// the length is kept in whole seconds.
		SocialApp.pass(1500);
		speech.findViewById(R.id.tv_record).performClick();
		assertTrue(speech.voicePath.endsWith(".amr"));
		speech.findViewById(R.id.titlebar_right_button).performClick();
		final UploadPhotosVideoActivity upload = SocialApp.next(speech, UploadPhotosVideoActivity.class);
		upload.contentEdit.setText("our trip");
		upload.findViewById(R.id.btn_release).performClick();
		// The form finishes only after both the HTTP upload and AddAlbumReq, so the toast is
		// checked afterwards.
		waitFor(upload::isFinishing);
		assertEquals(upload.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());
		// albumsOf takes the same type string and owner id that the start intent carried.
		AlbumArea.Album added = albums().albumsOf("4", group).get(0);
		assertEquals("our trip", added.comment);
		assertTrue(added.photoUrl.startsWith("files/"));
		assertTrue(added.voiceUrl.startsWith("files/"));
		assertEquals(Integer.valueOf(1), added.voiceDuration);

		SocialApp.comeBackTo(album);
		waitFor(() -> album.albumList.size() == 2);
		// The new photo sits at index 1, after the add cell.
		assertEquals(added.id, album.albumList.get(1).getAlbumId().longValue());

		album.albumGridView.getRefreshableView().performItemClick(null, 1, 1);
		final PhotoAlbumView view = SocialApp.next(album, PhotoAlbumView.class);
		AppHost host = AppHost.touching();
		// scrollToAndTap scrolls the row into view before tapping it.
		host.scrollToAndTap(view, view.findViewById(R.id.ll_some_praise));
		waitFor(() -> Integer.valueOf(1).equals(view.albumInfos.get(0).getPraiseCount()));
		assertTrue(added.praisers.contains(me));

		host.scrollToAndTap(view, view.findViewById(R.id.liner_comments));
		host.step(); // the tap's click runs
		final PhotoAlbumAllComments comments = SocialApp.next(view, PhotoAlbumAllComments.class);
		comments.commentInput.setText("nice");
		comments.findViewById(R.id.btn_send_comments).performClick();
		final ListView replies = ((PullToRefreshListView) comments.findViewById(R.id.photoalbum_allcomments_listview)).getRefreshableView();
		// Waits for the server's reply and for the list; the list counts a header, so a count
		// above one means the reply row is shown.
		waitFor(() -> added.replies.size() == 1 && replies.getAdapter().getCount() > 1);
		assertTrue(SocialApp.rows(replies.getAdapter(), replies).contains("nice"));
		// someone outside the group (role 10) reads the comments but has no reply bar
		PhotoAlbumAllComments outsider = SocialApp.start(PhotoAlbumAllComments.class,
				new Intent(comments.getIntent()).putExtra("roleId", 10));
		assertEquals(android.view.View.GONE, outsider.findViewById(R.id.replyView).getVisibility());
		// The group owner who commented keeps the reply bar.
		assertEquals(android.view.View.VISIBLE, comments.findViewById(R.id.replyView).getVisibility());
		SocialApp.back(outsider);

		view.findViewById(R.id.titlebar_right_button).performClick();
		Dialog report = ShadowDialog.getLatestDialog();
		((EditText) report.findViewById(R.id.dt_input)).setText("not ours");
		report.findViewById(R.id.btn_conform).performClick();
		// The report counts once the server holds exactly one report.
		waitFor(() -> albums().reports().size() == 1);

		// A long press on position 1 opens the item menu, whose row 0 is delete.
		album.albumGridView.getRefreshableView().getOnItemLongClickListener().onItemLongClick(null, null, 1, 1);
		chooseMenuItem(0);
		// Only the add cell remains.
		waitFor(() -> album.albumList.size() == 1);
		assertTrue(albums().albumsOf("4", group).isEmpty());
	}

	@Test
	public void aFolderOfManyPicturesJumpedToItsEndPicksItsLastPicture() throws Exception {
		SocialApp.login();
		ArrayList<ImageItem> folder = new ArrayList<ImageItem>();
		for (int i = 0; i < 60; i++) {
			ImageItem item = new ImageItem();
			item.imagePath = SocialApp.writePicture(new File("/sdcard/DCIM/Camera/many" + i + ".jpg")).getPath();
			folder.add(item);
		}
		// as PhotoFileListActivity opens a folder
		final PhotoSelActivity pictures = SocialApp.start(PhotoSelActivity.class,
				new Intent().putExtra("daat", folder).putExtra("TYPE", "4"));
		final GridView grid = (GridView) pictures.findViewById(R.id.gv_imgsel);
		waitFor(() -> grid.getChildCount() > 0);
		grid.setSelection(folder.size() - 1); // the fast-scroll thumb dragged to the end
		// setSelection takes effect on a later layout, so this waits until the last position is on
		// screen.
		waitFor(() -> grid.getLastVisiblePosition() == folder.size() - 1);
		// With the last position visible, the last child is the folder's last picture.
		grid.getChildAt(grid.getChildCount() - 1).performClick();
		assertEquals(folder.get(folder.size() - 1).imagePath, pictures.selectedPaths.get(0));
	}
}
