/*
 * Walks from the fourth footer tab through the login window to RetrievePasswordActivity, then asks
 * for a code first for an unbound phone and then for the phone of a server account created here.
 * The code is read from the SMS that AccountArea recorded and submitted, and a new password is set
 * on SetupPasswordActivity. Afterwards the server account's password and the app's saved id must
 * match.
 */
package com.fenberix.yaya.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.fenberix.stub.server.AccountArea;
import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.login_resiger.LoginWindowLoginActivity;
import com.fenberix.yaya.ui.login_resiger.LoginWindowMainActivity;
import com.fenberix.yaya.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4: "forgot password" on the login screen: the server texts a temporary password to the bound
 * phone, it logs the app in once, and the new password set next is the account's password. A phone
 * no account has gets no password.
 */
@RunWith(LocalServersRunner.class)
public class RetrievePasswordTest {

	@Test
	public void resetsThePasswordWithATemporaryOneSentToThePhone() throws Exception {
		AppHost host = AppHost.start();
		host.startApp().findViewById(R.id.main_footbar_tab4).performClick();
		host.waitForActivity(LoginWindowMainActivity.class, 10000).findViewById(R.id.btn_login).performClick();
		host.waitForActivity(LoginWindowLoginActivity.class, 10000).findViewById(R.id.tv_find_psw).performClick();
		RetrievePasswordActivity retrieve = host.waitForActivity(RetrievePasswordActivity.class, 10000);
		LocalServers servers = LocalServers.running();
		Accounts.Account account = servers.accounts().create(false);
		// The phone is set directly on the server's account record after it is created.
		account.phone = "13611112222";

		((EditText) retrieve.findViewById(R.id.et_mobile_phone_number)).setText("13699998888");
		retrieve.findViewById(R.id.btn_get_verification_code).performClick();
		host.waitFor("the refusal", 20000, () -> "this phone is not bound to an account".equals(ShadowToast.getTextOfLatestToast()));

		((EditText) retrieve.findViewById(R.id.et_mobile_phone_number)).setText(account.phone);
		retrieve.findViewById(R.id.btn_get_verification_code).performClick();
		// Waits for both the recorded SMS and the screen's codeSent flag, so the code field is
		// filled only after the app has handled the reply.
		host.waitFor("the text message", 20000, () -> servers.area(AccountArea.class).lastSms(account.phone) != null && retrieve.codeSent);
		((EditText) retrieve.findViewById(R.id.et_verification_code)).setText(servers.area(AccountArea.class).lastSms(account.phone));
		retrieve.findViewById(R.id.btn_submit).performClick();

		SetupPasswordActivity setup = host.waitForActivity(SetupPasswordActivity.class, 20000);
		((EditText) setup.findViewById(R.id.et_input_password)).setText("newpass88");
		setup.findViewById(R.id.btn_submit).performClick();
		host.waitForActivity(MainTabActivity.class, 20000);
		// Read from the server's account record, so this proves the server took the new password.
		assertEquals("newpass88", account.password);
		assertEquals(account.id, (long) new AppPreferences(host.app()).getFenberixId());
	}
}
