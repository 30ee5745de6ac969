/*
 * Robolectric tests exercise the one-to-one chat screen against local stub servers, with the
 * SocialApp microphone shadow so voice can be recorded. Each test either signs in with
 * ImTestSupport.login() and opens the chat through openChat, or uses account() to place messages
 * on the server first and calls start() to receive them. Server-side outcomes are read from
 * app.im, whose chatTextsTo entries are checked in the form sender id, colon, text. Picture and
 * voice texts carry a type prefix and a files/ path. giveFirstGift drives the gift dialog through
 * its static instance.
 */
package com.fenberix.yaya.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.FileStore;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.stub.server.Signals;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.network.tlv2.protocol.im.BasicInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.TextInfo;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.SocialApp;
import com.fenberix.yaya.ui.dialog.ChatGiftDialog;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 25: private chat with another user, live and through the cloud inbox. */
@RunWith(LocalServersRunner.class)
@Config(shadows = SocialApp.Microphone.class) // the microphone the app records from
public class UserChatActivity2Test {

	/**
	 * The rule gives each test a fresh folder for the picture file and deletes it after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The chat takes the peer through the USERID and NICKNAME extras.
	 */
	private static UserChatActivity2 openChat(ImTestSupport app, Accounts.Account peer) {
		return app.open(UserChatActivity2.class, new Intent().putExtra("USERID", peer.id).putExtra("NICKNAME", peer.nickName));
	}

