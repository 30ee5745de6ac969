package com.fenberix.yaya.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.yaya.media.codec.AmrEncoder;
import com.fenberix.yaya.media.codec.CodecService;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.service.PushMessageHandler;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test helper of the bar, circle, album and anchor-page jobs: the app's own background login
 * against the local servers, starting the screens as their starters do, waiting for the servers'
 * replies and reading what a screen shows.
 */
public final class SocialApp {

	private static ServiceEventManager manager;

	private static PushMessageHandler pushes;

	private static final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<Throwable>();

	private SocialApp() {
	}

	public static LocalServers servers() {
		return LocalServers.running();
	}

	/**
	 * Logs in through the app's ServiceEventManager (with the push handler, as YayaService starts
	 * them); returns the account id once it is online.
	 */
	public static long login() throws Exception {
		// a background thread of the app that dies fails the test (the app's crash reporter would
		// end the process, and with it the test run)
		crashes.clear();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		YayaService.tlvStore = TlvUtil.initialTlvStore();
		// what YayaService.initManagers starts for the network and the pushes
		manager = new ServiceEventManager(context);
		manager.start();
		pushes = new PushMessageHandler();
		pushes.register();
		final AppPreferences prefs = new AppPreferences(context);
		waitFor(60000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Long id = prefs.getFenberixId();
				return id != null && id != 0 && servers().area(ImArea.class).isOnline(id) && prefs.getQueryUserInfo() != null;
			}
		});
		return prefs.getFenberixId();
	}

	public static void logout() {
		controllers.clear();
		if (pushes != null) {
			pushes.unregister();
			pushes = null;
		}
		if (manager != null) {
			manager.stop();
			manager = null;
		}
		if (!crashes.isEmpty()) {
			throw new AssertionError("a thread of the app died", crashes.get(0));
		}
	}

	/** Runs the main looper until the condition holds (the servers answer on other threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		waitFor(30000, condition);
	}

	public static void waitFor(long millis, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting for " + condition);
	}

	private static final Map<Activity, ActivityController<?>> controllers = new java.util.LinkedHashMap<Activity, ActivityController<?>>();

	/** The user holds a (record) button down for the given time. */
	public static void hold(View button, long millis) throws InterruptedException {
		long down = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Thread.sleep(millis);
		button.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	/** Lets the given real time pass, the app's timers and delayed messages with it. */
	public static void pass(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static <A extends Activity> A start(Class<A> screen, Intent intent) {
		ActivityController<A> controller = Robolectric.buildActivity(screen,
				intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	/** The user comes back to a screen of the test (it pauses and resumes). */
	public static void comeBackTo(Activity screen) {
		controllers.get(screen).pause().resume();
	}

	/** The user leaves a screen of the test (back): it finishes and is destroyed. */
	public static void back(Activity screen) {
		screen.finish();
		controllers.remove(screen).pause().stop().destroy();
	}

	/** The user leaves every screen the test opened (newest first). */
	public static void backToStart() {
		List<Activity> screens = new ArrayList<Activity>(controllers.keySet());
		for (int i = screens.size() - 1; i >= 0; i--) {
			back(screens.get(i));
		}
	}

	/** Starts the screen the given one asked for last, with the Intent it was handed. */
	@SuppressWarnings("unchecked")
	public static <A extends Activity> A next(Activity from, Class<A> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError(from.getClass().getSimpleName() + " started " + intent + ", not " + expected.getSimpleName());
		}
		return start(expected, intent);
	}

	/** A screen started for a result finished: its result goes back to the screen that started it. */
	public static void returnResult(Activity caller, Activity finished) {
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
	}

	/** The texts of the TextViews of a view tree, space separated. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	/** The texts the adapter's row shows. */
	public static String row(Adapter adapter, int position, ViewGroup parent) {
		return texts(adapter.getView(position, null, parent));
	}

	/** The texts all the adapter's rows show. */
	public static String rows(Adapter adapter, ViewGroup parent) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			out.append(row(adapter, i, parent)).append('\n');
		}
		return out.toString();
	}

	/**
	 * The device's microphone and AMR recorder for MediaRecorder (Robolectric records nothing): on
	 * stop() the output file gets an AMR-NB recording (storage format, "#!AMR\n" and its frames,
	 * encoded by the app's AmrEncoder) of a 440 Hz tone as long as the recording ran. Use with
	 * {@code @Config(shadows = SocialApp.Microphone.class)}.
	 */
	@Implements(MediaRecorder.class)
	public static class Microphone extends ShadowMediaRecorder {

		private long startedAt;

		@Implementation
		@Override
		protected void start() {
			super.start();
			startedAt = System.currentTimeMillis();
		}

		@Implementation
		@Override
		protected void stop() {
			super.stop();
			int samples = (int) (System.currentTimeMillis() - startedAt) * 8;
			byte[] pcm = new byte[samples * 2];
			for (int i = 0; i < samples; i++) {
				short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
				pcm[2 * i] = (byte) sample;
				pcm[2 * i + 1] = (byte) (sample >> 8);
			}
			try {
				Class.forName(CodecService.class.getName()); // loads the codec libraries
				AmrEncoder.openEncoder(null);
				byte[] amr = new byte[pcm.length / 10 + 64];
				int length = AmrEncoder.pcm2amr(null, pcm, pcm.length, amr, amr.length);
				try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
					out.write("#!AMR\n".getBytes("US-ASCII"));
					out.write(amr, 0, length);
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Writes a small JPEG picture (as a camera or the gallery holds one) to the file. */
	public static File writePicture(File file) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/**
	 * The device's media store (images only), listing the pictures put in {@link #PICTURES}, one
	 * folder (bucket) per directory. Install with
	 * {@code Robolectric.setupContentProvider(SocialApp.Gallery.class, MediaStore.AUTHORITY)}.
	 */
	public static class Gallery extends ContentProvider {

		public static final List<File> PICTURES = new ArrayList<File>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (projection == null) {
				projection = new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
						MediaStore.Images.Media.MIME_TYPE };
			}
			MatrixCursor cursor = new MatrixCursor(projection);
			if (uri.getPath().contains("thumbnails")) {
				return cursor;
			}
			for (int i = 0; i < PICTURES.size(); i++) {
				File file = PICTURES.get(i);
				Object[] row = new Object[projection.length];
				for (int c = 0; c < projection.length; c++) {
					String column = projection[c];
					row[c] = MediaStore.Images.Media._ID.equals(column) ? (Object) (i + 1)
							: MediaStore.Images.Media.DATA.equals(column) ? file.getPath()
							: MediaStore.Images.Media.BUCKET_ID.equals(column) ? (Object) file.getParent().hashCode()
							: MediaStore.Images.Media.BUCKET_DISPLAY_NAME.equals(column) ? file.getParentFile().getName()
							: MediaStore.Images.Media.MIME_TYPE.equals(column) ? "image/jpeg" : null;
				}
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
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
