package com.fenberix.yaya.ui.mywallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppPreferences;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test helper of the money and profile jobs (34-38): the app's own background login against the
 * local servers, the server's money area, and following the screens the app starts.
 */
public final class MoneyApp {

	private static ServiceEventManager manager;

	private MoneyApp() {
	}

	/** Starts the app's login and waits until its account is online with its user info; returns its id. */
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

	public static MoneyArea money() throws Exception {
		return LocalServers.startOnce().area(MoneyArea.class);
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

	/** Waits until the view shows the text. */
	public static void waitForText(final View view, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(((TextView) view).getText().toString());
			}

			@Override
			public String toString() {
				return "\"" + text + "\", showing \"" + ((TextView) view).getText() + "\"";
			}
		});
	}

	/** Starts the screen the given one asked for (it must be of the given class). */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