	/**
	 * Returns the newest message, or null for an empty list so that await conditions can test for
	 * it.
	 */
	private static MessageItem last(List<MessageItem> messages) {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	@Test
	public void textReachesThePeerAndTheReplyShows() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account bob = app.otherUser("Bob");
			final UserChatActivity2 chat = openChat(app, bob);

			chat.messageEdit.setText("hello Bob");
			chat.findViewById(R.id.btn_send_message).performClick();
			// A text that reaches the peer is listed as sender id, colon, text; e.g. own id 42
			// gives 42:hello Bob.
			app.await("Bob gets the text", () -> app.im.chatTextsTo(bob.id).contains(app.me.id + ":hello Bob"));
			// The message object is taken right after the send so its state can be watched until
			// it becomes 1.
			final MessageItem sent = last(chat.messages);
			app.await("the text shows as sent", () -> sent.getSendState() == 1);

			// The reply is sent on the server as coming from the peer; it must become the chat's
			// newest message and leave the server with no unread count for this user.
			app.im.sendText(bob.id, app.me.id, "hi there");
			app.await("Bob's reply shows", () -> last(chat.messages) != null && "hi there".equals(last(chat.messages).getText()));
			app.await("and is read on arrival", () -> app.im.unreadCount(app.me.id) == 0);
		}
	}

	@Test
	public void pictureIsUploadedThenSent() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account bob = app.otherUser("Bob");
			UserChatActivity2 chat = openChat(app, bob);
			File photo = folder.newFile("photo.png");
			// A real 64 by 32 PNG is written so the upload has file content.
			ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", photo);

			chat.findViewById(R.id.btn_picture).performClick();
			// The picker's intent is read back and answered with RESULT_OK and a files list
			// holding the photo path.
			Intent picker = ImTestSupport.started(chat);
			ArrayList<String> files = new ArrayList<String>();
			files.add(photo.getPath());
			Bundle picked = new Bundle();
			picked.putStringArrayList("files", files);
			shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(picked));

			app.await("Bob gets the picture", () -> !app.im.chatTextsTo(bob.id).isEmpty());
			String text = app.im.chatTextsTo(bob.id).get(0);
			// The text must be own id, colon, 00, a bar and a files/ path.
			assertTrue(text, text.startsWith(app.me.id + ":00|files/"));
			// split takes a regular expression, so the bar is escaped; e.g. 42:00|files/abc gives
			// files/abc at index 1, and dropping the files/ prefix leaves abc, which the FileStore
			// must hold.
			String fileId = text.split("\\|")[1];
			assertTrue(fileId, app.servers.part(FileStore.class).exists(fileId.substring("files/".length())));
		}
	}

	@Test
	public void recordedVoiceIsUploadedThenSent() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account bob = app.otherUser("Bob");
			UserChatActivity2 chat = openChat(app, bob);
			chat.findViewById(R.id.btn_voice).performClick();
			View hold = chat.findViewById(R.id.btn_send_voice);

			// Down and up go to the hold button with a real 1200 ms sleep between them; the sent
			// text must start with 01 and a files/ path and end in |1.
			hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			Thread.sleep(1200);
			hold.dispatchTouchEvent(MotionEvent.obtain(0, 1200, MotionEvent.ACTION_UP, 0, 0, 0));

			app.await("Bob gets the voice", () -> !app.im.chatTextsTo(bob.id).isEmpty());
			String text = app.im.chatTextsTo(bob.id).get(0);
			assertTrue(text, text.startsWith(app.me.id + ":01|files/") && text.endsWith("|1"));
		}
	}

	@Test
	public void ownVoicePlaysAfterTheEarlierChatCloses() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account bob = app.otherUser("Bob");
			Accounts.Account carol = app.otherUser("Carol");
			// Bob's chat is finished (IntentLauncher.closeChat) as Carol's opens; it is destroyed after
			ActivityController<UserChatActivity2> first = Robolectric.buildActivity(UserChatActivity2.class,
					new Intent(RuntimeEnvironment.getApplication(), UserChatActivity2.class).putExtra("USERID", bob.id)
							.putExtra("NICKNAME", bob.nickName)).setup();
			// The second chat is opened while the first controller is still alive, so the first is
			// destroyed only afterwards, which is the order this test covers.
			final UserChatActivity2 chat = openChat(app, carol);
			first.pause().stop().destroy();
			// Every media source reports a 1000 ms duration and no preparation delay, so the
			// shadow player can play the recorded voice.
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

			chat.findViewById(R.id.btn_voice).performClick();
			View hold = chat.findViewById(R.id.btn_send_voice);
			hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			Thread.sleep(1200);
			hold.dispatchTouchEvent(MotionEvent.obtain(0, 1200, MotionEvent.ACTION_UP, 0, 0, 0));
			// Both a type 1 newest message and its bound view holder are needed, since the click
			// below goes to that holder's item view.
			app.await("the voice shows", () -> last(chat.messages) != null && last(chat.messages).getType() == 1
					&& chat.recyclerView.findViewHolderForAdapterPosition(chat.messages.size() - 1) != null);

			chat.recyclerView.findViewHolderForAdapterPosition(chat.messages.size() - 1).itemView
					.findViewById(R.id.rl_layout).performClick();
			// The player is a static field of ChatAdapter, and it must play even though the
			// earlier chat was destroyed above.
			assertTrue(ChatAdapter.audioPlayer.isPlaying());
		}
	}

	@Test
	public void messagesSentWhileOfflineArriveAtLogin() throws Exception {
		// account() leaves the app stopped, so both texts are sent while this user is offline and
		// can arrive only after start().
		try (ImTestSupport app = ImTestSupport.account()) {
			Accounts.Account bob = app.otherUser("Bob");
			app.im.sendText(bob.id, app.me.id, "are you there?");
			app.im.sendText(bob.id, app.me.id, "call me");

			app.start();
			app.await("both messages are stored", () -> ChatDbUtil.getMessages(RuntimeEnvironment.getApplication(), app.me.id,
					bob.id, 10, 0, 0).size() == 2);
			List<MessageItem> stored = ChatDbUtil.getMessages(RuntimeEnvironment.getApplication(), app.me.id, bob.id, 10, 0, 0);
			// getMessages returns the later text first, so index 0 holds the second message sent.
			assertEquals("call me", stored.get(0).getText());
			assertEquals("are you there?", stored.get(1).getText());
			app.await("the server knows they were read", () -> app.im.unreadCount(app.me.id) == 0);
		}
	}

	@Test
	public void aDataType1MessageSentWhileOfflineIsFiledAsOnTheLiveLink() throws Exception {
		try (ImTestSupport app = ImTestSupport.account()) {
			Accounts.Account bob = app.otherUser("Bob");
			// Signals.set fills fields by name, building the sender info and a TextInfo of type 1
			// addressed to this user.
			BasicInfo source = Signals.set(new BasicInfo(), "userId", bob.id, "nickname", bob.nickName, "sex", "1",
					"head_ico", "", "terminal", (byte) 1, "send_time", System.currentTimeMillis());
			TextInfo data = Signals.set(new TextInfo(), "source", source, "targetId", app.me.id, "property", (byte) 2,
					"text", "hello from Bob", "type", (byte) 1, "cmd", 0x8000);
			// ImArea's relay method is reached by reflection, made accessible and invoked on
			// app.im with the peer as sender.
			Method relay = ImArea.class.getDeclaredMethod("relay", long.class, long.class, TextInfo.class);
			relay.setAccessible(true);
			relay.invoke(app.im, bob.id, app.me.id, data); // Bob's app sends it as ChatEventHandler would

			app.start();
			Context context = RuntimeEnvironment.getApplication();
			// With 1 as the last getMessages argument the message must be found once, and its
			// session must be filed with type 20, not 9, with no unread count.
			app.await("the message is stored as data type 1", () -> ChatDbUtil.getMessages(context, app.me.id, bob.id, 10, 0, 1).size() == 1);
			app.await("its session is filed as type 20", () -> ChatDbUtil.hasSession(context, app.me.id, bob.id, 20));
			assertFalse(ChatDbUtil.hasSession(context, app.me.id, bob.id, 9));
			assertEquals(0, ChatDbUtil.getUnreadCount(context, app.me.id, bob.id, 20));
		}
	}

	@Test
	public void giftIsPaidForThenAnnouncedInTheChat() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			Accounts.Account bob = app.otherUser("Bob");
			MoneyArea money = app.servers.area(MoneyArea.class);
			UserChatActivity2 chat = openChat(app, bob);

			// The first attempt is made with no balance, so a DoubleButtonDialog must show and
			// nothing may reach the peer.
			giveFirstGift(app, chat);
			app.await("a recharge is offered", () -> ShadowDialog.getLatestDialog() instanceof DoubleButtonDialog);
			assertTrue(app.im.chatTextsTo(bob.id).isEmpty());

			// Crediting 6000 in currency 1 and ending at 1000 means the first gift cost 5000.
			money.credit(app.me.id, "1", 6000);
			giveFirstGift(app, chat);
			// The peer's text is own id, colon, the count 1, the escaped character and the gift
			// name.
			app.await("Bob is told of the gift", () -> app.im.chatTextsTo(bob.id).contains(app.me.id + ":1\u4e2aSports car"));
			assertEquals(1000, money.balance(app.me.id, "1"));
		}
	}

	@Test
	public void closesWhenNoUserIsLoggedIn() {
		// Built without an intent or a login, the chat finishes during create, and the controller
		// is then destroyed.
		ActivityController<UserChatActivity2> chat = Robolectric.buildActivity(UserChatActivity2.class).create();
		assertTrue(chat.get().isFinishing());
		chat.destroy();
	}

	/** Opens the chat's gift menu and gives the first gift it lists. */
	private static void giveFirstGift(ImTestSupport app, UserChatActivity2 chat) throws Exception {
		chat.findViewById(R.id.btn_gift).performClick();
		// ChatGiftDialog.instance is the dialog the click opened, and its scroll layout holds the
		// gift pages once the gifts have loaded.
		final ViewGroup pages = (ViewGroup) ChatGiftDialog.instance.findViewById(R.id.live_sdk_scrollLayout);
		app.await("the gifts are listed", () -> pages.getChildCount() > 0);
		GridView gifts = (GridView) pages.getChildAt(0);
		// The first grid item is clicked with a view built from the grid's adapter.
		gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 0);
	}
}
