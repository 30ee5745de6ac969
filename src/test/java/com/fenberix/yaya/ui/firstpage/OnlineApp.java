package com.fenberix.yaya.ui.firstpage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppPreferences;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test helper of the home/lists jobs: the app's own background login (ServiceEventManager over
 * TcpConnection) against the local servers, and waiting for the app's screens to show a reply.
 */
public final class OnlineApp {

	private static ServiceEventManager manager;

	private OnlineApp() {
	}

	/** Starts the app's login and waits until its account is online at the server; returns its id. */
	public static long login() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		YayaService.tlvStore = TlvUtil.initialTlvStore();
		manager = new ServiceEventManager(context);
		manager.start2();
		final AppPreferences prefs = new AppPreferences(context);
		final LocalServers servers = LocalServers.startOnce();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Long id = prefs.getFenberixId();
				return id != null && id != 0 && servers.area(ImArea.class).isOnline(id) && prefs.getQueryUserInfo() != null;
			}
		});
		return prefs.getFenberixId();
	}

	public static void logout() {
		if (manager != null) {
			manager.stop();
			manager = null;
		}
	}

	/** Runs the main looper until the condition holds (the server's replies come on other threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out waiting for " + condition);
	}
}
