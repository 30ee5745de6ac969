package com.fenberix.yaya.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.OtherDevice;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9: the account the app runs as logs in on another device; the server tells the app, which
 * goes offline, warns the user and opens the login screen, while the other device stays online.
 */
@RunWith(LocalServersRunner.class)
public class LoginElsewhereTest {

	@Test
	public void aLoginElsewhereSendsTheAppToTheLoginScreen() throws Exception {
		AppHost host = AppHost.start();
		MainTabActivity main = host.startApp();
		long me = host.awaitLogin(1000);
		LocalServers servers = LocalServers.running();
		assertTrue(servers.area(ImArea.class).isOnline(me));

		try (OtherDevice other = new OtherDevice()) {
			assertEquals(0L, (long) other.login(me, servers.accounts().byId(me).password).getResult());
			host.waitForActivity(LoginActivity.class, 20000);
			assertEquals(main.getString(R.string.main_im_other_login_tip), ShadowToast.getTextOfLatestToast());
			assertTrue(YayaApplication.needLogin);
			host.run(500);
			assertTrue(servers.area(ImArea.class).isOnline(me));
		}
	}
}
