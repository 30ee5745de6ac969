/*
 * A Robolectric test starts the whole app with AppHost, reaches the login screen through the
 * main_footbar_tab4 tab, and logs in with an account made on the local servers. A wrong password
 * must bring only the wrong-password toast and leave needLogin set. The right password must store
 * the id in AppPreferences, put the account online in ImArea, reach MainTabActivity, clear
 * needLogin and load the account's nickname.
 */
package com.fenberix.yaya.ui.login_resiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.ui.MainTabActivity;
import com.fenberix.yaya.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2: a guest taps "me", the login window opens; the account and password typed into the login
 * screen log the app in as that account at the server. A wrong password is refused.
 */
@RunWith(LocalServersRunner.class)
public class AccountLoginTest {

	@Test
	public void logsInWithAccountAndPassword() throws Exception {
		AppHost host = AppHost.start();
		MainTabActivity main = host.startApp();
		LocalServers servers = LocalServers.running();
		// The account is created on the servers before login so its id and password can be typed
		// in.
		Accounts.Account account = servers.accounts().create(false);

		main.findViewById(R.id.main_footbar_tab4).performClick();
		host.waitForActivity(LoginWindowMainActivity.class, 10000).findViewById(R.id.btn_login).performClick();
		LoginWindowLoginActivity login = host.waitForActivity(LoginWindowLoginActivity.class, 10000);

		((EditText) login.findViewById(R.id.edit_user)).setText(String.valueOf(account.id));
		((EditText) login.findViewById(R.id.edit_password)).setText(account.password + "x");
		// The password with an x appended must be refused.
		login.findViewById(R.id.btn_login).performClick();
		host.waitFor("the refusal", 20000, () -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(YayaApplication.needLogin);

		((EditText) login.findViewById(R.id.edit_password)).setText(account.password);
		login.findViewById(R.id.btn_login).performClick();
		AppPreferences prefs = new AppPreferences(host.app());
		// The stored id and the online status at ImArea must both hold at once.
		host.waitFor("the login as " + account.id, 20000,
				() -> prefs.getFenberixId() == account.id && servers.area(ImArea.class).isOnline(account.id));
		host.waitForActivity(MainTabActivity.class, 10000);
		assertFalse(YayaApplication.needLogin);
		assertEquals(account.nickName, prefs.getQueryUserInfo().getNickName());
	}
}
