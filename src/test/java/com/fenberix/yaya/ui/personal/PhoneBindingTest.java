/*
 * Drives the app end to end against the local stub servers. It signs a fresh account in and walks
 * from the fourth footer tab to the own-data screen. It then binds a phone, reading the texted
 * code straight from the server's AccountArea, and unbinds it the same way. Each step waits on
 * server state or a toast rather than a fixed delay, and the assertions read the server-side
 * Account object that the stub changes.
 */
package com.fenberix.yaya.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.fenberix.stub.server.AccountArea;
import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6: bind a phone to the account with the code the server texts to it (own data, phone row),
 * then unbind it the same way. A phone another account has is refused.
 */
@RunWith(LocalServersRunner.class)
public class PhoneBindingTest {

	/**
	 * The number that is bound and then unbound; it must differ from other.phone, or the first
	 * request would be refused instead of texted.
	 */
	private static final String PHONE = "13755556666";

	@Test
	public void bindsAndUnbindsAPhoneWithSmsCodes() throws Exception {
		AppHost host = AppHost.start();
		MainTabActivity main = host.startApp();
		LocalServers servers = LocalServers.running();
		Accounts.Account account = servers.accounts().create(false);
		// A second account that holds a phone, so asking a code for that number triggers the
		// already-bound refusal.
		Accounts.Account other = servers.accounts().create(false);
		other.phone = "13700000000";
		host.signIn(main, account.id, account.password);
		main.findViewById(R.id.main_footbar_tab4).performClick();
		// Gives the tab's embedded activity time to come up before the current activity is looked
		// up.
		host.run(500);
		main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.iv_motify).performClick();
		OwnDataDetails details = host.waitForActivity(OwnDataDetails.class, 10000);

		host.scrollToAndTap(details, details.findViewById(R.id.rl_bound_phone));
		BoundPhone bind = host.waitForActivity(BoundPhone.class, 10000);
		((EditText) bind.findViewById(R.id.et_mobile_phone_number)).setText(other.phone);
		bind.findViewById(R.id.btn_get_verification_code).performClick();
		// The refusal is seen only as the latest toast; the same number field is then reused for
		// the real number.
		host.waitFor("the refusal", 20000, () -> bind.getString(R.string.you_phone_already_bind).equals(ShadowToast.getTextOfLatestToast()));
		((EditText) bind.findViewById(R.id.et_mobile_phone_number)).setText(PHONE);
		bind.findViewById(R.id.btn_get_verification_code).performClick();
		// lastSms is null until the server has texted a code, so this polls for the first one.
		host.waitFor("the code", 20000, () -> servers.area(AccountArea.class).lastSms(PHONE) != null);
		((EditText) bind.findViewById(R.id.et_verification_code)).setText(servers.area(AccountArea.class).lastSms(PHONE));
		bind.findViewById(R.id.btn_submit).performClick();
		host.waitForActivity(OwnDataDetails.class, 20000);
		// account.phone is the stub server's own record, so this checks that the server took the
		// binding, not just that the screen changed.
		assertEquals(PHONE, account.phone);

		// With a phone now bound, the same row opens RemovedBoundPhone instead of BoundPhone.
		host.scrollToAndTap(details, details.findViewById(R.id.rl_bound_phone));
		host.waitForActivity(RemovedBoundPhone.class, 10000).findViewById(R.id.btn_remove_phone).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		RemovedBoundPhoneDetail unbind = host.waitForActivity(RemovedBoundPhoneDetail.class, 10000);
		// The unbind screen loads the bound number itself; waiting for it keeps the code request
		// from running before the screen knows the phone.
		host.waitFor("the bound phone shown", 20000, () -> PHONE.equals(unbind.phoneEdit.getText().toString()));
		// The bind code is kept so the wait below can tell the new unbind code apart; a repeated
		// identical code would make that wait time out.
		String bindCode = servers.area(AccountArea.class).lastSms(PHONE);
		unbind.findViewById(R.id.btn_get_verification_code).performClick();
		host.waitFor("the code", 20000, () -> !bindCode.equals(servers.area(AccountArea.class).lastSms(PHONE)));
		((EditText) unbind.findViewById(R.id.et_verification_code)).setText(servers.area(AccountArea.class).lastSms(PHONE));
		unbind.findViewById(R.id.btn_submit).performClick();
		host.waitForActivity(OwnDataDetails.class, 20000);
		assertNull(account.phone);
	}
}
