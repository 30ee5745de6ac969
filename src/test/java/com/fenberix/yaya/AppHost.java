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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The host Android would be for the app under Robolectric: it starts the services the app asks for
 * (Robolectric only records startService), brings up the activities it starts (a stack, with
 * launchMode singleTop/singleTask and FLAG_ACTIVITY_CLEAR_TOP/SINGLE_TOP delivering onNewIntent),
 * destroys finished ones, and runs the main looper in step with real time, so the app's delays,
 * timeouts and the replies its network threads post all arrive as they would on a device.
 */
public final class AppHost {

	private final Application app;

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();

	private final List<ServiceController<? extends Service>> services = new ArrayList<ServiceController<? extends Service>>();

	private final Set<ActivityController<? extends Activity>> stopped = new HashSet<ActivityController<? extends Activity>>();

	private long clock = System.nanoTime();

	private AppHost(Application app) {
		this.app = app;
	}

	/** The host of the running Application (created now if the test has a lazy one). */
	public static AppHost start() {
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
				throw new AssertionError("timed out after " + millis + " ms waiting for " + what + " (on screen: " + top() + ")");
			}
			step();
		}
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

	/** One step: the main looper catches up with real time, then the host does its part. */
	public void step() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		long now = System.nanoTime();
		long elapsed = Math.max(1, (now - clock) / 1000000L);
		clock = now;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsed));
		startRequestedServices();
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			deliver(next);
		}
		removeFinished();
		shadowOf(Looper.getMainLooper()).idle();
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
