package com.fenberix.yaya.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.dialog.GiftMenuDialog;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Entering and watching a live room (job 16): LiveRoomActivity opened with a room id logs into the
 * room through LiveView2 and the live SDK, shows the room and its host, plays the host's RTMP
 * stream through YayaLiveApi, and stops it when the user leaves. Native graphics: the buttons have
 * their real sizes (in landscape "Gift" reaches under the console's edge).
 */
@RunWith(LocalServersRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

	/**
	 * The console's full-screen switch turns the same room to landscape (the manifest lets the room
	 * handle the turn), where "Gift" opens the landscape gift menu; the console's back button turns it
	 * upright again.
	 */
	@Test
	public void theFullScreenSwitchTurnsTheSameRoomAndBackTurnsItUpright() throws Exception {
		final long me = RoomApp.start();
		final long roomId = 7104;
		RoomApp.rooms().goLive(roomId, RoomApp.user("Host Bob"));
		final ActivityController<LiveRoomActivity> controller = RoomApp.enter(roomId, me);
		final LiveRoomActivity room = controller.get();
		final View gift = room.findViewById(R.id.live_land_gift);
		final ViewGroup topBar = (ViewGroup) room.consoleView.getChildAt(0);
		final ViewGroup bottomBar = (ViewGroup) room.consoleView.getChildAt(room.consoleView.getChildCount() - 1);

		AppHost.touching().scrollToAndTap(room, bottomBar.getChildAt(bottomBar.getChildCount() - 1));
		RoomApp.waitFor(() -> room.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		turn(controller, "+land");
		assertSame(room, controller.get());
		assertEquals(View.GONE, room.findViewById(R.id.live_chat_layout).getVisibility());
		AppHost.touching().scrollToAndTap(room, gift);
		RoomApp.waitFor(() -> GiftMenuDialog.mLauncher != null && GiftMenuDialog.mLauncher.isShowing());
		GiftMenuDialog.mLauncher.dismiss();

		AppHost.touching().scrollToAndTap(room, topBar.getChildAt(0));
		RoomApp.waitFor(() -> room.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		turn(controller, "+port");
		assertSame(room, controller.get());
		assertEquals(View.VISIBLE, room.findViewById(R.id.live_chat_layout).getVisibility());
		assertEquals(View.GONE, gift.getVisibility());
	}

	/**
	 * On Wi-Fi the console's video and audio switches ask the server for what stays on, whichever
	 * was touched: video alone is type 5, audio alone type 1 (the type a room that starts with its
	 * video closed asks for, and the one a 2G network cuts both to), both 10.
	 */
	@Test
	public void theVideoAndAudioSwitchesAskForWhatStaysOn() throws Exception {
		final long me = RoomApp.start();
		final long roomId = 7105;
		RoomApp.rooms().goLive(roomId, RoomApp.user("Host Bob"));
		final LiveRoomActivity room = RoomApp.enter(roomId, me).get();
		RoomApp.waitFor(() -> RoomApp.logged("LiveView2", "play status:0"));
		shadowOf((ConnectivityManager) room.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED));
		final ViewGroup bottomBar = (ViewGroup) room.consoleView.getChildAt(room.consoleView.getChildCount() - 1);
		final View video = bottomBar.getChildAt(bottomBar.getChildCount() - 3);
		final View audio = bottomBar.getChildAt(bottomBar.getChildCount() - 2);

		AppHost.touching().scrollToAndTap(room, audio);
		RoomApp.waitFor(() -> FenberixLive1.audioVideoType == 5);
		AppHost.touching().scrollToAndTap(room, audio);
		RoomApp.waitFor(() -> FenberixLive1.audioVideoType == 10);
		AppHost.touching().scrollToAndTap(room, video);
		RoomApp.waitFor(() -> FenberixLive1.audioVideoType == 1);
	}

	/** Turns the device as the room asked, as the system does. */
	private static void turn(ActivityController<LiveRoomActivity> controller, String orientation) throws Exception {
		RuntimeEnvironment.setQualifiers(orientation);
		controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		RoomApp.waitFor(() -> true); // one looper turn: the room is laid out for the new orientation
	}
}
