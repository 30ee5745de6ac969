package com.fenberix.yaya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.ui.MainTabActivity;
import com.fenberix.yaya.ui.SplashActivity;
import com.fenberix.yaya.ui.login_resiger.LoginWindowLoginActivity;
import com.fenberix.yaya.ui.login_resiger.LoginWindowMainActivity;
import com.fenberix.yaya.util.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The host Android would be for the app under Robolectric: it starts the services the app asks for
 * (Robolectric only records startService), brings up the activities it starts (a stack, with
 * launchMode singleTop/singleTask and FLAG_ACTIVITY_CLEAR_TOP/SINGLE_TOP delivering onNewIntent,
 * results of activities started for one going back to their caller),
 * destroys finished ones, and runs the main looper in step with real time, so the app's delays,
 * timeouts and the replies its network threads post all arrive as they would on a device.
 */
public final class AppHost {

	private final Application app;

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();

	private final List<ServiceController<? extends Service>> services = new ArrayList<ServiceController<? extends Service>>();

	private final Set<ActivityController<? extends Activity>> stopped = new HashSet<ActivityController<? extends Activity>>();

	/** An activity started for a result: who gets it, with which request code. */
	private final Map<Activity, Object[]> resultTo = new HashMap<Activity, Object[]>();

	private long clock = System.nanoTime();

	/** False for a host that starts nothing the app asks for (touching()). */
	private boolean hosting = true;

	private AppHost(Application app) {
		this.app = app;
	}

	/**
	 * For a test that starts the app's screens and services itself (SocialApp, RoomApp, MoneyApp): a
	 * host that only touches its screens and lets the app's time pass, starting nothing the app asks for.
	 */
	public static AppHost touching() {
		AppHost host = new AppHost(RuntimeEnvironment.getApplication());
		host.hosting = false;
		return host;
	}

	/**
	 * The host of the running Application (created now if the test has a lazy one). Display frames
	 * (layout, drawing, animations) come as the clock passes their time, as on a device: Robolectric's
	 * own Choreographer moves the clock on by itself each frame while the looper idles, so an
	 * animation that never ends (a view restarting its animator when it ends) would never let it idle.
	 */
	public static AppHost start() {
		ShadowChoreographer.setPaused(true);
		AppHost host = new AppHost(RuntimeEnvironment.getApplication());
		host.startRequestedServices();
		return host;
	}

	public Application app() {
		return app;
	}

	/** Launches an activity as the launcher would (on top of the stack) and returns it. */
	public <A extends Activity> A launch(Class<A> type) {
		deliver(new Intent(app, type).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		return type.cast(top());
	}

	/** The activity on screen (top of the stack), or null. */
	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** The activities on the stack, bottom first. */
	public List<String> screens() {
		List<String> names = new ArrayList<String>();
		for (ActivityController<? extends Activity> controller : stack) {
			names.add(controller.get().getClass().getSimpleName());
		}
		return names;
	}

	/** Runs the app for the given real time. */
	public void run(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			step();
		} while (System.currentTimeMillis() < end);
	}

