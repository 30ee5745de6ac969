/*
 * Four profile tests, each starting with MoneyApp.login and ended by MoneyApp.logout. My home
 * first sends a guest to the login window and opens only after a phone is bound, then shows the
 * balance set at the server. The profile's rows lead to edit screens and an avatar pick, whose
 * saves are checked on the server's account object. Values changed on the shared account are put
 * back in finally blocks.
 */
package com.fenberix.yaya.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.app.Dialog;
import android.text.format.Time;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.MyHomeActivity2;
import com.fenberix.yaya.ui.login_resiger.LoginWindowMainActivity;
import com.fenberix.yaya.ui.mywallet.MoneyApp;
import com.fenberix.yaya.util.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 34: my home and the own profile, against the local servers. */
@RunWith(LocalServersRunner.class)
public class OwnDataDetailsTest {

	@After
	public void tearDown() throws Exception {
		MoneyApp.logout();
	}

	@Test
	public void myHomeOpensOnceAPhoneIsBoundShowsTheBalanceAndTheProfileRenamesTheUser() throws Exception {
		long id = MoneyApp.login();
		// Currency "1" is set to 250, which my home should show through its douya text.
		MoneyApp.setBalance(id, "1", 250);
		// With no phone bound, my home's tab doesn't open and the app starts the login window
		// instead.
		assertNull("a guest is sent to log in", MoneyApp.myHome());
		assertEquals(LoginWindowMainActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// Binding the phone clears needLogin, so the next myHome call opens the tab.
		MoneyApp.bindPhone(id, "13800138002");
		MyHomeActivity2 home = MoneyApp.myHome();
		MoneyApp.waitForText(home.findViewById(R.id.tv_douya), home.getString(R.string.userinfo_douya, "250"));

		home.findViewById(R.id.iv_motify).performClick();
		ActivityController<OwnDataDetails> own = MoneyApp.next(home, OwnDataDetails.class);
		((ListView) own.get().findViewById(R.id.list_user)).performItemClick(null, 0, 0);
		// The profile is paused before its edit screen opens, as on a device; the resume further
		// down is what should bring the new nickname into view.
		own.pause();
		final ActivityController<ModifyUserInformation> edit = MoneyApp.next(own.get(), ModifyUserInformation.class);
		((EditText) edit.get().findViewById(R.id.edit_content)).setText("Renamed");
		edit.get().findViewById(R.id.titlebar_right_button).performClick();
		// The edit screen finishes only after the save, so the nickname can be checked on the
		// server's account right after.
		MoneyApp.waitFor(() -> edit.get().isFinishing());

		assertEquals("Renamed", LocalServers.running().accounts().byId(id).nickName);
		own.resume();
		MoneyApp.waitForText(own.get().findViewById(R.id.tv_nickname), "Renamed");
	}

	@Test
	public void aPictureFromTheAlbumIsUploadedAndBecomesTheAvatar() throws Exception {
		long id = MoneyApp.login();
		final Accounts.Account account = LocalServers.running().accounts().byId(id);
		ActivityController<OwnDataDetails> own = Robolectric.buildActivity(OwnDataDetails.class).setup();
		own.get().findViewById(R.id.iv_user_icon).performClick();
		own.get().avatarPopup.getContentView().findViewById(R.id.tv_from_mobile).performClick();
		// The album pick is captured as a result request; answering it below with a file URI plays
		// the album's reply.
		ShadowActivity.IntentForResult pick = shadowOf(own.get()).getNextStartedActivityForResult();

		File picture = new File(own.get().getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(picture);
		// A 40 x 30 PNG written to the cache dir serves as the picked picture.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(own.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		MoneyApp.waitFor(() -> account.iconUrl != null);
		// The server's account holds the upload under a path starting with "files/".
		assertTrue(account.iconUrl, account.iconUrl.startsWith("files/"));
		MoneyApp.waitFor(() -> own.get().getString(R.string.update_info_success).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void sexBirthdayAndPasswordEditsReachTheAccount() throws Exception {
		long id = MoneyApp.login();
		final Accounts.Account account = LocalServers.running().accounts().byId(id);
		String password = account.password;
		// Known starting values: sex 1, so checking boy must change it to 2, and no birthday, so
		// the saved date is new.
		account.sex = 1;
		account.birthday = null;
		try {
			final ActivityController<OwnDataDetails> own = Robolectric.buildActivity(OwnDataDetails.class).setup();
			ListView rows = (ListView) own.get().findViewById(R.id.list_user);
			// In this list row 4 opens sex, row 5 the birthday dialog and row 3 the password
			// screen.
			rows.performItemClick(null, 4, 0);
			own.pause();
			final ActivityController<ModifySex> sex = MoneyApp.next(own.get(), ModifySex.class);
			((CheckBox) sex.get().findViewById(R.id.check_boy)).setChecked(true);
			sex.get().findViewById(R.id.titlebar_right_button).performClick();
			MoneyApp.waitFor(() -> sex.get().isFinishing());
			assertEquals(2, account.sex);
			own.resume();

			rows.performItemClick(null, 5, 0);
			Dialog birthday = ShadowDialog.getLatestDialog();
			((DatePicker) birthday.findViewById(R.id.datePicker)).updateDate(2001, 4, 20);
			// Clears earlier toasts so the wait below can be met only by a toast from this save.
			ShadowToast.reset();
			birthday.findViewById(R.id.btn_ok).performClick();
			MoneyApp.waitFor(() -> own.get().getString(R.string.update_info_success).equals(ShadowToast.getTextOfLatestToast()));
			assertEquals("2001-05-20", account.birthday);

			rows.performItemClick(null, 3, 0);
			own.pause();
			final ActivityController<ChangePassword> change = MoneyApp.next(own.get(), ChangePassword.class);
			EditText input = (EditText) change.get().findViewById(R.id.change_pw);
			input.setText("abc");
			change.get().findViewById(R.id.titlebar_right_button).performClick();
			// A three-letter password is refused at once, so the toast is checked without waiting.
			assertEquals(change.get().getString(R.string.password_length_error), ShadowToast.getTextOfLatestToast());
			input.setText("abc12345");
			change.get().findViewById(R.id.titlebar_right_button).performClick();
			MoneyApp.waitFor(() -> change.get().isFinishing());
			// The new password reached the server; the finally block puts the old one back.
			assertEquals("abc12345", account.password);
		} finally {
			// later tests may log in again as this saved guest, with the password the app saved
			account.password = password;
		}
	}

	@Test
	public void theBirthdayDialogShowsTheAgeOfASavedBirthdayThatIsStillToComeThisYear() throws Exception {
		long id = MoneyApp.login();
		final Accounts.Account account = LocalServers.running().accounts().byId(id);
		Time now = new Time();
		now.setToNow();
		// born twenty years ago tomorrow: nineteen until tomorrow
		Calendar born = new GregorianCalendar(now.year - 20, now.month, now.monthDay);
		// Adding the day lets the calendar roll over month ends, e.g. January 31 becomes February
		// 1.
		born.add(Calendar.DAY_OF_MONTH, 1);
		// Calendar months count from 0, hence the + 1 in the formatted date.
		final String birthday = String.format("%04d-%02d-%02d", born.get(Calendar.YEAR), born.get(Calendar.MONTH) + 1, born.get(Calendar.DAY_OF_MONTH));
		account.birthday = birthday;
		try {
			final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
			ActivityController<OwnDataDetails> own = Robolectric.buildActivity(OwnDataDetails.class).setup();
			// Waits until the app's saved user info holds the birthday set at the server, so the
			// dialog starts from it.
			MoneyApp.waitFor(() -> birthday.equals(prefs.getQueryUserInfo().getBirthday()));
			((ListView) own.get().findViewById(R.id.list_user)).performItemClick(null, 5, 0);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The twentieth birthday falls tomorrow, so the age shown today is 19.
			assertEquals(own.get().getString(R.string.the_user_old, "19"),
					((TextView) dialog.findViewById(R.id.txt_age)).getText().toString());
		} finally {
			// Clears the birthday so later tests start without one, as the sex and birthday test
			// expects.
			account.birthday = null;
		}
	}
}
