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
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.MainTabActivity;
import com.fenberix.yaya.ui.MyHomeActivity2;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppPreferences;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test helper of the money and profile jobs (34-38): the app's own background login against the
 * local servers, the server's money area, and following the screens the app starts.
 */
public final class MoneyApp {

	private static YayaService service;

	private MoneyApp() {
	}

	/**
	 * Starts the app's service as the app does (its start-up task logs in in the background) and
	 * waits until its account is online with its user info; returns the account's id.
	 */
	public static long login() throws Exception {
		// frames only as waitFor moves the clock: the home banner's self-restarting animation would
		// otherwise keep the main looper's idle from returning
		ShadowChoreographer.setPaused(true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		service = Robolectric.buildService(YayaService.class).create().get();
		final AppPreferences prefs = new AppPreferences(context);
		final LocalServers servers = LocalServers.running();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Long id = prefs.getFenberixId();
				return id != null && id != 0 && servers.area(ImArea.class).isOnline(id) && prefs.getQueryUserInfo() != null;
			}
		}, 60000);
		return prefs.getFenberixId();
	}

	/**
	 * Binds a phone to the account at the server and lets the app learn it (its own bind-info
	 * query): a guest without a bound phone is sent to the login screen by my home's tab.
	 */
	public static void bindPhone(long id, String phone) throws Exception {
		LocalServers.running().accounts().byId(id).phone = phone;
		UserLogic.queryFenberixBindInfo(id);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !YayaApplication.needLogin;
			}
		});
	}

	public static long loginWithPhone(String phone) throws Exception {
		long id = login();
		bindPhone(id, phone);
		return id;
	}

	/** Opens the main tabs and taps my home (tab 4); returns the tab's screen (null when it didn't open). */
	public static MyHomeActivity2 myHome() {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		main.findViewById(R.id.main_footbar_tab4).performClick();
		return (MyHomeActivity2) main.getLocalActivityManager().getActivity("tab4");
	}

	/** Closes the service's connection (its onDestroy would end the process, as the app's exit does). */
	public static void logout() throws Exception {
		if (service != null) {
			Field manager = YayaService.class.getDeclaredField("heartbeatManager");
			manager.setAccessible(true);
			((ServiceEventManager) manager.get(service)).stop();
			service = null;
		}
	}

	public static MoneyArea money() throws Exception {
		return LocalServers.running().area(MoneyArea.class);
	}

	/** Sets the user's balance of a currency at the server. */
	public static void setBalance(long userId, String type, long amount) throws Exception {
		MoneyArea money = money();
		money.debit(userId, type, money.balance(userId, type));
		money.credit(userId, type, amount);
	}

	/** Runs the main looper until the condition holds (the server's replies come on other threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		waitFor(condition, 30000);
	}

	/** Runs the main looper until the condition holds, for at most the given real time. */
	public static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
	public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		frame();
		return screen;
	}

	/** Lets the screens draw a frame (frames are paused: pagers add their fragments at layout). */
	public static void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
