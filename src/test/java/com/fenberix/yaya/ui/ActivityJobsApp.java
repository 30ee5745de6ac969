package com.fenberix.yaya.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberix.stub.server.ActivityArea;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppPreferences;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test helper of the task, lottery, points-mall, event, help and update jobs: the app's own
 * background login against the local servers, the screens started as their starters start them,
 * waiting for the servers' replies, and what a screen shows.
 */
public final class ActivityJobsApp {

	private static ServiceEventManager manager;

	private ActivityJobsApp() {
	}

	public static ActivityArea activities() {
		return LocalServers.running().area(ActivityArea.class);
	}

	public static MoneyArea money() {
		return LocalServers.running().area(MoneyArea.class);
	}

	/**
	 * Logs in through the app's ServiceEventManager, binds a phone to the new account at the server
	 * (the app asks for the binding after a login, as it does here, and then no longer sends the
	 * user to the login screen); returns the account id once it is online.
	 */
	public static long login() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		YayaService.tlvStore = TlvUtil.initialTlvStore();
		manager = new ServiceEventManager(context);
		manager.start();
		final AppPreferences prefs = new AppPreferences(context);
		waitFor("the login", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Long id = prefs.getFenberixId();
				return id != null && id != 0 && LocalServers.running().area(ImArea.class).isOnline(id)
						&& prefs.getQueryUserInfo() != null;
			}
		});
		final long id = prefs.getFenberixId();
		LocalServers.running().accounts().byId(id).phone = phoneOf(id);
		UserLogic.queryFenberixBindInfo(id);
		waitFor("the bound phone", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !YayaApplication.needLogin;
			}
		});
		return id;
	}

	/**
	 * Sets a balance of the account at the money area to an amount (the servers' money state
	 * outlives a run, and account ids start again in each run).
	 */
	public static void setBalance(long id, String type, long amount) {
		money().debit(id, type, money().balance(id, type));
		money().credit(id, type, amount);
	}

	/** The phone login() binds to an account. */
	public static String phoneOf(long id) {
		return "139" + (id % 100000000L);
	}

	public static void logout() {
		if (manager != null) {
			manager.stop();
			manager = null;
		}
	}

	/** Runs the main looper until the condition holds (replies and images arrive on other threads). */
	public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	public static <A extends Activity> A start(Class<A> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	/** Starts the screen the given one asked for last, with the Intent it was handed. */
	public static <A extends Activity> A next(Activity from, Class<A> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError(from.getClass().getSimpleName() + " started " + intent + ", not " + expected.getSimpleName());
		}
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The texts of the visible TextViews of a view tree, space separated. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append(' ');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
