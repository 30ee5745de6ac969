/*
 * Drives the login window's register screens against the local servers and checks the server's
 * account table and the app's saved id after each step. A phone already given to another account
 * is tried first on the first register screen, then a new phone, which leads to the second screen
 * once the server has sent its code. The code is read back from the account area's record of sent
 * SMS. A different six-digit value is tried first, and only the real code creates the account and
 * logs the app in.
 */
package com.fenberix.yaya.ui.login_resiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.fenberix.stub.server.AccountArea;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3: register with a phone number, a password and the code the server sends to the phone (the
 * register screens of the login window); the app then logs in as the new account. A wrong code is
 * refused, and a phone that has an account already gets no code.
 */
@RunWith(LocalServersRunner.class)
public class PhoneRegisterTest {

	/**
	 * Phone the new account is registered with; it must differ from the phone given to the other
	 * account below.
	 */
	private static final String PHONE = "13912345678";

	@Test
	public void registersWithPhoneAndSmsCode() throws Exception {
		AppHost host = AppHost.start();
		host.startApp().findViewById(R.id.main_footbar_tab4).performClick();
		host.waitForActivity(LoginWindowMainActivity.class, 10000).findViewById(R.id.btn_register).performClick();
		LoginWindowRegister01 first = host.waitForActivity(LoginWindowRegister01.class, 10000);
		LocalServers servers = LocalServers.running();
		// A second account gets a phone set straight on the server's account object, so that
		// registering with that phone is refused.
		Accounts.Account other = servers.accounts().create(false);
		other.phone = "13900000000";

		((EditText) first.findViewById(R.id.edit_user)).setText(other.phone);
		((EditText) first.findViewById(R.id.edit_password)).setText("secret77");
		first.findViewById(R.id.btn_register).performClick();
		// The refusal shows only as the latest toast; the first screen stays, so the next step
		// reuses its fields with the password already typed.
		host.waitFor("the refusal", 20000, () -> "this phone is bound to an account already".equals(ShadowToast.getTextOfLatestToast()));

		((EditText) first.findViewById(R.id.edit_user)).setText(PHONE);
		first.findViewById(R.id.btn_register).performClick();
		LoginWindowRegister02 second = host.waitForActivity(LoginWindowRegister02.class, 20000);
		String code = servers.area(AccountArea.class).lastSms(PHONE);

		((EditText) second.findViewById(R.id.edit_password)).setText(code.equals("000000") ? "111111" : "000000");
		second.findViewById(R.id.btn_register).performClick();
		host.waitFor("the wrong code refused", 20000, () -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
		// After a wrong code no account has the phone, so the account is created only with the
		// right code.
		assertEquals(null, servers.accounts().byPhone(PHONE));

		((EditText) second.findViewById(R.id.edit_password)).setText(code);
		second.findViewById(R.id.btn_register).performClick();
		AppPreferences prefs = new AppPreferences(host.app());
		// Waits until three things agree: the server has the account, the app's saved id is that
		// account's id, and the IM area has it online.
		host.waitFor("the new account logged in", 20000, () -> servers.accounts().byPhone(PHONE) != null
				&& prefs.getFenberixId() == servers.accounts().byPhone(PHONE).id && servers.area(ImArea.class).isOnline(prefs.getFenberixId()));
		// The password typed on the first screen reached the server with the new account.
		assertEquals("secret77", servers.accounts().byPhone(PHONE).password);
		assertFalse(YayaApplication.needLogin);
	}
}
