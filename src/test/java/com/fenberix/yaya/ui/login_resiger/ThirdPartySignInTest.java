package com.fenberix.yaya.ui.login_resiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Job 5: sign in with QQ, Weibo and WeChat from the login window, through the stand-in SDKs (and
 * WeChat's token service on the local HTTP server): each identity gets its own account at the
 * server and the app logs in as it; the same identity signs into the same account again.
 */
@RunWith(LocalServersRunner.class)
public class ThirdPartySignInTest {

	@Test
	public void signsInWithQqWeiboAndWechat() throws Exception {
		AppHost host = AppHost.start();
		host.startApp().findViewById(R.id.main_footbar_tab4).performClick();
		host.waitForActivity(LoginWindowMainActivity.class, 10000);
		long qq = signIn(host, R.id.btn_qq_login, 2);
		long weibo = signIn(host, R.id.btn_sina_login, 3);
		long wechat = signIn(host, R.id.btn_wchat_login, 5);
		assertNotEquals(qq, weibo);
		assertNotEquals(weibo, wechat);
		assertEquals(qq, signIn(host, R.id.btn_qq_login, 2));
		assertFalse(YayaApplication.needLogin);
	}

	/** Taps a sign-in button of the login window; returns the account the app then runs as. */
	private static long signIn(AppHost host, int button, int type) throws Exception {
		LoginWindowMainActivity window = host.top() instanceof LoginWindowMainActivity ? (LoginWindowMainActivity) host.top()
				: host.open(LoginWindowMainActivity.class);
		window.findViewById(button).performClick();
		LocalServers servers = LocalServers.running();
		AppPreferences prefs = new AppPreferences(host.app());
		host.waitFor("the sign-in of type " + type, 90000, () -> {
			Accounts.Account account = servers.accounts().byId(prefs.getFenberixId());
			return account != null && account.thirdKey != null && account.thirdKey.startsWith(type + ":")
					&& servers.area(ImArea.class).isOnline(account.id) && window.isFinishing();
		});
		return prefs.getFenberixId();
	}
}