	/** Runs the app until the condition holds; fails after the given real time. */
	public void waitFor(String what, long millis, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!Boolean.TRUE.equals(condition.call())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out after " + millis + " ms waiting for " + what + " (screens: " + screens()
						+ ", last toast: " + ShadowToast.getTextOfLatestToast() + ")");
			}
			step();
		}
	}

	/**
	 * The start as a user makes it: launches SplashActivity, waits for the main screen and for the
	 * app's own background login (a new install registers a guest); returns the main screen.
	 */
	public MainTabActivity startApp() throws Exception {
		launch(SplashActivity.class);
		MainTabActivity main = waitForActivity(MainTabActivity.class, 40000);
		awaitLogin(40000);
		return main;
	}

	/**
	 * Logs the app in as an account through its own screens, as a user: the "me" tab of a guest
	 * opens the login window (for an account, the window is opened as YayaApplication.gotoLogin
	 * does), whose login screen takes the account and password. Returns when the app is online as
	 * that account and back on the main screen.
	 */
	public void signIn(MainTabActivity main, final long id, String password) throws Exception {
		if (YayaApplication.needLogin) {
			main.findViewById(R.id.main_footbar_tab4).performClick();
		} else {
			open(LoginWindowMainActivity.class);
		}
		waitForActivity(LoginWindowMainActivity.class, 10000).findViewById(R.id.btn_login).performClick();
		LoginWindowLoginActivity login = waitForActivity(LoginWindowLoginActivity.class, 10000);
		((EditText) login.findViewById(R.id.edit_user)).setText(String.valueOf(id));
		((EditText) login.findViewById(R.id.edit_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		final AppPreferences prefs = new AppPreferences(app);
		waitFor("the login as " + id, 30000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return prefs.getFenberixId() == id && ServiceEventManager.loginState == 1 && !YayaApplication.needLogin;
			}
		});
		waitForActivity(MainTabActivity.class, 10000);
	}

	/**
	 * Runs the app until it is logged in and online (the background login YayaService starts:
	 * a new install registers a guest); returns the account's id.
	 */
	public long awaitLogin(long millis) throws Exception {
		final AppPreferences prefs = new AppPreferences(app);
		waitFor("the login", millis, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ServiceEventManager.loginState == 1 && prefs.getFenberixId() != 0 && prefs.getQueryUserInfo() != null;
			}
		});
		return prefs.getFenberixId();
	}

	/** Starts an activity of the app (as startActivity from the app would) and returns it. */
	public <A extends Activity> A open(Class<A> type) {
		deliver(new Intent(app, type));
		return type.cast(top());
	}

	/** Runs the app until an activity of the type is on screen; returns it. */
	public <A extends Activity> A waitForActivity(final Class<A> type, long millis) throws Exception {
		waitFor(type.getSimpleName() + " on screen", millis, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return type.isInstance(top());
			}
		});
		return type.cast(top());
	}

	/** The user opens the main screen's "My home" tab and taps the row of its menu at the position. */
	public void tapMyHomeRow(MainTabActivity main, int position) {
		main.findViewById(R.id.main_footbar_tab4).performClick();
		run(500);
		ListView menu = (ListView) main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.listView);
		scrollToAndTap(main, menu.getChildAt(position));
	}

	/**
	 * The user taps a view of the screen with a finger: a view that is not shown five seconds later
	 * (it or a parent is hidden, or it is no longer in the window) fails; while the view does not lie
	 * wholly in the screen's window, they swipe up across the middle of the screen (and fail after ten
	 * swipes); then they tap the view's middle. The touches go to the screen's window at its
	 * coordinates, so what covers or clips the view gets them as it would on a device.
	 */
	public void scrollToAndTap(Activity screen, View view) {
		scrollToAndTap(screen.getWindow(), view);
	}

	/** The same in a window of its own (a dialog's): the touches go to that window. */
	public void scrollToAndTap(Window screen, View view) {
		for (long end = System.currentTimeMillis() + 5000; (!view.isShown() || !view.isLaidOut()) && System.currentTimeMillis() < end;) {
			step(); // a window shown last may not have had its first layout yet
		}
		if (!view.isShown()) {
			throw new AssertionError(view + " is not shown");
		}
		View window = screen.getDecorView();
		Rect shown = new Rect();
		Rect screenArea = new Rect();
		for (int swipes = 0; !view.getGlobalVisibleRect(shown) || !window.getGlobalVisibleRect(screenArea) || !screenArea.contains(shown)
				|| shown.height() < view.getHeight() || shown.width() < view.getWidth(); swipes++) {
			if (swipes == 10) {
				throw new AssertionError(view + " is not wholly on screen after " + swipes + " swipes (shown: " + shown + ")");
			}
			swipeUp(screen);
		}
		long down = SystemClock.uptimeMillis();
		touch(window, down, down, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY());
		touch(window, down, down + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY());
	}

	/** The user swipes up across the middle of the screen, a third of its height. */
	public void swipeUp(Window screen) {
		View window = screen.getDecorView();
		swipeUp(window, window.getWidth() / 2, window.getHeight() * 2 / 3, window.getHeight() / 3);
	}

	/** The user drags up over a view that takes its own swipes (a list), from its foot to its top. */
	public void swipeUp(Window screen, View over) {
		Rect area = new Rect();
		over.getGlobalVisibleRect(area);
		swipeUp(screen.getDecorView(), area.centerX(), area.bottom - 1, area.top + 1);
	}

	private void swipeUp(View window, int x, int from, int to) {
		long down = SystemClock.uptimeMillis();
		touch(window, down, down, MotionEvent.ACTION_DOWN, x, from);
		for (int i = 1; i <= 10; i++) {
			touch(window, down, down + 20 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10);
		}
		touch(window, down, down + 1000, MotionEvent.ACTION_MOVE, x, to); // the finger rests before it lifts: no fling
		touch(window, down, down + 1000, MotionEvent.ACTION_UP, x, to);
		run(300);
	}

	private static void touch(View window, long down, long time, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
		window.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * One step: the clock catches up with real time and the main looper runs what is due, one
	 * message at a time; after each the host does its part at once (as the system would between
	 * two messages): starts requested services and activities. Finished activities are taken away
	 * once the messages due have run, as a device's destroy comes behind those already queued.
	 */
	public void step() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		long now = System.nanoTime();
		ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(1, (now - clock) / 1000000L)));
		clock = now;
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		do {
			if (hosting) {
				hostDuties();
			}
			if (looper.isIdle()) {
				removeFinished();
				if (looper.isIdle()) {
					break;
				}
			}
			looper.runOneTask();
		} while (true);
	}

	private void hostDuties() {
		startRequestedServices();
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			Activity caller = top();
			int requestCode = -1;
			if (caller != null) {
				// the same start, as recorded with its request code (startActivityForResult)
				ShadowActivity.IntentForResult started;
				do {
					started = shadowOf(caller).getNextStartedActivityForResult();
				} while (started != null && started.intent != next);
				requestCode = started == null ? -1 : started.requestCode;
			}
			deliver(next);
			if (requestCode >= 0 && top() != caller) {
				resultTo.put(top(), new Object[] { caller, requestCode });
			}
		}
	}

	/** The running service of a class (started by the app), or null. */
	public <S extends Service> S service(Class<S> type) {
		for (ServiceController<? extends Service> service : services) {
			if (type.isInstance(service.get())) {
				return type.cast(service.get());
			}
		}
		return null;
	}

	/** Creates and starts each service the app asked for (once per service class). */
	public void startRequestedServices() {
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			ComponentName component = intent.getComponent();
			if (component == null) {
				continue;
			}
			ServiceController<? extends Service> running = null;
			for (ServiceController<? extends Service> service : services) {
				if (service.get().getClass().getName().equals(component.getClassName())) {
					running = service;
				}
			}
			if (running == null) {
				running = Robolectric.buildService(load(component.getClassName(), Service.class), intent).create();
				services.add(running);
			}
			running.withIntent(intent).startCommand(0, services.size());
		}
	}

	/** Brings up the activity an intent names, as the system's activity stack would. */
	public void deliver(Intent intent) {
		ComponentName component = intent.getComponent();
		if (component == null) {
			return;
		}
		int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
		try {
			launchMode = app.getPackageManager().getActivityInfo(component, 0).launchMode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(component.getClassName() + " is not in the manifest", e);
		}
		int existing = -1;
		for (int i = stack.size() - 1; i >= 0 && existing < 0; i--) {
			if (stack.get(i).get().getClass().getName().equals(component.getClassName())) {
				existing = i;
			}
		}
		boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
				|| launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
		boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || launchMode != ActivityInfo.LAUNCH_MULTIPLE;
		if (existing >= 0 && (clearTop || (singleTop && existing == stack.size() - 1))) {
			while (stack.size() - 1 > existing) {
				ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
				above.get().finish();
				close(above);
			}
			ActivityController<? extends Activity> target = stack.get(existing);
			if (launchMode == ActivityInfo.LAUNCH_MULTIPLE && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
				// FLAG_ACTIVITY_CLEAR_TOP alone: the old one goes, a new one comes
				stack.remove(existing);
				target.get().finish();
				close(target);
			} else {
				if (stopped.remove(target)) {
					target.newIntent(intent).restart().resume();
				} else {
					target.pause().newIntent(intent).resume();
				}
				return;
			}
		}
		ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (below != null) {
			below.pause();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(load(component.getClassName(), Activity.class), intent);
		stack.add(controller);
		controller.setup();
		if (below != null) {
			below.stop();
			stopped.add(below);
		}
	}

	private void close(ActivityController<? extends Activity> controller) {
		if (!stopped.remove(controller)) {
			controller.pause().stop();
		}
		controller.destroy();
	}

	/** Destroys finished activities; the one then on top comes back. */
	private void removeFinished() {
		boolean topRemoved = false;
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> controller = stack.get(i);
			if (controller.get().isFinishing()) {
				topRemoved |= i == stack.size() - 1;
				stack.remove(i);
				close(controller);
				Object[] caller = resultTo.remove(controller.get());
				if (caller != null) {
					ShadowActivity finished = shadowOf(controller.get());
					shadowOf((Activity) caller[0]).callOnActivityResult((Integer) caller[1], finished.getResultCode(), finished.getResultIntent());
				}
			}
		}
		if (topRemoved && !stack.isEmpty()) {
			ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
			if (stopped.remove(top)) {
				top.restart();
			}
			top.resume();
		}
	}

	private static <T> Class<? extends T> load(String name, Class<T> type) {
		try {
			return Class.forName(name).asSubclass(type);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The activity's view tree, one view a line: class, #id, "text". */
	public static String tree(Activity activity) {
		StringBuilder out = new StringBuilder();
		tree(activity.getWindow().getDecorView(), 0, out);
		return out.toString();
	}

	private static void tree(View v, int depth, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		for (int i = 0; i < depth; i++) {
			out.append("  ");
		}
		out.append(v.getClass().getSimpleName());
		if (v.getId() != View.NO_ID) {
			try {
				out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
			} catch (RuntimeException ignored) {
				// an id with no resource name
			}
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(" \"").append(((TextView) v).getText()).append('"');
		}
		out.append('\n');
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				tree(g.getChildAt(i), depth + 1, out);
			}
		}
	}

	/** Draws the activity's window into a PNG file. */
	public static void screenshot(Activity activity, File file) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
