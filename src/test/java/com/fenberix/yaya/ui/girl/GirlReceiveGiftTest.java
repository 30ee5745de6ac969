package com.fenberix.yaya.ui.girl;

import static com.fenberix.yaya.ui.SocialApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.ImArea;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.R;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.fenberix.yaya.ui.SocialApp;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.recharge.RechargeListActivity;
import com.fenberix.yaya.ui.yayaline.YayaLineUserSubjectPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 33: an anchor's pages opened from her circle page: giving her a gift from all her gifts (refused
 * while the balance is short, with a recharge offered),
 * then her received gifts, who gave them (gift dynamics) and her fans (opening them follows her).
 */
@RunWith(LocalServersRunner.class)
public class GirlReceiveGiftTest {

	@After
	public void tearDown() {
		SocialApp.logout();
	}

	@SuppressWarnings("unchecked")
	private static AbsListView list(android.app.Activity screen, int id) {
		return ((PullToRefreshAdapterViewBase<AbsListView>) screen.findViewById(id)).getRefreshableView();
	}

	/** Picks the first gift and the first count of its menu. */
	private static void give(AbsListView grid) {
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.flayout_gift).performClick();
		ListView counts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		counts.getAdapter().getView(0, null, counts).findViewById(R.id.btn_buy).performClick();
	}

	@Test
	public void givesAGiftThenSeesItInHerGiftsHerGiftDynamicsAndFollowsHerAsAFan() throws Exception {
		final long me = SocialApp.login();
		Accounts.Account girl = SocialApp.servers().accounts().create(false);
		girl.nickName = "Lily";
		// as IntentLauncher.openUserSubject opens her circle page
		YayaLineUserSubjectPage page = SocialApp.start(YayaLineUserSubjectPage.class,
				new Intent().putExtra("fenberixId", girl.id).putExtra("nikeName", "Lily"));

		page.findViewById(R.id.tv_m_gift).performClick();
		final GirlAllGifts all = SocialApp.next(page, GirlAllGifts.class);
		final AbsListView grid = list(all, R.id.grid_view_gift);
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		// no coins yet: the server refuses, the screen offers a recharge
		give(grid);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof DoubleButtonDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertEquals(RechargeListActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, SocialApp.servers().area(MoneyArea.class).giftsReceived(girl.id).size());

		SocialApp.servers().area(MoneyArea.class).credit(me, MoneyArea.COINS, 20000L);
		give(grid);
		waitFor(() -> all.getString(R.string.send_gift_success).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, SocialApp.servers().area(MoneyArea.class).giftsReceived(girl.id).size());
		// a count row drawn over another row's recycled view shows its own count
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.flayout_gift).performClick();
		ListView counts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		View first = counts.getAdapter().getView(0, null, counts);
		TextView last = (TextView) counts.getAdapter().getView(6, first, counts).findViewById(R.id.tv_name);
		assertEquals("1314 " + all.getString(R.string.send_1314), last.getText().toString());
		ShadowDialog.getLatestDialog().dismiss();

		page.findViewById(R.id.view_gift).performClick();
		final GirlReceiveGift received = SocialApp.next(page, GirlReceiveGift.class);
		final AbsListView gifts = list(received, R.id.grid_view_gift);
		waitFor(() -> gifts.getAdapter().getCount() > 0 && SocialApp.rows(gifts.getAdapter(), gifts).contains("Sports car"));

		received.findViewById(R.id.btn_dynamic).performClick();
		GiftDynamic dynamic = SocialApp.next(received, GiftDynamic.class);
		final AbsListView records = list(dynamic, R.id.contribution_listview);
		final String myName = SocialApp.servers().accounts().byId(me).nickName;
		waitFor(() -> SocialApp.rows(records.getAdapter(), records).contains("ID:" + me));
		assertTrue(SocialApp.rows(records.getAdapter(), records).contains("Sports car*1"));

		page.findViewById(R.id.view_fans).performClick();
		final FansActivity fans = SocialApp.next(page, FansActivity.class);
		// her page opens her fans and follows her, as her user info says the user doesn't yet (focus "0")
		final AbsListView fanList = list(fans, R.id.fans_list);
		waitFor(() -> SocialApp.rows(fanList.getAdapter(), fanList).contains("ID:" + me));
		assertTrue(SocialApp.servers().area(ImArea.class).follows(me, girl.id));
		assertTrue(myName == null || SocialApp.rows(fanList.getAdapter(), fanList).contains(myName));
	}
}
