package com.fenberix.yaya.ui.bar;

import static com.fenberix.yaya.ui.SocialApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.SocialApp;
import com.fenberix.yaya.ui.sidebar.YayaFeedbackActivity;
import com.fenberix.yaya.ui.yayaline.YayaLineSubjectInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 30, the feedback board (Help, feedback): writing feedback (speaking into it goes through
 * speech-to-text, HTTP speechDiscern), a too short text refused, the feedback listed on the board
 * and opened from there.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = SocialApp.Microphone.class)
public class YayaFeedbackListActivityTest {

	@After
	public void tearDown() {
		SocialApp.logout();
	}

	@Test
	public void writesFeedbackWithSpeechThenSeesItOnTheBoard() throws Exception {
		SocialApp.login();
		// as Help's "feedback" item starts it
		final YayaFeedbackListActivity board = SocialApp.start(YayaFeedbackListActivity.class, new Intent());
		board.findViewById(R.id.btn_put).performClick();
		final YayaFeedbackActivity feedback = SocialApp.next(board, YayaFeedbackActivity.class);

		View talk = feedback.findViewById(R.id.voice_recording);
		long down = SystemClock.uptimeMillis();
		talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
		Thread.sleep(1500);
		talk.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_UP, 5, 5, 0));
		final String holdToTalk = feedback.getString(R.string.hold_down_to_talk);
		assertEquals(feedback.getString(R.string.transleting), text(feedback, R.id.talk_and_play));
		waitFor(() -> holdToTalk.equals(text(feedback, R.id.talk_and_play)));

		android.widget.EditText content = (android.widget.EditText) feedback.findViewById(R.id.edit_content);
		content.setText("too short");
		feedback.findViewById(R.id.titlebar_right_button).performClick();
		assertEquals(feedback.getString(R.string.content_not_less_than), ShadowToast.getTextOfLatestToast());
		content.setText("the room list does not refresh");
		feedback.findViewById(R.id.titlebar_right_button).performClick();
		waitFor(feedback::isFinishing);

		SocialApp.comeBackTo(board);
		waitFor(() -> board.subjectList.size() == 1);
		assertTrue(SocialApp.row(board.adapter, 0, board.listView).contains("the room list does not refresh"));
		board.listView.getRefreshableView().getOnItemClickListener().onItemClick(null, null, 1, 0);
		YayaLineSubjectInfoActivity opened = SocialApp.next(board, YayaLineSubjectInfoActivity.class);
		assertEquals(board.subjectList.get(0).getId(), ((com.fenberix.yaya.logic.model.serializable.QuerySubject)
				opened.getIntent().getSerializableExtra("info")).getId());
	}

	private static String text(android.app.Activity screen, int id) {
		return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
	}
}
