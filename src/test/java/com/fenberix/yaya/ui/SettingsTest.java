/*
 * Signs in a newly created server account, opens settings from row 7 of the me tab, and then
 * checks a toggle, two update checks, logout and exit in turn. The second update check depends on
 * two system properties and an apk file written into the directory named by yaya.stub.files; the
 * first check, made before these exist, must report the newest version. Exit is checked by the
 * service stop that the shadow application recorded, not by any server state.
 */
package com.fenberix.yaya.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.ui.dialog.UpdateVersionDialog;
import com.fenberix.yaya.util.AppPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: the settings screen (me tab, "setting"): a toggle is kept, the update check answers "newest"
 * or offers the newer version the server has, logging out takes the account offline and opens the
 * login screen, and "exit" stops the app's service (whose end ends the app).
 */
@RunWith(LocalServersRunner.class)
public class SettingsTest {

	@Test
	public void settingsUpdateCheckLogoutAndExit() throws Exception {
		AppHost host = AppHost.start();
		MainTabActivity main = host.startApp();
		LocalServers servers = LocalServers.running();
		Accounts.Account account = servers.accounts().create(false);
		host.signIn(main, account.id, account.password);
		host.tapMyHomeRow(main, 7); // "Setting", the last row
		SettingActivity settings = host.waitForActivity(SettingActivity.class, 10000);
		AppPreferences prefs = new AppPreferences(host.app());

		boolean receiveImage = prefs.isReceiveImage();
		settings.findViewById(R.id.btn_receive_photo).performClick();
		// One click flips the preference, whatever its starting value was.
		assertEquals(!receiveImage, prefs.isReceiveImage());

		settings.findViewById(R.id.btn_check_version).performClick();
		host.waitFor("no update", 20000, () -> settings.getString(R.string.current_already_the_newest_version).equals(ShadowToast.getTextOfLatestToast()));
		// Written first, so the file already exists when the properties name it as the update.
		Files.write(new File(System.getProperty("yaya.stub.files"), "yaya-99.apk").toPath(), new byte[] { 1, 2, 3 });
		System.setProperty("yaya.stub.update.version", "99");
		System.setProperty("yaya.stub.update.file", "yaya-99.apk");
		settings.findViewById(R.id.btn_check_version).performClick();
		host.waitFor("the update offered", 20000, () -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
		// Dismissed so that the later clicks reach the settings screen rather than the dialog.
		ShadowDialog.getLatestDialog().dismiss();

		settings.findViewById(R.id.btn_exit_account).performClick();
		host.waitForActivity(LoginActivity.class, 20000);
		host.waitFor("the account offline", 20000, () -> !servers.area(ImArea.class).isOnline(account.id));
		assertTrue(YayaApplication.needLogin);
		// Logout resets the saved account id to 0.
		assertEquals(0L, (long) prefs.getFenberixId());

		// A fresh SettingActivity is opened because logout left the app on the login screen.
		host.open(SettingActivity.class).findViewById(R.id.btn_exit_app).performClick();
		assertEquals(YayaService.class.getName(), shadowOf(host.app()).getNextStoppedService().getComponent().getClassName());
		// The account created with create(false) is still not a guest after logout and exit.
		assertFalse(servers.accounts().byId(account.id).guest);
	}
}
