package com.fenberix.yaya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * The start: runs the app in Robolectric, its host here, as Android would. The local server stand-ins
 * start first (LocalServersRunner), then Robolectric creates YayaApplication from the manifest; this
 * launcher starts the services the app asks for, launches SplashActivity, lets its delay pass, follows
 * the activities it starts, prints the one on screen with its view tree and saves target/app.png.
 * Not one of the tests (its name is outside surefire's includes): run it with
 *   mvn -q test -Dtest=AppLauncher
 */
@RunWith(LocalServersRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Let the app run: its services start, the socket logs in, the splash delay passes.
		for (int i = 0; i < 40; i++) {
			startRequestedServices(app);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(100);
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				screen = Robolectric.buildActivity(cls, next).setup().get();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("on screen: " + screen.getClass().getName());
		View root = screen.getWindow().getDecorView();
		dump(root, 0);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File out = new File(System.getProperty("yaya.outputDir", "target"), "app.png");
		try (FileOutputStream fos = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		System.out.println("screenshot: " + out.getAbsolutePath());
	}

	/** The host's part of startService: creates each requested service and hands it its intent. */
	private static void startRequestedServices(Application app) throws Exception {
		ShadowApplication shadow = shadowOf(app);
		Intent intent;
		while ((intent = shadow.getNextStartedService()) != null) {
			ComponentName component = intent.getComponent();
			if (component == null) {
				continue;
			}
			Class<? extends android.app.Service> cls = Class.forName(component.getClassName()).asSubclass(android.app.Service.class);
			System.out.println("service started: " + cls.getName());
			Robolectric.buildService(cls, intent).create().startCommand(0, 1);
		}
	}

	private static void dump(View v, int depth) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < depth; i++) {
			line.append("  ");
		}
		line.append(v.getClass().getSimpleName());
		if (v.getId() != View.NO_ID) {
			try {
				line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
			} catch (RuntimeException ignored) {
				// an id with no resource name
			}
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			line.append(" \"").append(((TextView) v).getText()).append('"');
		}
		System.out.println(line);
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				dump(g.getChildAt(i), depth + 1);
			}
		}
	}
}
