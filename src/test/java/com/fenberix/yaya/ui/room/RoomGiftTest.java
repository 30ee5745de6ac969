package com.fenberix.yaya.ui.room;

import static org.junit.Assert.assertEquals;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.yaya.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A gift in the room (job 18): the gift menu's choice is paid for from the user's coins, earned by
 * the host and shown in the chat; a short balance sends the user to recharge.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class RoomGiftTest {

	@After
	public void tearDown() {
		RoomApp.stop();
	}

	@Test
	public void aGiftIsPaidForAndShownAndAShortBalanceSendsTheUserToRecharge() throws Exception {
		final long me = RoomApp.start();
		final long host = RoomApp.user("Host Bob");
		final long roomId = 7103;
		RoomApp.rooms().goLive(roomId, host);
		final MoneyArea money = RoomApp.money();
		money.credit(me, MoneyArea.COINS, 100);
		final long coins = money.balance(me, MoneyArea.COINS);
		final long points = money.balance(host, MoneyArea.GIFT_POINTS);
		final LiveRoomActivity room = RoomApp.enter(roomId, me).get();
		final List<GiftInfo> gifts = FenberixLive1.getInstance().getGiftInfoList(false);
		RoomApp.waitFor(() -> !gifts.isEmpty());
		GiftInfo gift = gifts.get(0);

		room.onClickGift(gift, 3, host, "Host Bob");
		RoomApp.waitFor(() -> RoomApp.shows(room, "Me 给 Host Bob"));
		assertEquals(coins - 3 * gift.getPrice(), money.balance(me, MoneyArea.COINS));
		assertEquals(points + 3L * gift.getPrice() * MoneyArea.LIDIAN_PER_COIN, money.balance(host, MoneyArea.GIFT_POINTS));

		room.onClickGift(gift, (int) (coins / gift.getPrice()), host, "Host Bob");
		RoomApp.waitFor(() -> ShadowToast.showedToast(room.getString(R.string.balance_tip_to_recharge)));
		assertEquals(coins - 3 * gift.getPrice(), money.balance(me, MoneyArea.COINS));
	}
}
