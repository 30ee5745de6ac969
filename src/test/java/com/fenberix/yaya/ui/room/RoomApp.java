package com.fenberix.yaya.ui.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.lib.dialog.GiftMainMenuDialog;
import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppPreferences;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Test helper of the live-room jobs (16-23): starts what YayaService.initManagers starts for the
 * room (the background login and LiveService1) against the local servers, opens the room screen as
 * the lists do, and reaches the server's room and money areas. One login per test class (each class
 * runs in a JVM of its own; a second login in one JVM is not reliable).
 */
public final class RoomApp {

	private static ServiceEventManager manager;

	private RoomApp() {
	}

	/**
	 * Logs the app in as a new signed-in account (so the room's chat and gift buttons don't send the
	 * user to the login screen) and starts the live service; returns the id once it is online.
	 */
	public static long start() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		YayaService.tlvStore = TlvUtil.initialTlvStore();
		final Accounts.Account me = servers().accounts().create(false);
		me.nickName = "Me";
		me.verified = true;
		servers().accounts().save();
		new AppPreferences(context).saveGuestAccount(me.id, me.password);
		manager = new ServiceEventManager(context);
		manager.start();
		LiveService1.getInstance().initial(context);
		final AppPreferences prefs = new AppPreferences(context);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return Long.valueOf(me.id).equals(prefs.getFenberixId()) && servers().area(ImArea.class).isOnline(me.id)
						&& prefs.getQueryUserInfo() != null && !YayaApplication.needLogin;
			}
		});
		return me.id;
	}

	public static void stop() {
		if (FenberixLive1.getInstance(RuntimeEnvironment.getApplication()) != null) {
			FenberixLive1.getInstance(RuntimeEnvironment.getApplication()).onDestroy();
		}
		YayaApplication.liveSdk = null;
		YayaApplication.needLogin = true;
		LiveService1.getInstance().onDestroy();
		if (manager != null) {
			manager.stop();
			manager = null;
		}
	}

	/**
	 * Frames come as the test's clock moves, not on their own: the room's float banners
	 * (RoomActivityImageView) animate without end, which would keep an idle looper drawing for ever.
	 */
	public static void pauseFrames() {
		ShadowChoreographer.setPaused(true);
	}

	public static LocalServers servers() throws Exception {
		return LocalServers.startOnce();
	}

	public static RoomArea rooms() throws Exception {
		return servers().area(RoomArea.class);
	}

	public static MoneyArea money() throws Exception {
		return servers().area(MoneyArea.class);
	}

	/** Another account (a user on another device). */
	public static long user(String nickName) throws Exception {
		Accounts.Account account = servers().accounts().create(false);
		account.nickName = nickName;
		return account.id;
	}

	/** Opens the room screen as a room list does and waits until the app is in the room. */
	public static ActivityController<LiveRoomActivity> enter(final long roomId, final long me) throws Exception {
		pauseFrames();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class).putExtra("roomId", roomId);
		ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return rooms().membersOf(roomId).contains(me) && Long.valueOf(roomId).equals(FenberixLive1.currentRoomId);
			}
		});
		return room;
	}

	/**
	 * Gives a gift as a user does: the room's gift button opens the gift menu, a tap on the gift
	 * (by its name) picks it, the send button sends it.
	 */
	public static void sendGift(LiveRoomActivity room, final String name) throws Exception {
		pickGift(room, name).findViewById(R.id.live_sdk_btn_give_gift).performClick();
	}

	/** Opens the room's gift menu and taps the gift of that name; returns the menu. */
	public static Dialog pickGift(LiveRoomActivity room, final String name) throws Exception {
		AppHost.touching().scrollToAndTap(room, room.findViewById(R.id.live_chat_gift));
		waitFor(() -> GiftMainMenuDialog.mLauncher != null);
		final Dialog menu = ShadowDialog.getLatestDialog();
		final ViewGroup pages = (ViewGroup) menu.findViewById(R.id.live_sdk_scrollLayout);
		waitFor(() -> pages.getChildCount() > 0 && shows(pages, name));
		GridView grid = (GridView) pages.getChildAt(0);
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (shows(grid.getChildAt(i), name)) {
				grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
			}
		}
		return menu;
	}

	/**
	 * Runs the main looper in step with real time until the condition holds (the server's replies
	 * come on other threads; the screens' delays and layout passes need the looper's clock to move).
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out waiting for " + condition);
	}

	/** Whether a view of the activity's window (or of a dialog window given) shows the text. */
	public static boolean shows(View root, String text) {
		if (root.getVisibility() != View.VISIBLE) {
			return false;
		}
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
			return true;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (shows(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean shows(Activity activity, String text) {
		return shows(activity.getWindow().getDecorView(), text);
	}

	/** What the app logged under a tag (android.util.Log, through the app's Logger). */
	public static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg != null && item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * SystemClock as a device has it for the room's worker threads: sleep() waits (Robolectric's
	 * clock would jump ahead instead, so the room's gift and text queues, which poll with
	 * SystemClock.sleep(5), spin and push the main looper's clock hours ahead). Use with
	 * {@code @Config(shadows = RoomApp.RealSleep.class)}.
	 */
	@Implements(value = SystemClock.class, isInAndroidSdk = false)
	public static class RealSleep extends ShadowPausedSystemClock {

		@Implementation
		protected static void sleep(long millis) {
			try {
				Thread.sleep(millis);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}

		@Implementation
		protected static long uptimeMillis() {
			return ShadowPausedSystemClock.uptimeMillis();
		}

		@Implementation
		protected static long uptimeNanos() {
			return ShadowPausedSystemClock.uptimeNanos();
		}

		@Implementation
		protected static long elapsedRealtime() {
			return ShadowPausedSystemClock.elapsedRealtime();
		}

		@Implementation
		protected static long elapsedRealtimeNanos() {
			return ShadowPausedSystemClock.elapsedRealtimeNanos();
		}

		@Implementation
		protected static long currentThreadTimeMillis() {
			return ShadowPausedSystemClock.currentThreadTimeMillis();
		}

		@Implementation
		protected static boolean setCurrentTimeMillis(long millis) {
			return ShadowPausedSystemClock.setCurrentTimeMillis(millis);
		}

		@Resetter
		public static void reset() {
			ShadowPausedSystemClock.reset();
		}
	}
}
