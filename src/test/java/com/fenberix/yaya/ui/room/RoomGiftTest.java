/*
 * Robolectric tests of sending gifts in a live room, backed by the stub MoneyArea ledger. Each
 * test credits the user, reads the starting balances back and enters the room. It waits for the
 * SDK's gift list to fill and takes prices from that list. It then sends gifts through RoomApp or
 * the gift menu and waits for chat rows and toasts before checking the ledger. The helpers count
 * chat rows and look up prices by name.
 */
package com.fenberix.yaya.ui.room;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A gift in the room (job 18): gifts picked in the gift menu are paid for from the user's coins,
 * earned by the host and shown in the chat; a short balance sends the user to recharge.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class RoomGiftTest {

	@After
	public void tearDown() {
		RoomApp.stop();
	}

	@Test
	public void giftsPickedInTheMenuArePaidForAndShownAndAShortBalanceSendsTheUserToRecharge() throws Exception {
		final long me = RoomApp.start();
		final long host = RoomApp.user("Host Bob");
		final long roomId = 7103;
		RoomApp.rooms().goLive(roomId, host);
		final MoneyArea money = RoomApp.money();
		// Balances are read back after the credit, so any coins the account already held are
		// counted in the expected figures.
		money.credit(me, MoneyArea.COINS, 100);
		final long coins = money.balance(me, MoneyArea.COINS);
		final long points = money.balance(host, MoneyArea.GIFT_POINTS);
		final LiveRoomActivity room = RoomApp.enter(roomId, me).get();
		final List<GiftInfo> gifts = FenberixLive1.getInstance().getGiftInfoList(false);
		// The gift list fills asynchronously; price() reads this same list, so it must be
		// non-empty first.
		RoomApp.waitFor(() -> !gifts.isEmpty());
		// For example, with 100 coins and prices of 1 for Rose and 10 for Heart, paid is 11. The
		// user must then hold 89 coins, and the host's points must rise by 11 × LIDIAN_PER_COIN.
		long paid = price(gifts, "Rose") + price(gifts, "Heart");

		RoomApp.sendGift(room, "Rose");
		// Waits for both the chat row and the success toast, whose text is the gift name followed
		// by buy_success.
		RoomApp.waitFor(() -> giftsInChat(room) == 1 && ShadowToast.showedToast("Rose" + room.getString(R.string.buy_success)));
		RoomApp.sendGift(room, "Heart");
		RoomApp.waitFor(() -> giftsInChat(room) == 2 && ShadowToast.showedToast("Heart" + room.getString(R.string.buy_success)));
		assertEquals(coins - paid, money.balance(me, MoneyArea.COINS));
		assertEquals(points + paid * MoneyArea.LIDIAN_PER_COIN, money.balance(host, MoneyArea.GIFT_POINTS));

		// Cake is expected to cost more than the coins left; the unchanged balance afterwards
		// shows nothing was charged.
		RoomApp.sendGift(room, "Cake");
		RoomApp.waitFor(() -> ShadowToast.showedToast(room.getString(R.string.balance_tip_to_recharge)));
		assertEquals(coins - paid, money.balance(me, MoneyArea.COINS));
	}

	/** The count dialog of the "other" count cancelled, the gift goes with the count the menu still shows. */
	@Test
	public void aCancelledCustomCountLeavesTheCountShownAndThatCountIsPaid() throws Exception {
		final long me = RoomApp.start();
		final long host = RoomApp.user("Host Bob");
		final long roomId = 7106;
		RoomApp.rooms().goLive(roomId, host);
		final MoneyArea money = RoomApp.money();
		money.credit(me, MoneyArea.COINS, 100);
		final long coins = money.balance(me, MoneyArea.COINS);
		final LiveRoomActivity room = RoomApp.enter(roomId, me).get();
		final List<GiftInfo> gifts = FenberixLive1.getInstance().getGiftInfoList(false);
		RoomApp.waitFor(() -> !gifts.isEmpty());

		Dialog menu = RoomApp.pickGift(room, "Rose");
		// The count button opens a popup list; its last row is the "other" entry, which opens a
		// count dialog.
		menu.findViewById(R.id.live_sdk_txt_count).performClick();
		ListView counts = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.live_sdk_listView);
		int other = counts.getCount() - 1;
		counts.performItemClick(null, other, counts.getItemIdAtPosition(other));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
		// Giving after the cancel uses the count the menu kept, so one Rose's price is charged.
		menu.findViewById(R.id.live_sdk_btn_give_gift).performClick();

		RoomApp.waitFor(() -> giftsInChat(room) == 1 && ShadowToast.showedToast("Rose" + room.getString(R.string.buy_success)));
		assertEquals(coins - price(gifts, "Rose"), money.balance(me, MoneyArea.COINS));
	}

	/** The chat's rows that show a gift of the user to the host. */
	private static int giftsInChat(LiveRoomActivity room) {
		// Only child views attached to the recycler are counted, so rows scrolled out of the view
		// are missed.
		ViewGroup chat = (ViewGroup) room.findViewById(R.id.recyclerView);
		int rows = 0;
		for (int i = 0; i < chat.getChildCount(); i++) {
			rows += RoomApp.shows(chat.getChildAt(i), "Me 给 Host Bob") ? 1 : 0;
		}
		return rows;
	}

	private static long price(List<GiftInfo> gifts, String name) {
		// Returns the price of the first gift whose name matches, and throws when none does.
		for (GiftInfo gift : gifts) {
			if (name.equals(gift.getName())) {
				return gift.getPrice();
			}
		}
		throw new AssertionError("no gift " + name);
	}
}
