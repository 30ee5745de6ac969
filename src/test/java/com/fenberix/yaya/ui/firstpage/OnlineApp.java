package com.fenberix.yaya.ui.firstpage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppPreferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test helper of the home/lists jobs: the app's own background login (ServiceEventManager over
 * TcpConnection) against the local servers, and waiting for the app's screens to show a reply.
 */
public final class OnlineApp {

	private static ServiceEventManager manager;

	private static final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();

	private OnlineApp() {
	}

	/**
	 * Starts the app's login and waits until its account is online at the server; returns its id.
	 * The account then counts as logged in (needLogin false, as the login screens leave it). Frames
	 * are drawn only as waitFor moves the clock (the banners' endless scale animation would
	 * otherwise keep Robolectric's idle from returning).
	 */
	public static long login() throws Exception {
		long start = System.currentTimeMillis();
		ShadowChoreographer.setPaused(true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		YayaService.tlvStore = TlvUtil.initialTlvStore();
		manager = new ServiceEventManager(context);
		manager.start();
		final AppPreferences prefs = new AppPreferences(context);
		final LocalServers servers = LocalServers.startOnce();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Long id = prefs.getFenberixId();
				return id != null && id != 0 && servers.area(ImArea.class).isOnline(id) && prefs.getQueryUserInfo() != null;
			}
		}, 90000);
		YayaApplication.needLogin = false;
		System.out.println("[OnlineApp] online as " + prefs.getFenberixId() + " after " + (System.currentTimeMillis() - start) + " ms");
		return prefs.getFenberixId();
	}

	/** Opens a screen as the system would (created, started, resumed, visible); logout() closes it. */
	public static <A extends Activity> A open(Class<A> type, Intent intent) {
		ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
		screens.add(controller);
		return controller.get();
	}

	public static <A extends Activity> A open(Class<A> type) {
		return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/** Closes the screens the test opened (so none stays subscribed to the bus) and the login. */
	public static void logout() {
		for (int i = screens.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> controller = screens.get(i);
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
		screens.clear();
		if (manager != null) {
			manager.stop();
			manager = null;
		}
		YayaApplication.needLogin = true;
	}

	/** Runs the main looper until the condition holds (the server's replies come on other threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		waitFor(condition, 30000);
	}

	/** The same, up to the given time (the first login of a JVM loads the whole network side). */
	static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
		long start = System.currentTimeMillis();
		while (System.currentTimeMillis() - start < millis) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out waiting for " + condition + " " + (System.currentTimeMillis() - start) + " ms");
	}
}
