package com.fenberix.yaya.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.model.IdNamePair;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start's background login through the app's own ServiceEventManager and TcpConnection against
 * the local stand-in server: a new install registers a guest and logs in with it, and a second
 * start logs in again as the saved guest.
 */
@RunWith(LocalServersRunner.class)
public class LocalServersLoginTest {

	@Test
	public void registersAGuestThenLogsInAgainAsTheSavedGuest() throws Exception {
		LocalServers servers = LocalServers.startOnce();
		// the runner set the setting before YayaApplication.onCreate read it
		assertEquals(servers.tcpPort(), ConfigManager.getInstance().getPort());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		YayaService.tlvStore = TlvUtil.initialTlvStore();
		AppPreferences prefs = new AppPreferences(context);
		int accountsBefore = servers.accounts().all().size();

		ServiceEventManager first = new ServiceEventManager(context);
		first.start2();
		Long guest = awaitOnline(servers, prefs);
		IdNamePair saved = prefs.getGuestAccount();
		assertEquals(guest, saved.getKey());
		assertEquals(servers.accounts().byId(guest).password, saved.getValue());
		assertEquals(accountsBefore + 1, servers.accounts().all().size());
		first.stop();
		waitUntilOffline(servers, guest);

		ServiceEventManager second = new ServiceEventManager(context);
		second.start2();
		assertEquals(guest, awaitOnline(servers, prefs));
		assertEquals(accountsBefore + 1, servers.accounts().all().size());
		second.stop();
	}

	/** Waits until the account the app saved is online at the server; returns its id. */
	private static Long awaitOnline(LocalServers servers, AppPreferences prefs) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Long id = prefs.getFenberixId();
			if (id != null && id != 0 && servers.area(ImArea.class).isOnline(id)) {
				return id;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the app did not go online");
	}

	private static void waitUntilOffline(LocalServers servers, Long id) throws InterruptedException {
		for (int i = 0; i < 100 && servers.area(ImArea.class).isOnline(id); i++) {
			Thread.sleep(50);
		}
		assertTrue(!servers.area(ImArea.class).isOnline(id));
	}
}
