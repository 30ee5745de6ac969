package com.fenberix.yaya.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.model.IdNamePair;
import com.fenberix.yaya.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 1: at the start the app's background login (YayaService's ServiceEventManager over
 * TcpConnection) registers a guest at the server and logs in with it; the next start (a new
 * ServiceEventManager, as YayaService makes it) logs in again as the saved guest.
 */
@RunWith(LocalServersRunner.class)
public class LocalServersLoginTest {

	@Test
	public void registersAGuestThenLogsInAgainAsTheSavedGuest() throws Exception {
		AppHost host = AppHost.start();
		host.startApp();
		LocalServers servers = LocalServers.running();
		long guest = new AppPreferences(host.app()).getFenberixId();
		IdNamePair saved = new AppPreferences(host.app()).getGuestAccount();
		assertEquals(guest, (long) saved.getKey());
		assertEquals(servers.accounts().byId(guest).password, saved.getValue());
		assertEquals(1, guests(servers));
		assertTrue(servers.area(ImArea.class).isOnline(guest));

		ServiceEventManager first = ReflectionHelpers.getField(host.service(YayaService.class), "heartbeatManager");
		first.stop();
		host.waitFor("the guest offline", 10000, () -> !servers.area(ImArea.class).isOnline(guest));
		ServiceEventManager.loginState = 0;
		new ServiceEventManager(host.app()).start();
		assertEquals(guest, host.awaitLogin(40000));
		assertEquals(1, guests(servers));
	}

	private static int guests(LocalServers servers) {
		int guests = 0;
		for (Accounts.Account account : servers.accounts().all()) {
			guests += account.guest ? 1 : 0;
		}
		return guests;
	}
}
