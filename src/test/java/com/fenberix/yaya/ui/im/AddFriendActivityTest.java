package com.fenberix.yaya.ui.im;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 26: find a user, ask them to be a friend; once they accept they are in My friends. */
@RunWith(LocalServersRunner.class)
public class AddFriendActivityTest {

	@Test
	public void foundUserWhoAcceptsIsListedAmongFriends() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			final String name = "Zoe" + app.me.id;
			final Accounts.Account zoe = app.otherUser(name);
			final AddFriendActivity add = app.open(AddFriendActivity.class, new Intent());

			add.searchInput.setText(name);
			add.findViewById(R.id.btn_search).performClick();
			app.await("Zoe is found", () -> add.userInfos.size() == 1);
			ListView results = ((PullToRefreshListView) add.findViewById(R.id.pull_refresh_list)).getRefreshableView();
			View row = results.getAdapter().getView(1, null, results); // row 0 is the refresh header
			row.findViewById(R.id.btn_add).performClick();
			Dialog ask = ShadowDialog.getLatestDialog();
			((EditText) ask.findViewById(R.id.dt_input)).setText("hi Zoe");
			ask.findViewById(R.id.btn_conform).performClick();
			app.await("Zoe has the request", () -> app.im.hasRequest(app.me.id, zoe.id));
			app.await("the wait is shown", () -> add.getString(R.string.request_send_waiting_for_auth).equals(ShadowToast.getTextOfLatestToast()));

			app.im.answerFriend(zoe.id, app.me.id, true);
			MyFriendsActivity friends = app.open(MyFriendsActivity.class, new Intent());
			final ListView contacts = (ListView) friends.findViewById(R.id.mListview);
			app.await("Zoe is listed by name", () -> name.equals(nameOfRow(contacts, "(ID:" + zoe.id + ")")));
		}
	}

	/** The nickname shown in the list row with this id text, or null (the list also holds the secretary). */
	private static String nameOfRow(ListView list, String idText) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (idText.equals(((TextView) row.findViewById(R.id.userid)).getText().toString())) {
				return ((TextView) row.findViewById(R.id.nickname)).getText().toString();
			}
		}
		return null;
	}
}
