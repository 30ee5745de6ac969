/*
 * Signs in once through the btn_qq_login button, so the stub server creates an account tied to
 * that third-party identity. It then signs a separate fresh account in and, from the own-data
 * screen, tries to bind that identity and then a Weibo one. The first attempt is refused because
 * the identity already owns an account. The second binds, and a later Weibo sign-in must land on
 * the fresh account without creating a new one.
 */
package com.fenberix.yaya.ui.personal;

import static org.junit.Assert.assertEquals;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.MainTabActivity;
import com.fenberix.yaya.ui.login_resiger.LoginWindowMainActivity;
import com.fenberix.yaya.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 7: bind a Weibo identity to the account (own data, Weibo icon); signing in with Weibo then
 * logs into this account. A QQ identity that has an account of its own already is refused.
 */
@RunWith(LocalServersRunner.class)
public class ThirdPartyBindingTest {

	@Test
	public void bindsWeiboToTheAccountAndRefusesAQqThatHasItsOwnAccount() throws Exception {
		AppHost host = AppHost.start();
		MainTabActivity main = host.startApp();
		LocalServers servers = LocalServers.running();
		main.findViewById(R.id.main_footbar_tab4).performClick();
		host.waitForActivity(LoginWindowMainActivity.class, 10000).findViewById(R.id.btn_qq_login).performClick();
		AppPreferences prefs = new AppPreferences(host.app());
		// The third-party sign-in counts as done only when the prefs' id names a server account
		// that has a third-party key, that account is online in ImArea, and the main tabs are on
		// top again; signing the other account in before then would race it.
		host.waitFor("the QQ account", 30000, () -> {
			Accounts.Account qq = servers.accounts().byId(prefs.getFenberixId());
			return qq != null && qq.thirdKey != null && servers.area(ImArea.class).isOnline(qq.id) && host.top() instanceof MainTabActivity;
		});
		Accounts.Account account = servers.accounts().create(false);
		host.signIn(main, account.id, account.password);

		main.findViewById(R.id.main_footbar_tab4).performClick();
		host.run(500);
		main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.iv_motify).performClick();
		OwnDataDetails details = host.waitForActivity(OwnDataDetails.class, 10000);
		details.findViewById(R.id.iv_qq_bind).performClick();
		// The refusal is compared as a literal rather than a resource, so it must match the
		// server's text exactly.
		host.waitFor("the refusal", 20000, () -> "this account is bound to another user".equals(ShadowToast.getTextOfLatestToast()));

		details.findViewById(R.id.iv_weibo_bind).performClick();
		host.waitFor("the binding", 20000, () -> details.getString(R.string.bind_success).equals(ShadowToast.getTextOfLatestToast()));
		// thirdBindings() is read straight off the server account; type 3 is the kind this stub
		// records for the btn_sina_login identity.
		assertEquals(3, account.thirdBindings().get(0).type);
		host.waitFor("Weibo shown bound", 20000, () -> details.weiboBound);

		// Account count before the sign-in, so the last assertion proves that no new account was
		// created.
		int accounts = servers.accounts().all().size();
		LoginWindowMainActivity window = host.open(LoginWindowMainActivity.class);
		window.findViewById(R.id.btn_sina_login).performClick();
		host.waitFor("the Weibo sign-in", 30000, () -> window.isFinishing());
		// The signed-in id stored in prefs must now be the bound account's id.
		assertEquals(account.id, (long) prefs.getFenberixId());
		assertEquals(accounts, servers.accounts().all().size());
	}
}
