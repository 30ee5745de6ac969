package com.fenberix.live.sdk;

import static org.junit.Assert.assertEquals;

import com.fenberix.live.sdk.lib.model.RoomMessageNotify;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.OtherDevice;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.provider.circle.UserInfoDao;
import com.fenberix.yaya.ui.room.RoomApp;
import com.fenberix.yaya.util.DeviceInfo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The live SDK as the app holds it (YayaApplication.liveSdk, with LiveService1 started as
 * YayaService starts it): a room login through the local server, then the room's user list and
 * the room's text reach the SDK's listeners (the online table, RoomMessageNotify on the bus).
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class FenberixLive1RoomTest {

	private final List<RoomMessageNotify> texts = Collections.synchronizedList(new ArrayList<RoomMessageNotify>());

	public void onEvent(RoomMessageNotify notify) {
		texts.add(notify);
	}

	@After
	public void tearDown() {
		EventBus.getDefault().unregister(this);
		RoomApp.stop();
	}

	@Test
	public void logsIntoARoomAndHandsItsUsersAndTextToTheListeners() throws Exception {
		final long me = RoomApp.start();
		final RoomArea rooms = RoomApp.rooms();
		final long roomId = 7001;
		final long alice = RoomApp.user("Alice");
		rooms.enter(roomId, alice, DeviceInfo.getAppId());
		EventBus.getDefault().register(this);

		YayaApplication.liveSdk = FenberixLive1.getInstance(RuntimeEnvironment.getApplication());
		YayaApplication.liveSdk.loginRoom(roomId);

		RoomApp.waitFor(() -> rooms.membersOf(roomId).contains(me) && UserInfoDao.hasUserInfo(alice));
		assertEquals(Long.valueOf(roomId), FenberixLive1.currentRoomId);
		rooms.say(roomId, alice, "hello room");
		RoomApp.waitFor(() -> !texts.isEmpty());
		assertEquals("hello room", texts.get(0).getMessage());
		assertEquals(Long.valueOf(alice), texts.get(0).getFenberixId());

		// a room voice message (no screen sends one): the AMR file goes up to the file server and
		// its id and length go to the room as text
		File amr = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
		Files.write(amr.toPath(), "#!AMR\n".getBytes("US-ASCII"));
		YayaApplication.liveSdk.sendVoiceMessage(null, amr.getPath(), 2000L, (byte) 0, null, null);
		RoomApp.waitFor(() -> rooms.textsOf(roomId).stream().anyMatch(t -> t.matches("@\\$#:files/\\d+_.*\\.amr:.*")));
	}

	/** A nickname set through the SDK outlives the next getInstance(), which reloads the user. */
	@Test
	public void aNewNicknameOutlivesTheNextGetInstance() throws Exception {
		RoomApp.start();
		FenberixLive1.getInstance(RuntimeEnvironment.getApplication()).setThirdUserName("Renamed");
		FenberixLive1.getInstance();
		assertEquals("Renamed", FenberixLive1.getThirdUserName());
	}

	/** A private message to a user of the room, found by the user's cp id, reaches that user. */
	@Test
	public void aPrivateMessageReachesTheUserItIsFor() throws Exception {
		final long me = RoomApp.start();
		final RoomArea rooms = RoomApp.rooms();
		final long roomId = 7005;
		YayaApplication.liveSdk = FenberixLive1.getInstance(RuntimeEnvironment.getApplication());
		YayaApplication.liveSdk.loginRoom(roomId);
		RoomApp.waitFor(() -> rooms.membersOf(roomId).contains(me));

		final Accounts.Account bob = RoomApp.servers().accounts().create(false);
		try (OtherDevice other = new OtherDevice()) {
			other.login(bob.id, bob.password);
			LoginRoomReq login = new LoginRoomReq();
			login.setFenberixId(bob.id);
			login.setRoomId(roomId);
			UserData data = new UserData();
			data.setCpId("cp-bob");
			login.setUserData(data);
			other.send(login);
			other.receive(LoginRoomResp.class);
			RoomApp.waitFor(() -> UserInfoDao.hasUserInfo(bob.id));

			YayaApplication.liveSdk.sendPrivateMessageReq("cp-bob", "hello Bob".getBytes("UTF-8"), null);
			assertEquals("hello Bob", new String(other.receive(RoomTextNotify.class).getData(), "UTF-8"));
		}
	}
}
