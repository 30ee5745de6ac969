package com.fenberix.yaya.ui.room;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Entering and watching a live room (job 16): LiveRoomActivity opened with a room id logs into the
 * room through LiveView2 and the live SDK, shows the room and its host, plays the host's RTMP
 * stream through YayaLiveApi, and stops it when the user leaves.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class LiveRoomActivityTest {

	@After
	public void tearDown() {
		RoomApp.stop();
	}

	@Test
	public void entersARoomAndPlaysTheHostsStreamUntilLeaving() throws Exception {
		final long me = RoomApp.start();
		final RoomArea rooms = RoomApp.rooms();
		final long roomId = 7101;
		rooms.goLive(roomId, RoomApp.user("Host Bob"));

		final LiveRoomActivity room = RoomApp.enter(roomId, me).get();
		RoomApp.waitFor(() -> RoomApp.shows(room, rooms.nameOf(roomId) + " (" + roomId + ")")
				&& RoomApp.shows(room, "Host Bob") && RoomApp.logged("LiveView2", "play status:0"));

		room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		RoomApp.waitFor(() -> room.isFinishing() && !rooms.membersOf(roomId).contains(me));
		assertTrue(RoomApp.logged("LiveView2", "play status:4"));
	}
}
