package com.fenberix.yaya.ui.room.star;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.ui.room.RoomApp;
import com.fenberix.yaya.ui.room.star.rank.StarContributionRankActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The star-concert room (job 22): LiveStarRoomActivity1, opened as StarConcertMiddleActivity opens
 * it, joins the room; a gift to the star is paid for and counted as the giver's star score, which
 * the contribution rank then lists.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class LiveStarRoomActivity1Test {

	@After
	public void tearDown() {
		RoomApp.stop();
	}

	@Test
	public void aGiftToTheStarCountsInTheContributionRank() throws Exception {
		RoomApp.pauseFrames();
		final long me = RoomApp.start();
		final RoomArea rooms = RoomApp.rooms();
		final long roomId = 7401;
		rooms.goLive(roomId, RoomApp.user("Star Sue"));
		final MoneyArea money = RoomApp.money();
		money.credit(me, MoneyArea.COINS, 500);
		final long coins = money.balance(me, MoneyArea.COINS);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStarRoomActivity1.class)
				.putExtra("roomId", roomId).putExtra("isHasVideo", false).putExtra("starShowId", 31);
		final LiveStarRoomActivity1 room = Robolectric.buildActivity(LiveStarRoomActivity1.class, intent).setup().get();
		final List<GiftInfo> gifts = FenberixLive1.getInstance().getGiftInfoList(false);
		RoomApp.waitFor(() -> room.roomJoined && rooms.membersOf(roomId).contains(me) && FenberixLive1.speakerId != null
				&& !gifts.isEmpty());
		GiftInfo gift = gifts.get(0);

		new GiftClickListener(room).onClickGift(gift, 2, null, null);
		RoomApp.waitFor(() -> rooms.scoreOf(me) == 2L * gift.getPrice());
		assertEquals(coins - 2 * gift.getPrice(), money.balance(me, MoneyArea.COINS));

		final StarContributionRankActivity rank = Robolectric.buildActivity(StarContributionRankActivity.class,
				new Intent().putExtra("starShowId", 31)).setup().get();
		RoomApp.waitFor(() -> RoomApp.shows(rank, "Me"));
	}
}
