package com.fenberix.yaya.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.fenberix.network.protocol.packet.chatroom.ControlGagReq;
import com.fenberix.network.protocol.packet.chatroom.ControlGagResp;
import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.OtherDevice;
import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The room's chat (job 17): the text said before the user came (the room's history) and while the
 * user is there shows in the chat, and what the user types goes to the room; a user a manager gags
 * is told so and may not speak.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class RoomChatTest {

	@After
	public void tearDown() {
		RoomApp.stop();
	}

	@Test
	public void showsTheRoomsTextWithItsHistoryAndSendsWhatTheUserTypes() throws Exception {
		final long me = RoomApp.start();
		final RoomArea rooms = RoomApp.rooms();
		final long roomId = 7102;
		long alice = RoomApp.user("Alice");
		rooms.enter(roomId, alice, DeviceInfo.getAppId());
		rooms.say(roomId, alice, "said before you came");
		final LiveRoomActivity room = RoomApp.enter(roomId, me).get();
		RoomApp.waitFor(() -> RoomApp.shows(room, "said before you came"));

		rooms.say(roomId, alice, "hi from alice");
		RoomApp.waitFor(() -> RoomApp.shows(room, "hi from alice"));

		((EditText) room.findViewById(R.id.live_chat_edit_message)).setText("hello alice");
		AppHost.touching().scrollToAndTap(room, room.findViewById(R.id.live_chat_send));
		RoomApp.waitFor(() -> rooms.textsOf(roomId).contains("hello alice"));
		RoomApp.waitFor(() -> RoomApp.shows(room, "hello alice"));

		// a manager on another device gags the user: the room tells the user, who may not speak
		Accounts.Account bob = RoomApp.servers().accounts().create(false);
		bob.nickName = "Bob";
		rooms.addManager(roomId, bob.id);
		try (OtherDevice other = new OtherDevice()) {
			other.login(bob.id, bob.password);
			other.enterRoom(bob.id, roomId, "Bob");
			ControlGagReq gag = new ControlGagReq();
			gag.setUserId(bob.id);
			gag.setToUserId(me);
			gag.setGagtime(120L);
			other.send(gag);
			assertEquals(0, other.receive(ControlGagResp.class).getResult().intValue());
		}
		RoomApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& RoomApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bob, 2"));
		((EditText) room.findViewById(R.id.live_chat_edit_message)).setText("may I speak");
		// the soft keyboard opens (Robolectric opens none) as it does, by shrinking the window: the
		// send button shows again
		View content = room.findViewById(android.R.id.content);
		content.getLayoutParams().height = content.getHeight() - 200;
		content.requestLayout();
		RoomApp.waitFor(() -> room.findViewById(R.id.live_chat_send).isShown());
		AppHost.touching().scrollToAndTap(room, room.findViewById(R.id.live_chat_send));
		RoomApp.waitFor(() -> ShadowToast.showedToast(room.getString(R.string.speak_info2)));
		assertFalse(rooms.textsOf(roomId).contains("may I speak"));
	}
}
