/*
 * Puts a host live in a room on the local servers, gives the signed-in user 2000 extra coins and
 * enters the room. It opens the guard list, picks the first guard once "Knight" shows and
 * confirms, then checks that the server records the guard and the balance falls by 1000. It then
 * sends a "Rose" and opens the hot rank, which must show the user's spend with "℃" and the name
 * "Me".
 */
package com.fenberix.yaya.ui.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.GridView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The room's extras (job 20): a guard bought from the guard list, and the hot rank after a gift.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class RoomExtrasTest {

	@After
	public void tearDown() {
		RoomApp.stop();
	}

	@Test
	public void aGuardIsBoughtAndTheHotRankCountsTheGifts() throws Exception {
		final long me = RoomApp.start();
		final long host = RoomApp.user("Host Bob");
		final long roomId = 7301;
		final RoomArea rooms = RoomApp.rooms();
		rooms.goLive(roomId, host);
		final MoneyArea money = RoomApp.money();
		money.credit(me, MoneyArea.COINS, 2000);
		// The balance is read after the credit, so the later check counts only the guard's price.
		final long coins = money.balance(me, MoneyArea.COINS);
		final LiveRoomActivity room = RoomApp.enter(roomId, me).get();

		new GuardListClickListener(room).onClick(null);
		final Dialog guards = ShadowDialog.getLatestDialog();
		final GridView grid = (GridView) guards.findViewById(R.id.gridView);
		RoomApp.waitFor(() -> RoomApp.shows(grid, "Knight"));
		grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_open).performClick();
		RoomApp.waitFor(() -> rooms.guardOf(roomId, me) == 1L
				&& ShadowToast.showedToast(room.getString(R.string.guard_buy_success)));
		assertEquals(coins - 1000, money.balance(me, MoneyArea.COINS));

		RoomApp.sendGift(room, "Rose");
		// The hot rank is opened only once the server has counted the gift.
		RoomApp.waitFor(() -> rooms.spentIn(roomId, me) > 0);
		new RoomDialogClickListener(room).onClick(null);
		final Dialog hot = ShadowDialog.getLatestDialog();
		// spentIn is re-read on each poll, so the expected text follows the server's current
		// total.
		RoomApp.waitFor(() -> RoomApp.shows(hot.getWindow().getDecorView(), rooms.spentIn(roomId, me) + "℃")
				&& RoomApp.shows(hot.getWindow().getDecorView(), "Me"));
	}
}
