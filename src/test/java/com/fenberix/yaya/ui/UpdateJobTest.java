package com.fenberix.yaya.ui;

import static com.fenberix.yaya.ui.ActivityJobsApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.FileStore;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.dialog.UpdateVersionDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 45: the version check from the settings page asks the update server over HTTP; without a
 * newer package it says the app is up to date; once the server offers a newer version the update
 * dialog shows its notes and accepting it starts the package's download from the server.
 */
@RunWith(com.fenberix.stub.server.LocalServersRunner.class)
public class UpdateJobTest {

	@After
	public void end() {
		System.clearProperty("yaya.stub.update.version");
		System.clearProperty("yaya.stub.update.file");
		System.clearProperty("yaya.stub.update.remark");
	}

	@Test
	public void theVersionCheckOffersANewerPackageForDownload() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, where updates are saved
		AppHost host = AppHost.start();
		MainTabActivity main = host.startApp();
		Accounts.Account account = LocalServers.running().accounts().create(false);
		host.signIn(main, account.id, account.password);
		host.tapMyHomeRow(main, 7); // "Setting"
		final SettingActivity settings = host.waitForActivity(SettingActivity.class, 10000);
		final String upToDate = settings.getString(R.string.current_already_the_newest_version);
		settings.findViewById(R.id.btn_check_version).performClick();
		waitFor("the answer", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return upToDate.equals(ShadowToast.getTextOfLatestToast());
			}
		});

		byte[] apk = "a newer package".getBytes("UTF-8");
		Files.write(new File(FileStore.defaultDir(), "yaya-update-test.apk").toPath(), apk);
		System.setProperty("yaya.stub.update.version", "99999");
		System.setProperty("yaya.stub.update.file", "yaya-update-test.apk");
		System.setProperty("yaya.stub.update.remark", "Faster rooms");
		settings.findViewById(R.id.btn_check_version).performClick();
		waitFor("the update dialog", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				return dialog instanceof UpdateVersionDialog && dialog.isShowing();
			}
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Faster rooms", ((TextView) dialog.findViewById(R.id.txt_prompt)).getText().toString());
		dialog.findViewById(R.id.btn_ok).performClick();

		// UpdateManager hands the package to the DownloadManager; this platform (SDK 35) refuses the
		// app's own download folder, and the app then opens the package's URL in the browser
		Intent browser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		String url = browser.getDataString();
		assertEquals(true, url.endsWith("/files/yaya-update-test.apk"));
		// what the browser fetches
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream got = new ByteArrayOutputStream();
		for (int b; (b = in.read()) >= 0;) {
			got.write(b);
		}
		in.close();
		assertArrayEquals(apk, got.toByteArray());
	}
}
