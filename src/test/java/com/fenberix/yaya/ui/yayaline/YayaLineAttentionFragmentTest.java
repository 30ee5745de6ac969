package com.fenberix.yaya.ui.yayaline;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.im.ImTestSupport;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 27: the circle's follow page, when nobody followed posts, recommends users and follows them all. */
@RunWith(LocalServersRunner.class)
public class YayaLineAttentionFragmentTest {

	@Test
	public void recommendedUsersAreFollowedAllAtOnce() throws Exception {
		try (ImTestSupport app = ImTestSupport.login()) {
			final Accounts.Account fay = app.otherUser("Fay");
			YayaLineMainTabActivity circle = app.open(YayaLineMainTabActivity.class, new Intent());
			YayaLineAttentionFragment attention = null;
			for (Fragment fragment : circle.getSupportFragmentManager().getFragments()) {
				if (fragment instanceof YayaLineAttentionFragment) {
					attention = (YayaLineAttentionFragment) fragment;
				}
			}
			final YayaLineAttentionFragment page = attention;
			app.await("users are recommended", () -> page.getSelectedFenberixIds().contains(fay.id));

			final List<Long> shown = page.getSelectedFenberixIds();
			page.getView().findViewById(R.id.btn_attention_all).performClick();
			app.await("all of them are followed", () -> {
				for (Long id : shown) {
					if (!app.im.follows(app.me.id, id)) {
						return false;
					}
				}
				return true;
			});
			assertTrue(app.im.followersOf(fay.id).contains(app.me.id));
		}
	}
}
