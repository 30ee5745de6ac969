package com.fenberix.yaya;

import android.app.Activity;
import android.app.Application;

import com.fenberix.stub.server.LocalServers;
import com.fenberix.yaya.ui.MainTabActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.IntentLauncher;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The start: runs the app in Robolectric as on a device, with this launcher as its host (AppHost).
 * It starts the local HTTP server (free port) and points the crash reporter at it (never at its
 * vendor's host), sets the setting, puts back the app's data directory saved by
 * the last start (target/app-data: the app's preferences and database, as a device keeps them
 * between starts), lets Robolectric create YayaApplication from the manifest, starts the local
 * server stand-ins (free ports), launches SplashActivity, lets its delay pass and follows the activities it
 * starts until MainTabActivity is on screen with the app logged in. Then it opens the "me" tab the
 * way the app's IntentLauncher.openMainTabWithTab does (it shows the account's id), prints the
 * activity on screen with its view tree, saves target/app.png and the app's data directory.
 * Not one of the tests (its name is outside surefire's includes): run it with
 *   mvn -q test -Dtest=AppLauncher
 * A second run logs in again as the account the first one saved. With -Dyaya.tcp.port (and
 * yaya.tcp.host, yaya.http.base) given, the app goes to servers already running there
 * (LocalServersLauncher) instead of starting its own.
 */
@RunWith(AppRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	private static final String DATA_DIR = "com.fenberix.yaya-dataDir";

	@Test
	public void launch() throws Exception {
		File out = new File(System.getProperty("yaya.outputDir", "target"));
		boolean ownServers = System.getProperty("yaya.tcp.port") == null;
		if (ownServers) {
			LocalServers.reserveSetting();
			LocalServers.listenHttp();
		}
		CrashReport.setServerUrl(AppRunner.crashReportUrl());
		File saved = new File(out, "app-data");
		Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(DATA_DIR);
		if (saved.isDirectory()) {
			copy(saved.toPath(), dataDir);
			System.out.println("app data: restored from " + saved);
		}
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName() + ", data in " + app.getApplicationInfo().dataDir);
		if (ownServers) {
			LocalServers servers = LocalServers.startOnce();
			System.out.println("servers: " + servers.settings());
		}

		AppHost host = AppHost.start();
		MainTabActivity main;
		try {
			main = host.startApp();
		} catch (AssertionError e) {
			System.out.println("got as far as: " + host.screens() + (host.top() == null ? "" : "\n" + AppHost.tree(host.top())));
			throw e;
		}
		System.out.println("started: " + host.screens());
		host.run(1000);
		AppPreferences prefs = new AppPreferences(app);
		System.out.println("logged in as: " + prefs.getFenberixId() + " (" + prefs.getQueryUserInfo().getNickName() + ")");
		IntentLauncher.openMainTabWithTab(main, "tab4");
		host.run(1500);

		Activity screen = host.top();
		Activity tab = main.getLocalActivityManager().getCurrentActivity();
		System.out.println("on screen: " + screen.getClass().getName() + ", tab " + main.getTabHost().getCurrentTabTag() + " ("
				+ (tab == null ? null : tab.getClass().getSimpleName()) + ")");
		System.out.print(AppHost.tree(screen));
		File png = new File(out, "app.png");
		AppHost.screenshot(screen, png);
		System.out.println("screenshot: " + png.getAbsolutePath());

		delete(saved.toPath());
		copy(new File(app.getApplicationInfo().dataDir).toPath(), saved.toPath());
		System.out.println("app data: saved to " + saved);
	}

	private static void copy(final Path from, final Path to) throws IOException {
		Files.walkFileTree(from, new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
				Files.createDirectories(to.resolve(from.relativize(dir).toString()));
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				Files.copy(file, to.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
				return FileVisitResult.CONTINUE;
			}
		});
	}

	private static void delete(Path path) throws IOException {
		if (!Files.exists(path)) {
			return;
		}
		Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				Files.delete(file);
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult postVisitDirectory(Path dir, IOException e) throws IOException {
				Files.delete(dir);
				return FileVisitResult.CONTINUE;
			}
		});
	}
}
